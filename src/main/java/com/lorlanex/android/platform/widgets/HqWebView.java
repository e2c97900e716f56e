/*
 * Sets up a WebView for in-app pages: each constructor passes the context through
 * createCompatContext, then applies fixed settings and clients. Page events from the Chrome client
 * and the view client are forwarded to an optional OnWebViewEventCallBack, which can also supply
 * intercepted responses and take over URL loading. loadData wraps an HTML fragment in a viewport
 * head and a script that fits images to the width. applyMobileLayoutScript injects similar fixes
 * into a page that is already loaded. destroy turns off JavaScript, drops the callback, clears
 * state and detaches the view before the base teardown.
 */
package com.lorlanex.android.platform.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.lorlanex.android.platform.R;

public class HqWebView extends WebView {

    /**
     * Nullable; every forwarding method checks it before calling, so events are simply dropped
     * while it is unset.
     */
    private OnWebViewEventCallBack eventCallBack;

    /**
     * Static and read only in configureSettings, so it must be true before a view is built. The
     * debugging switch it turns on applies to every WebView in the process and stays on.
     */
    public static boolean debugEnabled;

    public HqWebView(Context context) {
        super(createCompatContext(context));
        // Settings and clients are applied right after the base constructor in each constructor; a
        // callback can be attached afterwards with setCallBack alone.
        configureSettings();

    }

    public HqWebView(Context context, AttributeSet attrs) {
        super(createCompatContext(context), attrs);
        configureSettings();
    }

    public HqWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(createCompatContext(context), attrs, defStyleAttr);
        configureSettings();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HqWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(createCompatContext(context), attrs, defStyleAttr, defStyleRes);
        configureSettings();
    }

    private void configureSettings() {

        // From API 21 the client also overrides the request-object form of shouldInterceptRequest,
        // so interception reaches the callback on those versions too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWebViewClient(new MyWebViewClientV21());
        } else {
            setWebViewClient(new MyWebViewClient());
        }
        // The Chrome client forwards title and progress updates and supplies the default video
        // poster.
        setWebChromeClient(new MyWebChromeClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && debugEnabled) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings webSettings = getSettings();
        // JavaScript must stay enabled for loadData's trailing script and for
        // applyMobileLayoutScript to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 设置 WebView 的布局方式：单列(适应内容大小)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // With a wide viewport, the page's viewport meta tag sets the layout width, which the
        // injected width=device-width tag relies on.
        webSettings.setUseWideViewPort(true);
        // 不支持多窗口
        webSettings.setSupportMultipleWindows(false);
        // 设置应用缓存是否可用
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    //销毁Webview
    @Override
    public void destroy() {
        // JavaScript is switched off and the callback removed first, so neither the page nor the
        // callback reacts while history, form data and cache are cleared.
        getSettings().setJavaScriptEnabled(false);
        clearFormData();
        clearHistory();
        setCallBack(null);
        clearCache(true);
        // The view is removed from its parent before super.destroy because WebView.destroy expects
        // the view to be out of the view system first. The cast assumes the parent is a ViewGroup.
        ViewParent parent = this.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }
        removeAllViews();
        super.destroy();

    }

    @Override
    public void loadData(String data, @Nullable String mimeType, @Nullable String encoding) {
        // Wraps the fragment into a full document. For data "<p>Hi</p>", the page becomes a head
        // with the viewport meta tag, then a body holding "<p>Hi</p>" followed by the script. The
        // script sits last so the images it resizes are already parsed.
        super.loadData("<head><meta name=\"viewport\" content=\"width=device-width," +
                "initial-scale=1,user-scalable=0\"></head><body>" + data + getFixMobilePageJs() + "</body>", mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(@Nullable String baseUrl, String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl) {
        // Unlike loadData, this passes the markup through untouched, so no viewport tag or image
        // script is added.
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);

    }

    public void setCallBack(OnWebViewEventCallBack eventCallBack) {
        this.eventCallBack = eventCallBack;
    }


    private class MyWebChromeClient extends WebChromeClient {

        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {

            // Decoded from the resource each time the platform asks for a poster.
            return BitmapFactory.decodeResource(getResources(), R.drawable.platform_default_video_poster);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress, from 0 to 100, is forwarded after the base handling.
            if (eventCallBack != null) {
                eventCallBack.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (eventCallBack != null) {
                eventCallBack.onReceivedTitle(view, title);
            }
        }

    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // A non-null response from the callback is served in place of the network. Null falls
            // back to the base client, which lets the WebView load the URL itself.
            if (eventCallBack != null) {
                WebResourceResponse response = eventCallBack.shouldInterceptRequest(view, url);
                if (response != null) {
                    return response;
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (eventCallBack != null) {
                eventCallBack.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (eventCallBack != null) {
                eventCallBack.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (eventCallBack != null) {
                eventCallBack.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        /**
         * SSL errors are not forwarded to the callback; every certificate error cancels the load.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // True from the callback means it handled the URL and the WebView does not load it.
            // Without a callback, false lets the WebView navigate itself.
            if (eventCallBack != null) {
                return eventCallBack.shouldOverrideUrlLoading(view, url);
            }
            return false;

        }

    }

    /**
     * Adapts the request-object form by handing the callback the request URL as a string. If the
     * callback returns null, it falls back to the base implementation with the original request.
     */
    private class MyWebViewClientV21 extends MyWebViewClient {

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (eventCallBack != null) {
                WebResourceResponse response = eventCallBack.shouldInterceptRequest(view, request.getUrl().toString());
                if (response != null) {
                    return response;
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

    }

    /**
     * API levels 21 and 22 get a new context built from an empty Configuration; every other level
     * returns the given context unchanged. The method is static so the constructors can call it
     * inside their super calls.
     */
    public static Context createCompatContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return context.createConfigurationContext(new Configuration());
        else
            return context;
    }

    /**
     * Inline script appended by loadData. It stretches every img to full width with automatic
     * height, breaks long words in the body, and hides horizontal overflow on body and html.
     */
    private String getFixMobilePageJs() {

        return "<script type=\"text/javascript\">" +
                "var imgs = document.getElementsByTagName('img');" +
                "for(var i = 0; i<imgs.length; i++){" +
                "imgs[i].style.width = '100%';" +
                "imgs[i].style.height = 'auto';" +
                "}" +
                "var body = document.getElementsByTagName('body');" +
                "body[0].style = 'word-break:break-all;overflow-x:hidden';" +
                "var html = document.getElementsByTagName('html');" +
                "html[0].style = 'overflow-x:hidden';" +
                "</script>";
    }

    /**
     * Runs as a javascript: URL against the document that is currently loaded, so it suits a page
     * that has finished loading, for example from onPageFinished. It adds a viewport meta tag to
     * the first head, sets images and tables to full width with automatic height, and applies word
     * breaking and hidden horizontal overflow to body and html.
     */
    public void applyMobileLayoutScript() {
        loadUrl("javascript:(function() {\n" +
                "    const heads = document.getElementsByTagName(\"head\");\n" +
                "    const meta = document.createElement(\"meta\");\n" +
                "    meta.setAttribute(\"name\", \"viewport\");\n" +
                "    meta.setAttribute(\"content\", \"width=device-width,initial-scale=1,user-scalable=0\");\n" +
                "    if (heads != null) {\n" +
                "        heads[0].appendChild(meta);\n" +
                "    } else {\n" +
                "        const head = document.createElement(\"head\");\n" +
                "        head.appendChild(meta);\n" +
                "        document.getElementsByName(\"html\")[0].appendChild(head);\n" +
                "    }\n" +
                "    const imgs = document.getElementsByTagName(\"img\");\n" +
                "    for (let i = 0; i < imgs.length; i++) {\n" +
                "        imgs[i].style.width = \"100%\";\n" +
                "        imgs[i].style.height = \"auto\";\n" +
                "    }\n" +
                "    const tables = document.getElementsByTagName(\"table\");\n" +
                "    for (let i = 0; i < tables.length; i++) {\n" +
                "        tables[i].style.width = \"100%\";\n" +
                "        tables[i].style.height = \"auto\";\n" +
                "    }\n" +
                "\n" +
                "    const bodyElement = document.getElementsByTagName(\"body\")[0];\n" +
                "    bodyElement.style = \"word-break:break-all;overflow-x:hidden\";\n" +
                "\n" +
                "    const html = document.getElementsByTagName(\"html\")[0];\n" +
                "    html.style = \"word-break:break-all;overflow-x:hidden\";\n" +
                "})()");
    }

    /**
     * Receives every event the clients forward. The two methods with return values change loading,
     * as set out on the client overrides.
     */
    public interface OnWebViewEventCallBack {

        void onReceivedTitle(WebView view, String title);

        void onProgressChanged(WebView view, int newProgress);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

        void onPageFinished(WebView view, String url);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        boolean shouldOverrideUrlLoading(WebView view, String url);

        WebResourceResponse shouldInterceptRequest(WebView view, String url);

    }

    /**
     * A no-op implementation returning false and null, so the WebView behaves as if no callback
     * were set; subclasses override only the events they need.
     */
    public static class DefaultWebViewEventCallBack implements OnWebViewEventCallBack {

        @Override
        public void onReceivedTitle(WebView view, String title) {

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

        }

        @Override
        public void onPageFinished(WebView webView, String url) {

        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {

            return null;
        }
    }
}
