package com.ixlelor.tools;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备信息：电话服务、IMEI、兜底设备id、剩余内存与存储
 */
public class DeviceInfoUtils {

    private static final String PREFS_NAME = "IxlelorDevice";
    private static final String KEY_FALLBACK_ID = "fallback_id";

    private DeviceInfoUtils() {
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        if (context == null) {
            return null;
        }
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * IMEI，API 29起系统不再提供，返回空串
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        TelephonyManager manager = getTelephonyManager(context);
        if (manager == null) {
            return "";
        }
        String imei;
        try {
            imei = manager.getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
        return imei == null ? "" : imei.trim();
    }

    /**
     * 本应用首次生成并保存的随机id，取不到其他设备标识时使用
     */
    public static synchronized String getFallbackId(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_FALLBACK_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_FALLBACK_ID, id).apply();
        }
        return id;
    }

    /**
     * 可用内存，单位MB
     */
    public static long getRemainMemory() {
        Context context = com.ixlelor.core.FqlPaySDK.getContext();
        if (context == null) {
            return 0;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem / (1024 * 1024);
    }

    /**
     * 数据分区可用空间，单位MB
     */
    public static long getRemainStorage() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return stat.getAvailableBytes() / (1024 * 1024);
        } catch (Throwable e) {
            return 0;
        }
    }
}
