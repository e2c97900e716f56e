/*
 * Claims every URL unconditionally by passing it to Utils.openLink, so it never leaves a URL
 * unhandled.
 */
package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.webkit.WebView;

public class SysAppLinkInterceptor implements WebInterceptor {


    @Override
    public boolean shouldIntercept(Context context, WebView webView, String url) {
        Utils.openLink(context, url);
        return true;
    }
}
