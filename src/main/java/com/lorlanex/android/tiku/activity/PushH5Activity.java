/*
 * Web page activity opened from a push notification. On creation it records push-awaken analytics
 * events. Each new intent carries a "url" extra: when the network is up, the URL is checked and
 * loaded into the inherited WebView; when it is down, the inherited error page shows a no-network
 * message.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseWebViewActivity;
import com.lorlanex.android.tiku.utils.GlobalUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

public class PushH5Activity extends BaseWebViewActivity {
    /**
     * 校验url能否打开，不能打开时提示并关闭页面
     * @param url
     * @return
     */
    private boolean appendTokenToUrl(String url) {
        if (StringUtils.isEmpty(url) || !url.startsWith("http")) {
            ToastUtils.showLong(getApplicationContext(), "无法打开该页面");
            finish();
            return false;
        }
        return true;
    }


    @Override
    protected boolean handleUrlLoading(WebView webView, String s) {

        // Adds no handling of its own, so every URL-loading decision stays with
        // BaseWebViewActivity.
        return super.handleUrlLoading(webView, s);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same visit is counted three times: once through the project proxy as "Push", and as
        // "Push_awaken" in two analytics services.
        GlobalUtils.onEventProxy(this, "Push");
        // 友盟统计
        MobclickAgent.onEvent(getApplicationContext(), "Push_awaken");
        HiidoUtil.onEvent(getApplicationContext(), "Push_awaken");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String mUrl = intent.getStringExtra("url");
        if (NetUtils.isNetConnected(this)) {
            if (appendTokenToUrl(mUrl)) {
                // Loading goes through the analytics helper instead of calling the WebView
                // directly, so the load is also recorded.
                SensorsDataAutoTrackHelper.loadUrl(mWebView, mUrl);
            }
        } else {
            mWebView.setVisibility(View.GONE);
            // This guard keeps the error page from being shown again when further intents arrive
            // while offline.
            if (!mErrorPage.isShown()) {
                mErrorPage.setErrorDest(getResources().
                        getString(R.string.common_no_net)).show(true);
            }
        }
    }
}
