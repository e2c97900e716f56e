package com.lorlanex.android.tiku.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.databinding.ActivityHqwxdownloadBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 下载网校 App: courses are studied in the school's own app; the button opens it in the app
 * store (or opens it directly when it is installed).
 */
public class HqwxDownloadActivity extends BaseActivity {

    private static final String SCHOOL_APP_PACKAGE = "com.zaltenex.newclass";

    public static void start(Context context) {
        context.startActivity(new Intent(context, HqwxDownloadActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHqwxdownloadBinding binding = ActivityHqwxdownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("下载网校App");
        // The launch intent is looked up once, when the page is made. An app installed or removed
        // while the page stays open keeps the old label and action until the page is created
        // again.
        final Intent launch = getPackageManager().getLaunchIntentForPackage(SCHOOL_APP_PACKAGE);
        binding.tvDownload.setText(launch != null ? "打开网校App" : "下载网校App");
        binding.tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With no launch intent this opens the store page of the package. A device
                    // with no app store throws ActivityNotFoundException, which the catch turns
                    // into a warning.
                    startActivity(launch != null ? launch
                            : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SCHOOL_APP_PACKAGE)));
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showWarningMessage(HqwxDownloadActivity.this, "未找到应用市场");
                }
                // The click is tracked after the attempt, whether or not an activity was started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
