/*
 * Builds and caches one device description JSONObject for report uploads. The first call fills
 * every field, including root status, build data, app and SDK versions, device ids, carrier,
 * screen size and network. Later calls update only the fields that can change: the clue id, the
 * location placeholders, the user ids, the network type and the Wi-Fi name. They then return the
 * same shared object, so earlier callers also see the update. The method is synchronized so the
 * build and updates do not interleave.
 */
package com.ixlelor.report;

import android.content.Context;
import android.os.Build;

import com.ixlelor.base.DeviceIdManager;
import com.ixlelor.base.UserInfoManager;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.b.ErrorReporter;
import com.ixlelor.net.NetErrors;
import com.ixlelor.tools.DeviceUtils2;
import com.ixlelor.tools.PhoneInfo;

import org.json.JSONObject;

public class DeviceInfo2 {

    /**
     * Shared cached object; null until the first build has finished.
     */
    private static JSONObject deviceInfo;

    public static synchronized JSONObject getDeviceInfo() {

        JSONObject partial = null;
        try {
            Context context = FqlPaySDK.getContext();

            if (deviceInfo == null) {
                // partial tracks the object while the first build runs, so a failure partway can
                // be detected in the catch block.
                deviceInfo = partial = new JSONObject();

                deviceInfo.put("device_root", (DeviceUtils2.isDeviceRooted()) ? 1 : 0);

                deviceInfo.put("device_system", "Android");

                deviceInfo.put("clue_id", PhoneInfo.getClueId());

                deviceInfo.put("device_system_version", Build.VERSION.RELEASE);

                deviceInfo.put("device_model", Build.MODEL);

                deviceInfo.put("device_brand", Build.BRAND);

                deviceInfo.put("app_id", context.getPackageName());

                deviceInfo.put("platform", context.getPackageName());

                deviceInfo.put("user_id", UserInfoManager.getInstance().getUserId());

                deviceInfo.put("uid", UserInfoManager.getInstance().getUserId());

                deviceInfo.put("app_version", FqlPaySDK.getAppVersionName());

                deviceInfo.put("app_channel", FqlPaySDK.getChannelCode());

                // 经度
                deviceInfo.put("longitude", "");

                // 纬度
                deviceInfo.put("latitude", "");

                deviceInfo.put("fs_channel", "");

                deviceInfo.put("sdk_version", FqlPaySDK.getSDKVersionName());

                deviceInfo.put("mac_id", DeviceUtils2.getDeviceId(context));

                deviceInfo.put("imei", (DeviceIdManager.getInstance().getStoreImei()));

                deviceInfo.put("local_tel", PhoneInfo.getPhoneNumber(context));

                // 运营商
                deviceInfo.put("carrier_name", NetErrors.getCarrierName(context));

                // Written as size[0]*size[1]; for example, [1080, 2340] gives "1080*2340".
                int[] size = NetErrors.getScreenSize(context);

                deviceInfo.put("screen_size", size[0] + "*" + size[1]);

                String netType = NetErrors.getNetType(context);
                deviceInfo.put("net_type", netType);
                // The Wi-Fi name is looked up only when the network type is "wifi" (any case);
                // otherwise it is set to empty.
                if ("wifi".equalsIgnoreCase(netType)) {
                    deviceInfo.put("wifi_ssid", NetErrors.getWifiSsid(context));
                } else {
                    deviceInfo.put("wifi_ssid", "");
                }
                // Clearing partial marks the build as complete, so the catch block will not
                // discard the cache.
                partial = null;

            } else {
                // Refresh path: it mutates the cached object in place rather than building a new
                // one.
                deviceInfo.put("clue_id", PhoneInfo.getClueId());

                deviceInfo.put("fs_channel", "");

                // 经度
                deviceInfo.put("longitude", "");

                // 纬度
                deviceInfo.put("latitude", "");

                deviceInfo.put("user_id", UserInfoManager.getInstance().getUserId());

                deviceInfo.put("uid", UserInfoManager.getInstance().getUserId());

                String netType = NetErrors.getNetType(context);
                deviceInfo.put("net_type", netType);
                if ("wifi".equalsIgnoreCase(netType)) {
                    deviceInfo.put("wifi_ssid", NetErrors.getWifiSsid(context));
                } else {
                    deviceInfo.put("wifi_ssid", "");
                }
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().logThrowable(90170001, e, 17);
            // A failed first build clears the cache, so the next call starts over, and returns the
            // half-filled object. A failed refresh keeps the cache with whatever fields were
            // already updated.
            if (partial != null) {
                deviceInfo = null;
                return partial;
            }
        }
        return deviceInfo;
    }
}
