/*
 * Captures device identifiers and build details once, in the constructor, into public fields:
 * telephony device id, OS version, brand and model, CPU ABIs, Wi-Fi MAC and Android ID. Most of
 * these are replaced by an empty string when they cannot be read or come back null. getUniqueId
 * then picks the first usable identifier and stores it through SharedPrefHelper.DeviceS. Later
 * calls return the stored value, so the first choice persists.
 */
package com.lorlanex.android.tiku.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lorlanex.android.tiku.utils.helper.SharedPrefHelper;
import com.yy.android.educommon.log.YLog;

public class Device {

    @SuppressLint("HardwareIds")
    public Device(Context context) {
        try {
            // Without permission, getDeviceId throws SecurityException; it is caught, and deviceId
            // falls back to "" below.
            this.deviceId = getTelephonyManager(context).getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (this.deviceId == null) {
            this.deviceId = "";
        }
        this.sysVersion = "Android " + Build.VERSION.RELEASE;
        this.brand = Build.BRAND + " " + Build.MODEL;
        // CPU_ABI2 is appended after a comma unless it reads "unknown", e.g. "armeabi-v7a,
        // armeabi".
        this.cpuAbi = Build.CPU_ABI + (Build.CPU_ABI2.equals("unknown") ? "" : ", " + Build.CPU_ABI2);

        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = manager.getConnectionInfo();
        this.macAddress = wifiInfo == null ? "" : wifiInfo.getMacAddress();
        if (this.macAddress == null)
            this.macAddress = "";

        try {
            this.androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            this.androidId = "";
        }
    }

    public String deviceId;
    public String sysVersion;
    public String brand;
    public String cpuAbi;
    public String macAddress;
    public String androidId;

    private TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getUniqueId(Context context) {
        // Order of preference: saved value, deviceId, macAddress unless it equals
        // 02:00:00:00:00:00, androidId, then the literal "0". The chosen value is logged and saved
        // only when nothing was saved before.
        String deviceID = SharedPrefHelper.DeviceS.getUniqueId(context);
        if (TextUtils.isEmpty(deviceID)) {
            if (!TextUtils.isEmpty(deviceId))
                deviceID = deviceId;
            else if (!TextUtils.isEmpty(macAddress) && !"02:00:00:00:00:00".equals(macAddress))
                deviceID = macAddress;
            else if (!TextUtils.isEmpty(androidId))
                deviceID = androidId;
            else
                deviceID = "0";
            YLog.info(this, "device id: %s ", deviceID);
            SharedPrefHelper.DeviceS.saveUniqueId(context, deviceID);
        }
        return deviceID;
    }
}
