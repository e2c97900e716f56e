package com.ixlelor.web.view;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ixlelor.web.base.AbstractWebView;
import com.ixlelor.web.base.AppEnv;
import com.ixlelor.web.base.JsController;

public class WebViewHost extends JsController {

    protected final FQLSDKWebView webView;
    protected final Activity activity;

    public WebViewHost(@NonNull FQLSDKWebView webView) {
        this.webView = webView;
        this.activity = (Activity) webView.getContext();
    }

    @Override
    public Context getContext() {
        return webView.getContext();
    }

    @Override
    public void callJsMethod(@NonNull final Object object, final String params) {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (object != null) {
                    webView.evaluateJs(String.valueOf(object) + "(" + params + ")", null);
                }
            }
        });
    }

    @Override
    public boolean dispatchJsCall(int callType, String bundleStr) {
        return true;
    }

    public FQLSDKWebView getWebView() {
        return webView;
    }

    @Override
    public void onMessage(final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AbstractWebView customWebView = webView;
                if (customWebView != null) {
                    customWebView.loadUrl(url);
                } else {
                    AppEnv.warn("WebViewEvent----->loadUrl", "mActivity or mCustomWebView is null!");
                }
                AppEnv.debug("TYPE_CALL_H5", "loadUrl-----> callbackUrl = " + url);
            }
        });
    }

}
