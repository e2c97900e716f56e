/*
 * Applies one fixed set of settings and callbacks to a WebView passed in the constructor and
 * reports load failures through an optional listener. configureWebView has to be called once for
 * anything to take effect. Errors from the main page, SSL problems and resource failures are
 * mapped to the listener's two callbacks. When a page finishes loading in an HqWebView, its
 * mobile-layout script runs.
 */
package com.zaltenex.newclass.mall.liveinfo.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlanex.android.platform.widgets.HqWebView;

/**
 * 简介webview的配置，方便复用，不利于拓展
 */
public class WebViewConfig {

    private WebView webView;

    private OnWebViewLoadingResListener listener;

    /**
     * Only stores the view; the settings and clients are applied later by configureWebView.
     */
    public WebViewConfig(WebView webView){
        this.webView = webView;
    }

    /**
     * Can be set before or after configureWebView, because the callbacks read this field each time
     * an event arrives.
     */
    public void setListener(OnWebViewLoadingResListener listener) {
        this.listener = listener;
    }
    @SuppressLint("SetJavaScriptEnabled")
    public void configureWebView(){
        WebSettings webSettings = webView.getSettings();
        //设置默认编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置wide viewport
        webSettings.setUseWideViewPort(true);
        //设置webview加载的页面的模式
        webSettings.setLoadWithOverviewMode(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //javascript交互
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //不显示缩放按钮
        webSettings.setBuiltInZoomControls(false);
        // Only calls super, so progress is not reported anywhere.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        //配置webview client
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only HqWebView instances get the mobile-layout script; a plain WebView gets
                // nothing extra.
                if (view instanceof HqWebView){
                    HqWebView hqWebView = (HqWebView) view;
                    hqWebView.applyMobileLayoutScript();
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Because the three-argument onReceivedError below is overridden without calling
                // super, devices at API 23 and above report errors through it, and this path feeds
                // onLoadError on earlier devices.
                Log.e("tagError","errorCode is "+errorCode);
                //网络错误的时候用
                if (listener != null){
                    listener.onLoadError();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any SSL error, and the listener then hears it as a
                // resource error, not as a load error.
                handler.cancel();
                if (listener != null){
                    listener.onResourceError();
                }
            }
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e("tagerror","errorCode is "+error.getDescription()+" "+error.getErrorCode());
                //webview资源错误时
                if (listener != null){
                    listener.onResourceError();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the app has handled the URL, so following a
                // link never navigates this WebView.
                return true;
            }
        });

    }

    public interface OnWebViewLoadingResListener{

        /**
         * 网络错误的时候
         */
        void onLoadError();

        /**
         * webView的资源错误时
         */
        void onResourceError();

    }

}
