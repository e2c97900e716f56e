/*
 * A WebView that initializes HighAvailable from its context on construction, enables JavaScript
 * with default caching and allows compatible mixed content. It stays bound to an HAWebViewClient
 * so request interception and error reporting run for every page.
 */
package com.lorlanex.android.highavailable.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlanex.android.highavailable.HighAvailable;

public class HAWebView extends WebView {

    public HAWebView(Context context) {
        super(context);
        init(context);
    }

    public HAWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HAWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        HighAvailable.init(context);
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTPS pages may not load HTTP scripts; passive HTTP content such as images still loads.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Calls the superclass directly so the default client is installed without passing through
        // the overridden check below.
        super.setWebViewClient(new HAWebViewClient());
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Only HAWebViewClient or a subclass is accepted; null also fails instanceof and is
        // rejected with the same exception.
        if (!(client instanceof HAWebViewClient)) {
            throw new IllegalArgumentException("WebViewClient should be HAWebViewClient!");
        }
        super.setWebViewClient(client);
    }
}
