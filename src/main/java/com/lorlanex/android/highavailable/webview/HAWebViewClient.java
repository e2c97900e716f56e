/*
 * Forwards WebView error and request-interception callbacks to one HAWebViewClientHandler, which
 * decides whether to mark a failing host or serve a request itself.
 */
package com.lorlanex.android.highavailable.webview;

import android.annotation.TargetApi;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class HAWebViewClient extends WebViewClient {

    private HAWebViewClientHandler handler = new HAWebViewClientHandler();

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        handler.handleLegacyError(view, errorCode, description, failingUrl);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        handler.handleError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The handler parameter here shadows the field; every SSL error cancels the load instead
        // of proceeding.
        handler.cancel();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse rs = handler.interceptRequest(view, request);
        if (rs != null) {
            return rs;
        }
        // When the handler returns null, the default behaviour applies and the WebView loads the
        // request itself.
        return super.shouldInterceptRequest(view, request);
    }
}
