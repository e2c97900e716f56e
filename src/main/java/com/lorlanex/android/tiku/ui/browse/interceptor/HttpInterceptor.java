/*
 * Loads every URL that starts with http in the same WebView through the analytics helper and
 * claims it; anything else returns false.
 */
package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * http链接在当前WebView内加载
 */
public class HttpInterceptor implements WebInterceptor {

    @Override
    public boolean shouldIntercept(Context context, WebView webView, String url) {
        // The prefix test covers both http and https, and any other scheme that begins with those
        // letters.
        if (url.startsWith("http")) {
            SensorsDataAutoTrackHelper.loadUrl(webView, url);
            return true;
        }
        return false;
    }
}
