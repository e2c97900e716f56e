/*
 * Shows a prompt screen whose title comes from the launch extra. Tapping the download view opens
 * BaseWebViewActivity at the configured download URL and closes this screen; the left title view
 * only closes it.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.base.BaseWebViewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DownloadEduappActivity extends BaseActivity {

    /**
     * The title stored here is read back under the same key in onCreate.
     */
    public static void launch(Context context, String title){
        Intent intent = new Intent(context, DownloadEduappActivity.class);
        intent.putExtra("extra_title_text", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_eduapp);
        View leftTitleView = findViewById(R.id.left_title_view);
        TextView titleTextView =  (TextView)findViewById(R.id.middle_title_view);
        String titleText = getIntent().getStringExtra("extra_title_text");
        titleTextView.setText(titleText);
        findViewById(R.id.download_edu_app_view).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                Intent intent = new Intent(DownloadEduappActivity.this, BaseWebViewActivity.class);
                intent.putExtra("url", getString(R.string.down_load_eduapp_url));
                startActivity(intent);
                // Finishing after startActivity removes this screen from the back stack, so
                // leaving the web page does not return here.
                finish();
                // In both listeners the tracking call is made after the click's own work.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        leftTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
