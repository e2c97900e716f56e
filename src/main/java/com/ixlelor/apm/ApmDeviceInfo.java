/*
 * Builds one JSON object of device, app and account fields and keeps it in a static cache, so
 * every APM report carries the same public block. The first call fills every key, and later calls
 * only rewrite longitude, latitude and uid from NetConfig. The method is synchronized, so the null
 * check and the build run on one thread at a time. Callers get the cached instance itself, so each
 * caller shares, and sees later updates to, the same object.
 */
package com.ixlelor.apm;

import android.os.Build;

import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.net.NetConfig;
import com.ixlelor.net.NetErrors;
import com.ixlelor.b.ErrorReporter;
import com.ixlelor.tools.DeviceUtils2;

import org.json.JSONObject;

class ApmDeviceInfo {
    /**
     * Null until the first successful call to getDeviceInfo, then reused for the life of the
     * process.
     */
    private static JSONObject cachedInfo;

    static synchronized JSONObject getDeviceInfo() {
        try {
            if(cachedInfo == null) {
                cachedInfo = new JSONObject();
                cachedInfo.put("device_root", DeviceUtils2.isDeviceRooted() ? 1 : 0);
                cachedInfo.put("device_system", "Android");
                cachedInfo.put("device_system_version", Build.VERSION.RELEASE);
                cachedInfo.put("device_model", Build.MODEL);
                cachedInfo.put("device_brand", Build.BRAND);
                cachedInfo.put("app_version", FqlPaySDK.getSDKVersionName());
                cachedInfo.put("app_channel", NetConfig.getTimeout() + "");
                cachedInfo.put("longitude", NetConfig.getAccountId());
                cachedInfo.put("latitude", NetConfig.getAccountToken());
                cachedInfo.put("mac_id", NetConfig.getDeviceSerial());
                cachedInfo.put("carrier_name", NetConfig.getDeviceModel());
                int[] screenSize = NetErrors.getScreenSize(NetConfig.getAppContext());
                // Joins the two entries from getScreenSize with "*", e.g. {1080, 2340} becomes
                // "1080*2340".
                cachedInfo.put("screen_size", screenSize[0] + "*" + screenSize[1]);
                cachedInfo.put("uid", NetConfig.getUserId());
                cachedInfo.put("app_id", "com.example.paysdk.android");
                cachedInfo.put("sdk_version", FqlPaySDK.getSDKVersionName());
            } else {
                // Only the values that may change are refreshed on later calls
                cachedInfo.put("longitude", NetConfig.getAccountId());
                cachedInfo.put("latitude", NetConfig.getAccountToken());
                cachedInfo.put("uid", NetConfig.getUserId());
            }
        } catch(Exception e) {
            // If a put throws, the keys written before the failure stay in cachedInfo and that
            // object is still returned.
            ErrorReporter.getInstance().logThrowable(90180001, e, 18);
        }
        return cachedInfo;
    }
}
