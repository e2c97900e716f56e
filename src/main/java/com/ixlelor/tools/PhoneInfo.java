package com.ixlelor.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.ixlelor.base.DeviceIdManager;

/**
 * 手机号与设备线索id
 */
public class PhoneInfo {

    private PhoneInfo() {
    }

    /**
     * 设备线索id：已保存的设备指纹
     */
    public static String getClueId() {
        return DeviceIdManager.getInstance().getDeviceFingerprint();
    }

    /**
     * 本机号码，无权限或取不到时为空串
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getPhoneNumber(Context context) {
        if (context == null || !PermissionUtils2.hasPhoneStatePermission(context)) {
            return "";
        }
        try {
            TelephonyManager manager = DeviceInfoUtils.getTelephonyManager(context);
            String number = manager == null ? null : manager.getLine1Number();
            return number == null ? "" : number;
        } catch (Throwable e) {
            return "";
        }
    }
}
