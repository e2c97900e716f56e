package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

/**
 * 当前网络的类型（WIFI / 2G / 3G / 4G）
 */
public class Network {

    public enum Type {
        /**
         * value is the lowercase text exposed as NetworkInfo.type.
         */
        NONE("none"), WIFI("wifi"), G2("2g"), G3("3g"), G4("4g"), UNKNOWN("unknown");

        public final String value;

        Type(String value) {
            this.value = value;
        }
    }

    public static class NetworkInfo {
        public final Type networkType;
        /** 类型的文字形式，如 "wifi"、"4g" */
        public final String type;

        NetworkInfo(Type networkType) {
            this.networkType = networkType;
            this.type = networkType.value;
        }
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        return new NetworkInfo(getNetworkType(context));
    }

    public static Type getNetworkType(Context context) {
        if (context == null) {
            return Type.NONE;
        }
        ConnectivityManager manager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return Type.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return Type.WIFI;
        }
        // Any connected network that is neither WIFI nor mobile, such as ethernet, reports
        // UNKNOWN.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return Type.UNKNOWN;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return Type.G2;
            // NR is reported as G4 since the enum has no 5G entry.
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return Type.G4;
            // Unlisted mobile subtypes, including unknown ones, are counted as 3G.
            default:
                return Type.G3;
        }
    }
}
