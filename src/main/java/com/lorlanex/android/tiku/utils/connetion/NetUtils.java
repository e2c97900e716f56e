package com.lorlanex.android.tiku.utils.connetion;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态相关工具
 */
public class NetUtils {

    private NetUtils() {
    }

    /**
     * False on a null context, a missing ConnectivityManager or no active network.
     */
    public static boolean isNetConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 网络连接状态
     */
    public enum State {
        CONNECTING, CONNECTED, SUSPENDED, DISCONNECTING, DISCONNECTED, UNKNOWN
    }

    /**
     * context must not be null here, unlike isNetConnected.
     */
    public static State getState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No service and no active network both count as DISCONNECTED.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null) {
            return State.DISCONNECTED;
        }
        // Maps the platform NetworkInfo.State one to one; any other value, the platform's UNKNOWN
        // included, gives UNKNOWN.
        switch (info.getState()) {
            case CONNECTING:
                return State.CONNECTING;
            case CONNECTED:
                return State.CONNECTED;
            case SUSPENDED:
                return State.SUSPENDED;
            case DISCONNECTING:
                return State.DISCONNECTING;
            case DISCONNECTED:
                return State.DISCONNECTED;
            default:
                return State.UNKNOWN;
        }
    }
}
