package com.zaltenex.edu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.zaltenex.ghost.app.App;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备与课堂设置信息：设备型号、系统、网络、屏幕，以及当前摄像头、麦克风、画面尺寸与帧率，供统计上报
 */
public class DevSettingInfo {

    /**
     * Fields hold the last values set and are read back by getSystemStatus.
     */
    private static DevSettingInfo instance;

    private boolean cameraStatus;
    private boolean microphoneStatus;
    private int screenWidth;
    private int screenHeight;
    private int displayFps;

    /**
     * Synchronized so two first callers cannot create two instances.
     */
    public static synchronized DevSettingInfo getInstance() {
        if (instance == null) {
            instance = new DevSettingInfo();
        }
        return instance;
    }

    public void setCameraStatus(boolean open) {
        this.cameraStatus = open;
    }

    public void setMicrophoneStatus(boolean open) {
        this.microphoneStatus = open;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setDisplayFps(int displayFps) {
        this.displayFps = displayFps;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * ANDROID_ID, or "" before App.init.
     */
    public String getDeviceId() {
        Context context = App.getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Hardware address of wlan0 as aa:bb:..., or "" when the system does not expose it.
     */
    public String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only wlan0 is read; if no interface matches, the loop ends and "" is returned.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Masking with 0xff keeps bytes above 127 from printing as negative; 0x0A
                    // becomes 0a.
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Any failure, including a null interface list, ends in "" rather than propagating.
            CLog.logError("DevSettingInfo", "read mac fail: " + e.getMessage());
        }
        return "";
    }

    /**
     * ConnectivityManager.TYPE_* of the active network, or -1 when offline or unknown.
     */
    public int getNetworkType() {
        Context context = App.getContext();
        if (context == null) {
            return -1;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as offline.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    /**
     * Screen diagonal in inches, or 0 before App.init.
     */
    public float getScreenSize() {
        Context context = App.getContext();
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels over dots per inch give inches per axis: 1080 px and 2340 px at 400 dpi give 2.7
        // and 5.85 in, a diagonal of about 6.44 in.
        double width = dm.widthPixels / (double) dm.xdpi;
        double height = dm.heightPixels / (double) dm.ydpi;
        return (float) Math.sqrt(width * width + height * height);
    }

    /**
     * Everything above as one JSON object, for the metrics service's status queries.
     */
    public String getSystemStatus() {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceModel", getDeviceModel());
            json.put("deviceBrand", getDeviceBrand());
            json.put("osVersion", getOsVersion());
            json.put("networkType", getNetworkType());
            json.put("screenSize", getScreenSize());
            // Getter values are computed at call time; these fields are the last values set, 0 or
            // false if never set.
            json.put("screenWidth", screenWidth);
            json.put("screenHeight", screenHeight);
            json.put("camera", cameraStatus);
            json.put("microphone", microphoneStatus);
            json.put("displayFps", displayFps);
        } catch (JSONException e) {
            CLog.logError("DevSettingInfo", "build status fail: " + e.getMessage());
        }
        return json.toString();
    }
}
