package com.ixlelor.device_fingerprint;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ixlelor.base.DeviceIdManager;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.tools.DeviceUtils2;
import com.ixlelor.tools.MD5;
import com.ixlelor.tools.ThreadUtils2;

/**
 * 设备指纹：由设备标识与硬件信息生成，保存在 DeviceIdManager
 */
public class DeviceFingerManager {

    private DeviceFingerManager() {
    }

    /**
     * 确保设备指纹可用，结果在主线程回调
     */
    public static void checkDeviceFinger(final Context context, final FingerCallback callback) {
        // A null context reports the error at once on the calling thread, not on the main thread.
        if (context == null) {
            callback.onError("context is null");
            return;
        }
        // A stored fingerprint is reused, and the callback runs synchronously on the caller's
        // thread.
        if (!TextUtils.isEmpty(DeviceIdManager.getInstance().getDeviceFingerprint())) {
            callback.onResult(true);
            return;
        }
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                // Built on a worker thread; it is stored and reported only on the main thread.
                final String finger = buildFingerprint(context);
                FqlPaySDK.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(finger)) {
                            callback.onError("device fingerprint is empty");
                        } else {
                            DeviceIdManager.getInstance().setDeviceFingerprint(finger);
                            callback.onResult(true);
                        }
                    }
                });
            }
        });
    }

    /**
     * 登录后重新生成设备指纹（设备标识可能已变化）
     */
    public static void verifyDeviceFinger(final Context context) {
        if (context == null) {
            return;
        }
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                String finger = buildFingerprint(context);
                // An empty result keeps the previously stored fingerprint.
                if (!TextUtils.isEmpty(finger)) {
                    DeviceIdManager.getInstance().setDeviceFingerprint(finger);
                }
            }
        });
    }

    private static String buildFingerprint(Context context) {
        try {
            // Fields are joined with "|". Changing their order, the separator or any field changes
            // the fingerprint of every device.
            String source = DeviceUtils2.getDeviceId(context) + "|" + Build.BRAND + "|" + Build.MODEL + "|"
                    + Build.MANUFACTURER + "|" + Build.HARDWARE + "|" + Build.FINGERPRINT + "|" + context.getPackageName();
            return MD5.bytes2HexString(MD5.getRawDigest(source.getBytes("UTF-8")));
        } catch (Throwable e) {
            // Any failure gives "", which both callers treat as no fingerprint.
            return "";
        }
    }
}
