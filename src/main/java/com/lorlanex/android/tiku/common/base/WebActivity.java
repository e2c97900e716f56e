package com.lorlanex.android.tiku.common.base;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlanex.android.tiku.R;

/**
 * 内嵌网页的页面基类：布局中 id 为 web_view 的 WebView，加载过程的各个回调交给子类
 */
public abstract class WebActivity extends BaseActivity {

    private WebView mWebView;

    /**
     * 第一次取时设置好回调
     */
    protected WebView getWebView() {
        // Built on first call, so the client callbacks are installed only once. The layout must
        // already be set and contain web_view; otherwise findViewById returns null and the next
        // line throws.
        if (mWebView == null) {
            mWebView = findViewById(R.id.web_view);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load the address itself.
                    return handleUrlOverride(view, url);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    WebResourceResponse response = interceptWebRequest(view, url);
                    // A null from the hook falls back to the default handling, so the normal
                    // network load happens.
                    return response != null ? response : super.shouldInterceptRequest(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // The default handling runs before each subclass hook, here and in the
                    // callbacks below.
                    super.onPageStarted(view, url, favicon);
                    onWebPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    onWebPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    onWebReceivedError(view, errorCode, description, failingUrl);
                }
            });
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    onWebProgress(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    onWebReceivedTitle(view, title);
                }
            });
        }
        return mWebView;
    }

    /**
     * @return 不为空时代替网络请求的响应
     */
    protected WebResourceResponse interceptWebRequest(WebView view, String url) {
        return null;
    }

    /**
     * @return true 表示子类已处理这个地址
     */
    protected boolean handleUrlOverride(WebView view, String url) {
        return false;
    }

    protected void onWebPageStarted(WebView webView, String url, Bitmap bitmap) {
    }

    protected void onWebPageFinished(WebView view, String url) {
    }

    protected void onWebProgress(WebView view, int newProgress) {
    }

    protected void onWebReceivedTitle(WebView view, String title) {
    }

    protected void onWebReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    @Override
    protected void onDestroy() {
        // Only a WebView fetched through getWebView is destroyed here. It is destroyed before the
        // activity's own teardown.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
