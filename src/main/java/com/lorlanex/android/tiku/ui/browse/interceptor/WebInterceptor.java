/*
 * Single-method contract: shouldIntercept returns true once an implementation has handled the URL
 * itself.
 */
package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.webkit.WebView;

/**
 * web dispatcher
 */
public interface WebInterceptor {

    boolean shouldIntercept(Context context, WebView webView, String url);
}
