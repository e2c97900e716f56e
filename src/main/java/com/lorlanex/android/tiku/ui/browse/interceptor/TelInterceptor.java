/*
 * Opens the dialer prefilled from URLs starting with tel, claiming the URL only if the activity
 * starts.
 */
package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.yy.android.educommon.log.YLog;

/**
 * tel这个scheme单独处理，打开拨号界面，由用户确认后拨打
 *
 */
public class TelInterceptor implements WebInterceptor {

    @Override
    public boolean shouldIntercept(Context context, WebView webView, String url) {
        if (url.startsWith("tel")) {
            try {
                // ACTION_DIAL shows the number without placing a call, so no call permission is
                // needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                // On failure, for example when no dialer app exists, the error is logged with the
                // URL and false is returned.
                YLog.error(this, "phone call error: " + url, e);
            }
        }
        return false;
    }

}
