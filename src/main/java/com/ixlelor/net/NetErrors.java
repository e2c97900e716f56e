package com.ixlelor.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 网络错误包装与网络状态查询
 */
public class NetErrors {

    public static final int ERROR_NO_NETWORK = 1001;
    public static final int ERROR_TIMEOUT = 1002;
    public static final int ERROR_UNKNOWN = 1003;
    public static final int ERROR_PARSE = 1004;

    /**
     * 把任意异常转成 NetworkException
     *
     * @param report 是否记录到网络日志
     */
    public static NetworkException wrapError(Throwable throwable, boolean report) {
        NetworkException ne;
        if (throwable instanceof NetworkException) {
            ne = (NetworkException) throwable;
        } else if (throwable instanceof SocketTimeoutException) {
            ne = new NetworkException(ERROR_TIMEOUT, "网络请求超时", throwable);
        } else if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            ne = new NetworkException(ERROR_NO_NETWORK, "网络连接失败，请检查网络", throwable);
        } else if (throwable instanceof JSONException) {
            ne = new NetworkException(ERROR_PARSE, "数据解析失败", throwable);
        } else {
            String msg = throwable == null ? "unknown" : String.valueOf(throwable.getMessage());
            ne = new NetworkException(ERROR_UNKNOWN, msg, throwable);
        }
        if (report) {
            NetLog.log("request failed", ne.getErrorCode() + " " + ne.getMessage());
        }
        return ne;
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * @return wifi / 2g / 3g / 4g / mobile / none
     */
    public static String getNetType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5g";
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    return "mobile";
                default:
                    return "3g";
            }
        }
        return "other";
    }

    public static String getCarrierName(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? "" : String.valueOf(tm.getNetworkOperatorName());
        } catch (Throwable e) {
            return "";
        }
    }

    @SuppressLint("MissingPermission")
    public static String getWifiSsid(Context context) {
        WifiInfo info = getWifiConnection(context);
        if (info == null || info.getSSID() == null) {
            return "";
        }
        return info.getSSID().replace("\"", "");
    }

    /**
     * @return "ssid,bssid"，取不到时为空串
     */
    @SuppressLint("MissingPermission")
    public static String getWifiInfo(Context context) {
        WifiInfo info = getWifiConnection(context);
        if (info == null) {
            return "";
        }
        String bssid = info.getBSSID() == null ? "" : info.getBSSID();
        return getWifiSsid(context) + "," + bssid;
    }

    /**
     * @return {宽, 高}，单位像素
     */
    public static int[] getScreenSize(Context context) {
        if (context == null) {
            return new int[]{0, 0};
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    @SuppressLint("MissingPermission")
    private static NetworkInfo getActiveNetwork(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Throwable e) {
            return null;
        }
    }

    @SuppressLint("MissingPermission")
    private static WifiInfo getWifiConnection(Context context) {
        if (context == null) {
            return null;
        }
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wm == null ? null : wm.getConnectionInfo();
        } catch (Throwable e) {
            return null;
        }
    }
}
