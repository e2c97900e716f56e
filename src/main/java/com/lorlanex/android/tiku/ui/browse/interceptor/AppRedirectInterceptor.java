/*
 * Delegates the whole decision to AppRedirecter.shouldOverrideUrl and returns its result
 * unchanged, so any URL it accepts is claimed here.
 */
package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.webkit.WebView;

import com.lorlanex.android.tiku.utils.AppRedirecter;

/**
 * 由AppRedirecter决定是否接管该地址
 */
public class AppRedirectInterceptor implements WebInterceptor {


    @Override
    public boolean shouldIntercept(Context context, WebView webView, String url) {
        return AppRedirecter.shouldOverrideUrl(context, url);
    }
}
