/*
 * Hands any URL ending in .apk to IntentUtils.openBrowser and reports it as handled; every other
 * URL returns false.
 */
package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.webkit.WebView;

import com.lorlanex.android.platform.utils.IntentUtils;

/**
 * apk文件处理的接管
 */
public class ApkFileInterceptor implements WebInterceptor {

    @Override
    public boolean shouldIntercept(Context context, WebView webView, String url) {
        // The suffix test is case-sensitive and covers the whole URL, so x.apk?v=2 or x.APK do not
        // match.
        if (url.endsWith(".apk")) {
            IntentUtils.openBrowser(context, url);
            return true;
        }
        return false;
    }

}
