/*
 * Supplies the concrete web view behind the SDK page. The constructor wires one WebViewHost as
 * both the JS controller and the base of the JsBridge. initWebViewClient installs a WebViewClient
 * that forwards navigation and page-finish events to the clientListener set by the hosting
 * activity. Page events also drive the loading indicator, the remembered current URL and error
 * reports through AppEnv. In debug mode a finished page injects a script tag, and
 * shouldInterceptRequest answers those script requests from the app assets, chaining a second
 * script and then a console start-up call with 150 ms delays.
 */
package com.ixlelor.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.web.base.AbstractWebView;
import com.ixlelor.web.base.AppEnv;
import com.ixlelor.web.base.LifeCycleListener;
import com.ixlelor.web.base.UrlWhitelist;
import com.ixlelor.web.debug.DebugDialog;

import java.util.Map;

/**
 * info:SDK的具体实现
 */
public class FQLSDKWebView extends AbstractWebView {

    private boolean pageReady = false;
    /**
     * Holds the answer of the latest shouldOverrideUrlLoading call.
     */
    private boolean urlOverridden = false;

    public FQLSDKWebView(Context context) {
        this(context, null);
    }

    public FQLSDKWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FQLSDKWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The same WebViewHost object is stored as jsController, which receives page URLs in
        // onPageStarted, and is handed to JsBridge, so both work on one host.
        WebViewHost host = new WebViewHost(this);
        jsController = host;
        jsBridge = new JsBridge(host);
    }
    @Override
    public Map<String, String> getReferMap() {
        // No extra referer headers are supplied; callers of getReferMap get null.
        return null;
    }

    @Override
    public void getJSMethodWhiteList() {
    }

    /**
     * 由调用者自定UA
     */
    @Override
    public void initExtraSettings() {
        WebSettings settings = webView.getSettings();

        // The current user agent is passed through FqlPaySDK.appendUserAgent and the returned
        // string replaces it, so webView must already exist when this runs.
        settings.setUserAgentString(FqlPaySDK.appendUserAgent(settings.getUserAgentString()));
    }

    @Override
    public void setOnActivityLifeCycle(LifeCycleListener listener) {
        // Only a WebViewSDKActivity host can relay pause and resume to the listener; in any other
        // context the listener is dropped.
        if (getContext() instanceof WebViewSDKActivity) {
            ((WebViewSDKActivity) getContext()).setLifeCycleListener(listener);
        }
    }

    @Override
    public void initWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                //图片单独处理取消loading状态
                if ((url.indexOf(".png") > 0 || url.indexOf(".jpg") > 0) && loadingHelper != null) {
                    loadingHelper.hideLoading();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The listener is told first, before currentUrl changes.
                if (clientListener != null)
                    clientListener.onPageFinished(view, url);
                // Only URLs accepted by UrlWhitelist become currentUrl; any other URL leaves the
                // previous value in place.
                if (UrlWhitelist.isAllowed(url)) {
                    currentUrl = url;
                }
                if (!pageReady && loadingHelper != null) {
                    loadingHelper.hideLoading();
                }
                if (DebugDialog.isDebugEnabled()) {
                    // The injected tag requests vconsole.min.js, which shouldInterceptRequest
                    // below catches and serves from assets.
                    loadUrl("javascript:var VCSCRIPT=document.createElement('script');" +
                            "VCSCRIPT.src='vconsole.min.js';" +
                            "document.body.appendChild(VCSCRIPT);");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (jsController != null) {
                    // The controller learns the URL when loading starts, so it tracks the page
                    // being loaded rather than the last finished one.
                    jsController.setCurrentUrl(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // The reported code is 90040000 minus WebView's error code; WebViewClient error
                // codes are negative, so ERROR_HOST_LOOKUP (-2) is reported as 90040002.
                AppEnv.report(true, (90040000 - errorCode), "ReceivedError " + "description:" + description + " failingUrl:" + failingUrl, 4);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The HTTP status is added to 90041000, so a 404 response is reported as
                    // 90041404.
                    AppEnv.report(true, (90041000 + errorResponse.getStatusCode()), "ReceivedHttpError " + "description:" + errorResponse.getReasonPhrase() + " failingUrl:" + request.getUrl(), 4);
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                AppEnv.report(true, (90041000), "ReceivedSslError", 4);
                // 默认实现会取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (DebugDialog.isDebugEnabled()) {
                    try {
                        if (!TextUtils.isEmpty(url)) {
                            if (url.contains("vconsole.min")) {
                                // Serving vconsole.min.js also schedules, 150 ms later, injection
                                // of fql_custom_vconsole.js, whose request lands in the branch
                                // below; that branch schedules new VConsole() and loadPlugin(), so
                                // the three steps run in that order.
                                getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadUrl("javascript:var VCSCRIPT=document.createElement('script');" +
                                                "VCSCRIPT.src='fql_custom_vconsole.js';" +
                                                "document.body.appendChild(VCSCRIPT)");
                                    }
                                }, 150);
                                // If the asset cannot be opened, the exception is swallowed by the
                                // empty catch and the request falls through to the default
                                // handling.
                                return new WebResourceResponse(
                                        "application/x-javascript", "UTF-8", getResources().getAssets().open("vconsole.min.js"));
                            }
                            if (url.contains("fql_custom_vconsole")) {
                                getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadUrl("javascript:var vConsole = new VConsole();" +
                                                "loadPlugin(); ");
                                    }
                                }, 150);
                                return new WebResourceResponse(
                                        "application/x-javascript", "UTF-8", getResources().getAssets().open("fql_custom_vconsole.js"));
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Outside debug mode, or for any other URL, WebView loads the resource normally.
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Reset first, so a missing clientListener yields false and WebView loads the URL
                // itself.
                urlOverridden = false;
                // The bridge is updated for every navigation before the listener decides, even
                // when the listener then takes the URL over.
                updateJsBridge(url);
                if (clientListener != null) {
                    urlOverridden = clientListener.shouldOverrideUrlLoading(view, url);
                }
                return urlOverridden;
            }
        });
    }

}
