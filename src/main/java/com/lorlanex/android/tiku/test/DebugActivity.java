/*
 * Debug screen with two switches. One toggles the live module between its test and production
 * environments in LiveConfig. The other toggles WXConfig.sharedValue between 0 and 2, the
 * experience and production mini program versions. Each switch starts checked according to the
 * current setting. On each change the listener flips the setting, shows a toast naming the new
 * version and reports the click to Sensors Data tracking.
 */
package com.lorlanex.android.tiku.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.lorlanex.android.liveplatform.LiveConfig;
import com.lorlanex.android.platform.config.WXConfig;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.databinding.ActicityDebugBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DebugActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, DebugActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActicityDebugBinding binding = ActicityDebugBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.switchLive.setChecked(LiveConfig.getConfig().isTestEnvironment());
        binding.switchLive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new state comes from the current config value, not from isChecked; the
                // setChecked call above makes the switch and the config start in agreement.
                if (LiveConfig.getConfig().isTestEnvironment()) {
                    LiveConfig.getConfig().setTestEnvironment(false);
                    ToastUtil.showDefaultMessage(DebugActivity.this,"已经切换到直播正式版");
                } else {
                    LiveConfig.getConfig().setTestEnvironment(true);
                    ToastUtil.showDefaultMessage(DebugActivity.this,"已经切换到直播测试版");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        // Checked means the value is 2. The listener sets 2 only when the value is 0, and any
        // other value, including 2, becomes 0.
        binding.switchMiniprogram.setChecked(WXConfig.sharedValue == 2);
        binding.switchMiniprogram.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (WXConfig.sharedValue == 0) {
                    WXConfig.sharedValue = 2;
                    ToastUtil.showDefaultMessage(DebugActivity.this,"已经切换小程序体验版");
                } else {
                    WXConfig.sharedValue = 0;
                    ToastUtil.showDefaultMessage(DebugActivity.this,"已经切换小程序正式版");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }
}
