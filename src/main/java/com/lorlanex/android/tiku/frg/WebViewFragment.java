/*
 * Hosts a WebView that a ViewPager scroll layout can scroll, filling it from either a "url" or a
 * "content" HTML string in the fragment arguments. onCreateView builds a fresh WebView each time
 * and configures settings, clients and back-key handling in initWebView, which then starts the
 * first load. Subclasses hook in through handleUrlLoading, onLoadFinished, loadUrl, reload and
 * clearHistory. The WebView lives only between onCreateView and onDestroyView; viewCreated tracks
 * that window for getWebView, and onDestroyView tears the view down and nulls it.
 */
package com.lorlanex.android.tiku.frg;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlanex.android.tiku.common.base.ScrollLayoutViewPagerFragment;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class WebViewFragment extends ScrollLayoutViewPagerFragment {

    private WebView webView;
    private String content;
    private String url;
    /**
     * True only between onCreateView and onDestroyView, so getWebView hands out the view only
     * while it is attached to this fragment.
     */
    private boolean viewCreated;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        // The user agent comes from AppUtils, so pages receive the app-specific agent string
        // instead of the WebView default.
        webSettings.setUserAgentString(AppUtils.getUserAgent(getActivity(), true));

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.v(this, "configWebView onProgressChanged=" + newProgress);
                // Loading is treated as finished when progress reaches 100, which both hides the
                // loading UI and fires the subclass hook.
                if (newProgress == 100) {
                    dismissLoading();
                    onLoadFinished();
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load, so pages with an invalid certificate
                // are never shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Delegates to an overridable hook; with the default false return, the WebView
                // loads the link itself.
                return handleUrlLoading(view, url);
            }

        });

        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back presses are consumed only while the WebView has history to go back to;
                // returning false lets the key reach the host as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.canGoBack()) {
                        webView.goBack(); // goBack()表示返回WebView的上一页面
                        return true;
                    }
                }

                return false;
            }
        });

        // An empty or missing url means the page comes from the content string, loaded as HTML
        // with a null base URL; otherwise the url is loaded. Both go through the analytics
        // helper's wrappers around the WebView load calls.
        if (StringUtils.isEmpty(url)) {
            SensorsDataAutoTrackHelper.loadDataWithBaseURL(webView, null, content, "text/html", "utf-8", null);//加载html页面
        } else {
            SensorsDataAutoTrackHelper.loadUrl(webView, url);
        }

    }

    /**
     * Subclasses return true to stop the WebView from loading the given link itself.
     */
    protected boolean handleUrlLoading(WebView view, String url) {
        return false;
    }

    protected void onLoadFinished() {
    }

    protected void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Returns false without loading when no WebView exists, before onCreateView or after
     * onDestroyView.
     */
    protected boolean loadUrl(String url) {
        if (webView != null) {
            LogUtils.d("load url: " + url);
            SensorsDataAutoTrackHelper.loadUrl(webView, url);
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
            content = bundle.getString("content");
        }
        // Destroys a WebView left from an earlier view before replacing it, so two instances are
        // not kept alive.
        if (webView != null) {
            webView.destroy();
        }
        webView = new WebView(getContext());
        initWebView();
        viewCreated = true;
        return webView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cleared first so getWebView reports null from the start of teardown.
        viewCreated = false;
        super.onDestroyView();
        if (webView != null) {
            // The view is detached from its parent before destroy, and the field is nulled so the
            // null-checked helpers below become no-ops.
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }


    protected void clearHistory() {
        if (webView != null) {
            webView.clearHistory();
        }
    }

    /**
     * Returns null outside the onCreateView to onDestroyView window, even while the field still
     * holds a reference.
     */
    public WebView getWebView() {
        return viewCreated ? webView : null;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (webView != null) {
            return webView.canScrollVertically(direction);
        }
        return false;
    }

    @Override
    public void onFlingOver(final int velocityY, long stopEventDelay) {
        if (webView != null) {
            webView.flingScroll(0, velocityY);
        }
    }
}
