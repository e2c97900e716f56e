package com.zaltenex.ghost.widget.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads http and https links in the web view itself and hands other schemes (tel:, weixin:,
 * market: ...) to the app that handles them.
 */
public class WebViewClientExt extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the url itself. Null is treated the same way.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is set because the view's context need not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            // no app for this scheme: the link is dropped
        }
        // This returns true even when nothing handled the scheme, so the WebView never tries to
        // load it.
        return true;
    }
}
