/*
 * Shows a goods introduction as HTML in a web view that the holder creates itself and adds to its
 * root layout with 9dp side margins. The constructor builds and configures the web view;
 * onBindViewHolder loads the introduction once per holder, or shows an empty notice when there is
 * none. Load errors reported through the older error callback switch the row to the loading view's
 * error state. Callers reach the view through getWebView, and destroyWebView releases it and sets
 * the field to null.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsIntroduceModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yy.android.educommon.log.YLog;

public class GoodsIntroduceHolder extends BaseViewHolder<GoodsIntroduceModel> {
    HqWebView webView;
    FrameLayout rootView;
    /**
     * Set on the first non-empty bind, so later binds, for example when the row scrolls back into
     * view, do not reload the page.
     */
    private boolean pageLoaded = false;
    private LoadingDataStatusView loadingView;

    public GoodsIntroduceHolder(final View itemView, Context context) {
        super(itemView);
        rootView = (FrameLayout) itemView.findViewById(R.id.root_view);
        // Built from the application context rather than the passed one, so the web view is tied
        // to the application context instead of the one passed in.
        webView = new HqWebView(context.getApplicationContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = lp.rightMargin = DisplayUtils.dpToPx(9F);
        webView.setLayoutParams(lp);
        rootView.addView(webView);
        loadingView = (LoadingDataStatusView) itemView.findViewById(R.id.frg_tab_course_loading_status_view);
        configureWebView(webView);
    }

    public HqWebView getWebView() {
        return webView;
    }

    /**
     * Destroys the web view and drops the reference; a second call does nothing because of the
     * null check.
     */
    public void destroyWebView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onBindViewHolder(Context context, GoodsIntroduceModel item, int position) {
        // An empty introduction shows the empty notice and hides the web view. Nothing is loaded
        // and pageLoaded stays false, so a later non-empty bind can still load.
        if (TextUtils.isEmpty(item.introduce)) {
            loadingView.showEmptyView(context.getResources().getString(R.string.mall_tab_course_introduce_empty_notice));
            loadingView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else if (!pageLoaded) {
            pageLoaded = true;
            // The introduction is passed through Html.fromHtml, and the resulting plain text is
            // loaded as a UTF-8 HTML document with no base URL. The call goes through the tracking
            // helper, which takes the web view as its first argument.
            SensorsDataAutoTrackHelper.loadDataWithBaseURL(webView, null,
                    Html.fromHtml(item.introduce).toString(), "text/html; charset=UTF-8", null, null);
        }
    }

    private void configureWebView(WebView mWebView) {
        WebSettings websettings = mWebView.getSettings();
        websettings.setDefaultTextEncodingName("UTF-8");    // 默认设置 utf-8
        websettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        websettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        websettings.setSupportZoom(true);  // 支持缩放

        websettings.setJavaScriptEnabled(true);  // 设置支持JavaScript

        // Uses a single-column layout with the built-in zoom controls off; together with the wide
        // view port and overview mode above, this fits content to the screen width.
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        websettings.setBuiltInZoomControls(false);

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // After the page finishes, an HqWebView gets its mobile layout script applied; the
                // instanceof check keeps other WebView types from reaching the cast.
                if (view instanceof HqWebView) {
                    ((HqWebView) view).applyMobileLayoutScript();
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Only this older error callback changes the UI: it logs the code, shows the error
            // view and hides the web view. It acts on the webView field, not on the view
            // parameter.
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                YLog.error(this, "errorCode is " + errorCode);
                loadingView.showErrorView();
                loadingView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Certificate errors are never ignored
                handler.cancel();
            }

            // The request-based callback used from API 23 only logs the description and the code,
            // without changing what is shown.
            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                YLog.error(this, "errorCode is " + rerr.getDescription() + " " + rerr.getErrorCode());
            }

            // Returning true means links tapped inside the introduction are not loaded in this web
            // view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

        });

        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override

            /**
             * 设置 WebView 的 返回监听，并对该监听进行 重写
             */
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a key-down of Back while there is history is consumed and turned into
                // goBack; every other key returns false and is handled as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        // WebView有浏览记录，则回退到上一个浏览记录
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
