package com.zaltenex.edu.module.address.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.edu.CLog;
import com.zaltenex.ghost.widget.webview.WebViewClientExt;
import com.zaltenex.ghost.widget.webview.WebViewExt;

public class AddressWebView extends WebViewExt {

    private static final String TAG = "AddreessWebView";

    private Callback callback;

    public interface Callback {
        void onClose();
    }

    public AddressWebView(Context context) {
        super(context);
        initWebView();
    }

    public AddressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public AddressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        setWebViewClient(new WebViewClientExt() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.startsWith("hqclasssdk://closeWindow")) {
                    return handleCloseWindow(url);
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });

        // A random number is appended as the query, so each construction requests a different URL.
        String url = "https://mapp.example/statics/m/js/goodspush/addAddress/index.html?"
                + Math.random();
        CLog.logInfo(TAG, "addreess url " + url);
        loadPage(url);
    }

    /**
     * Returns true so the close URL is never loaded; when no callback is set, the signal is
     * dropped.
     */
    private boolean handleCloseWindow(String url) {
        if (callback != null) {
            callback.onClose();
        }
        return true;
    }

    /**
     * The page starts loading in the constructor, but close signals only arrive later through
     * navigation, so a callback set after construction still receives them.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
