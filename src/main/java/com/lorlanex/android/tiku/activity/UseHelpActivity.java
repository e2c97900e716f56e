/*
 * Shows the user agreement page in a WebView under a title bar whose back arrow closes the
 * activity. When the device is offline, the WebView is hidden and the error page shows the
 * no-network message instead. Links tapped inside the page load in the same WebView. The hardware
 * back key walks the WebView history before leaving.
 */
package com.lorlanex.android.tiku.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UseHelpActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.mine_use_helper)
    WebView mineUseHelper;
    @BindView(R.id.tv_arrow_title)
    TextView mTvArrowTitle;
    @BindView(R.id.tv_middle_title)
    TextView mTvMiddleTitle;
    @BindView(R.id.error_page)
    CryErrorPage mErrorPage;

    private void initTitleBar() {
        mTvMiddleTitle.setText("用户协议");
        mTvArrowTitle.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_use_help);
        // Binding must come after setContentView and before initTitleBar, which uses the bound
        // views.
        ButterKnife.bind(this);
        initTitleBar();

        mineUseHelper.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link here and returns true, so navigation stays inside this WebView.
                SensorsDataAutoTrackHelper.loadUrl(view, url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        mineUseHelper.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // 获取网络是否已经链接
        boolean isNetConnected = NetUtils.isNetConnected(this);
        // The connection is checked only once, here. The page does not reload when the network
        // comes back.
        if (isNetConnected) {
            String url = "http://www.edu-platform.example/aboutus/useragreement.html";
            SensorsDataAutoTrackHelper.loadUrl(mineUseHelper, url);
        } else {
            // 网络不可用，显示不可用页面
            mineUseHelper.setVisibility(View.GONE);
            mErrorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
        }
        //默认文本编码
        mineUseHelper.getSettings().setDefaultTextEncodingName("utf-8");
        //设置可以使用js
        mineUseHelper.getSettings().setJavaScriptEnabled(true);
        mineUseHelper.getSettings().setBuiltInZoomControls(true);//设置显示缩放按钮
        mineUseHelper.getSettings().setSupportZoom(true);//支持缩放
    }



    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back arrow is given this listener. trackViewOnClick runs for every click.
        if (v.getId() == R.id.tv_arrow_title) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first. Only when no page is left does the
        // activity handle the key and close.
        if (keyCode == KeyEvent.KEYCODE_BACK && mineUseHelper.canGoBack()) {
            mineUseHelper.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
