/*
 * Shows one announcement from three string extras that AnnounceActivity sets: the title, a push
 * time already formatted as text, and HTML content rendered in a WebView. The result is set during
 * onCreate, so the caller gets it whether the user leaves by the arrow or by the system back key.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AnnounceDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_middle_title)
    TextView tv_title;
    @BindView(R.id.tv_arrow_title)
    TextView tv_arrow;
    @BindView(R.id.announce_detail_content)
    WebView announce_detail_content;
    @BindView(R.id.announce_detail_title)
    TextView mTitle;
    @BindView(R.id.announce_detail_pushtime)
    TextView mPushTime;
    /**
     * Result code returned to the caller; AnnounceActivity redraws on any result.
     */
    private static final int resultCode = 1;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_arrow_title:
                finish();
                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_announce_detail);
        ButterKnife.bind(this);
        // The arrow label names the screen the arrow returns to, and the middle title names this
        // one.
        tv_arrow.setText("公告");
        tv_arrow.setOnClickListener(this);
        tv_title.setText("详情");
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String pushtime = intent.getStringExtra("pushtime");
        String content = intent.getStringExtra("content");
        mTitle.setText(title);
        mPushTime.setText(pushtime);
        // The content is loaded as HTML with null base and history URLs, through the analytics
        // helper that wraps the WebView call.
        SensorsDataAutoTrackHelper.loadDataWithBaseURL(announce_detail_content, null, content, "text/html", "utf-8", null);
        setResult(resultCode);
    }
}
