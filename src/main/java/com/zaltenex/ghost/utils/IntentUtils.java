package com.zaltenex.ghost.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands URLs on to other apps.
 */
public class IntentUtils {

    /**
     * Opens the url in the system browser; false when it is empty or no app can open it.
     */
    public static boolean openBrowser(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof android.app.Activity)) {
                // Starting an activity from a non-activity context needs a new task; without the
                // flag the call throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Also covers the case where no installed app handles the URL.
            return false;
        }
    }
}
