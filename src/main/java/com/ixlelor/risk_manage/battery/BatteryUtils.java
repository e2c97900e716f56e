/*
 * Reads the sticky battery-changed broadcast once, without keeping a receiver registered, and
 * copies status, level, scale and a percentage string into a BatteryInfo.
 */
package com.ixlelor.risk_manage.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.annotation.NonNull;

/**
 * 电量
 */
public class BatteryUtils {

    public static class BatteryInfo {
        public int status = BatteryManager.BATTERY_STATUS_UNKNOWN;// 状态
        public int level = 0;// 级别
        public int scale = 0;// 总刻度
        public String percent = "";// 电量百分比
    }

    public static BatteryInfo getBatteryInfo(@NonNull Context ctx) {
        BatteryInfo info = new BatteryInfo();
        Intent intent = ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent != null) {
            info.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            info.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            // Scale defaults to 1, so a missing extra cannot cause a division by zero; a reported
            // scale of 0 skips the percentage, which then stays "".
            info.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
            if (info.scale != 0) {
                // Integer division truncates; for example, level 3 with scale 4 gives 300 / 4 =
                // 75, so "75%".
                info.percent = (info.level * 100 / info.scale) + "%";
            }
        }
        return info;
    }
}
