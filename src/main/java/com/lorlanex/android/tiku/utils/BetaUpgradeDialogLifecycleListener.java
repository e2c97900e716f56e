/*
 * Customizes a Bugly upgrade dialog through its UI lifecycle callback. Only onCreate acts: it
 * finds the cancel and confirm buttons by tag and wires them. The other callbacks are empty. When
 * upgradeType is 2 the cancel button gets no listener, and confirm starts the download but keeps
 * the dialog open. Each click is also reported to SensorsData. The context is cast to Activity on
 * click, so it must be one.
 */
package com.lorlanex.android.tiku.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;

/**
 * 自定义升级弹窗
 */

public class BetaUpgradeDialogLifecycleListener implements UILifecycleListener<UpgradeInfo> {

    @Override
    public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
        TextView cancelButton = (TextView) view.findViewWithTag("beta_cancel_button");
        // The cancel button is shown and wired only when the button exists and upgradeType is not
        // 2. Otherwise its visibility is left as the layout set it.
        if (cancelButton != null && upgradeInfo.upgradeType != 2) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(v -> {
                ((Activity) context).finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        TextView confirmButton = (TextView) view.findViewWithTag("beta_confirm_button");
        if (confirmButton != null) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(v -> {
                // The download starts before the activity may close, so a confirm click always
                // starts it.
                Beta.startDownload();
                if (upgradeInfo.upgradeType != 2) {
                    ((Activity)context).finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {

    }

    @Override
    public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {

    }

    @Override
    public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {

    }

    @Override
    public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {

    }

    @Override
    public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {

    }
}
