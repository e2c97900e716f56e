/*
 * Shows the detail page of one agreement in a WebView; the agreement is identified by an id passed
 * as the "aid" extra. start builds the Intent, and onCreate reads the id. When the id is present,
 * loadWebPage builds a server URL carrying the account token, the id, the current time, the app
 * version and fixed parameters, then loads it. onDestroy tears the WebView down only if it was
 * created.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velrono.data.DataConstant;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallBaseActivity;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.Utils;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yy.android.educommon.log.YLog;

public class GoodsProtocolDetailActivity extends MallBaseActivity {

    HqWebView webView;
    String protocolId;

    /**
     * Stores the id under "aid", the key onCreate reads.
     */
    public static void start(Context context, String aid) {
        Intent intent = new Intent(context, GoodsProtocolDetailActivity.class);
        intent.putExtra("aid", aid);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebPage() {
        // The WebView field is assigned here rather than in onCreate, so it stays null when no id
        // was given.
        webView = (HqWebView) findViewById(R.id.detail_ttx);
        // The current time in milliseconds is appended on each load, so successive URLs differ.
        String url = DataConstant.kjApiBaseUrl + "/mobile/v2/agreement/getDetailById?zaltenex_token=" +
                ServiceFactory.getAccountService().getToken() + "&aid=" + protocolId + "&_os=1&_t" + System.currentTimeMillis() + "&_v=" +
                Utils.getVersionName(this) + "&_appid=200001&org_id=2";
        // 地址中含登录token，日志中只记录协议id
        YLog.info("=======", "aid=" + protocolId);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadsImagesAutomatically(true); //设置自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);//设置js可用

        webView.setCallBack(new HqWebView.OnWebViewEventCallBack() {

            @Override
            public void onReceivedTitle(WebView web, String title) {
            }

            // Returning false lets the WebView itself follow every link inside the page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView web, String url) {
                return false;
            }

            @Override
            public void onProgressChanged(WebView web, int newProgress) {
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView web, String url) {
                // Returning null leaves every resource request to the normal network load.
                return null;
            }

            @Override
            public void onReceivedError(WebView web,int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageStarted(WebView web, String url, Bitmap favicon) {
            }

            // The only callback that acts: once a page finishes loading, the HqWebView layout
            // script is applied to it.
            @Override
            public void onPageFinished(WebView web, String url) {
                if (web instanceof HqWebView) {
                    ((HqWebView) web).applyMobileLayoutScript();
                }
            }
        });


        // The URL is loaded through the tracking helper rather than by calling loadUrl directly.
        SensorsDataAutoTrackHelper.loadUrl(webView, url);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_goods_detail_activity_protocol_detail);
        protocolId = getIntent().getStringExtra("aid");

        // A missing or empty id shows an error toast and returns early; the activity stays open
        // with its layout but no loaded page.
        if(protocolId == null || TextUtils.isEmpty(protocolId)) {
            ToastUtil.showDefaultMessage(this, "数据错误，请联系客服");
            return;
        }
        loadWebPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 未传入协议id时页面没有加载WebView
        if(webView != null) {
            webView.clearFormData();
            webView.clearHistory();
            webView.clearCache(true);

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
