package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yy.android.educommon.log.YLog;

/**
 * Helpers shared by the web interceptors.
 */
class Utils {

    private Utils() {
    }

    /**
     * Hands a link to whichever app on the device handles it; a link that no app takes is only
     * logged.
     */
    static void openLink(Context context, String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so the flag is added only then.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // Reached when no app handles the link (ActivityNotFoundException) or when the link is
            // null (Uri.parse throws NullPointerException).
            YLog.error(Utils.class, "open link error: " + link, e);
        }
    }
}
