/*
 * Answers connectivity questions in two ways: by reading ConnectivityManager and TelephonyManager
 * state, and by actively probing a host with a reachability test or a TCP connect. The byte-array
 * and host-name probe overloads first turn their input into an InetAddress, then delegate to the
 * InetAddress version, which owns the socket and its timeout. Probe failures are logged with YLog
 * and reported as false rather than thrown. The probes block, so callers must run them off the
 * main thread.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.yy.android.educommon.log.YLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;

import org.apache.commons.io.IOUtils;

/**
 * 判断网络类的辅助工具
 */
public class NetworkUtil {
    /**
     * Values returned by getNetworkState.
     */
    public static final String NETWORK_OK_WIFI = "IsWifi";
    public static final String NETWORK_OK_3G = "Is3rd";
    public static final String NETWORK_OK_GPRS = "IsGprs";
    public static final String NETWORK_UNAVAILABLE = "UnAvailable";

    /**
     * Both timeouts are in milliseconds and bound each probe step to about three seconds.
     */
    private static final int CONNECT_TIMEOUT = 3000;  // 3 sec
    private static final int REACHABLE_TEST_TIMEOUT = 3000;  // 3 sec

    /**
     * 判断网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {

        // Counts any network reported as CONNECTED, not only the active one; a missing service, a
        // null array or no connected entry gives false.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;

        NetworkInfo[] netinfo = cm.getAllNetworkInfo();
        if (netinfo == null) {
            return false;
        }

        for (int i = 0; i < netinfo.length; i++) {
            if (netinfo[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断wifi是否可用
     *
     * @param context
     * @return
     */
    public static boolean isWifiActive(Context context) {
        // Checks only the type of the active network, not whether it is connected; no active
        // network gives false. isMobileNetwork below applies the same test for TYPE_MOBILE.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return (info != null && info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * 判断移动网络
     *
     * @param context
     * @return
     */
    public static boolean isMobileNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * 判断当前移动网络是否为快速网络
     *
     * @param context
     * @return
     */

    public static boolean isFastMobileNetwork(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Maps the radio technology to fast or slow; any type not listed, including constants
        // added in later SDKs, falls to the default and returns false.
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return false; // ~ 50-100 kbps
            case TelephonyManager.NETWORK_TYPE_CDMA: // ~ 14-64 kbps
                return false;
            case TelephonyManager.NETWORK_TYPE_EDGE: // ~ 50-100 kbps
                return false;
            case TelephonyManager.NETWORK_TYPE_EVDO_0: // ~ 400-1000 kbps
                return true;
            case TelephonyManager.NETWORK_TYPE_EVDO_A: // ~ 600-1400 kbps
                return true;
            case TelephonyManager.NETWORK_TYPE_GPRS: // ~ 100 kbps
                return false;
            case TelephonyManager.NETWORK_TYPE_HSDPA: // ~ 2-14 Mbps
                return true;
            case TelephonyManager.NETWORK_TYPE_HSPA: // ~ 700-1700 kbps
                return true;
            case TelephonyManager.NETWORK_TYPE_HSUPA: // ~ 1-23 Mbps
                return true;
            case TelephonyManager.NETWORK_TYPE_UMTS: // ~ 400-7000 kbps
                return true;
            case TelephonyManager.NETWORK_TYPE_EHRPD: // ~ 1-2 Mbps
                return true;
            case TelephonyManager.NETWORK_TYPE_EVDO_B: // ~ 5 Mbps
                return true;
            case TelephonyManager.NETWORK_TYPE_HSPAP: // ~ 10-20 Mbps
                return true;
            case TelephonyManager.NETWORK_TYPE_IDEN: // ~25 kbps
                return false;
            case TelephonyManager.NETWORK_TYPE_LTE: // ~ 10+ Mbps
                return true;
            // Unknown
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
            default:
                return false;
        }
    }


    /**
     * InetAddress.getByAddress accepts only 4- or 16-byte arrays; other lengths throw
     * UnknownHostException, which is logged and gives false.
     */
    private static boolean testServerReachable(byte[] ipAddress) {

        boolean isReachable = false;
        InetAddress iAddr;
        try {
            iAddr = InetAddress.getByAddress(ipAddress);
            isReachable = iAddr.isReachable(REACHABLE_TEST_TIMEOUT);
        } catch (UnknownHostException e) {
            YLog.error("Utils",
                    "UnknownHostException in testServerReachable(byte[] ipAddress) "
                            + "ipAddress: " + ipAddress);
        } catch (IOException e) {
            YLog.error(NetworkUtil.class, "clientInit %s, exception %s.", ipAddress, e);
        }

        return isReachable;
    }

    /**
     * getByName may perform a DNS lookup before the reachability test, so the total wait can
     * exceed REACHABLE_TEST_TIMEOUT.
     */
    private static boolean testServerReachable(String addr) {

        boolean isReachable = false;
        InetAddress iAddr;
        try {
            iAddr = InetAddress.getByName(addr);
            isReachable = iAddr.isReachable(REACHABLE_TEST_TIMEOUT);
        } catch (UnknownHostException e) {
            YLog.error("Utils",
                    "UnknownHostException in testServerReachable(String addr) "
                            + "addr: " + addr);
        } catch (IOException e) {
            YLog.error(NetworkUtil.class, "clientInit %s, exception %s.", addr, e);
        }

        return isReachable;
    }

    /**
     * Builds the address without a DNS lookup; a wrong-length array is logged and returns false
     * before any socket is opened.
     */
    public static boolean testServerPortConnectible(byte[] ipAddress, int port) {

        InetAddress iAddr;
        try {
            iAddr = InetAddress.getByAddress(ipAddress);
        } catch (UnknownHostException e) {
            YLog.error("Utils",
                    "UnknownHostException in "
                            + "testServerPortConnectible(byte[] ipAddress, int port), "
                            + "ipAddress: %s, port: %d.", ipAddress, port);
            return false;
        }

        return testServerPortConnectible(iAddr, port);
    }

    /**
     * Resolves the name first; an unresolvable host is logged and returns false without trying the
     * port.
     */
    public static boolean testServerPortConnectible(String addr, int port) {

        InetAddress iAddr;
        try {
            iAddr = InetAddress.getByName(addr);
        } catch (UnknownHostException e) {
            YLog.error("Utils",
                    "UnknownHostException in "
                            + "testServerPortConnectible(String addr, int port) "
                            + "addr: %s, port: %d.", addr, port);

            return false;
        }

        return testServerPortConnectible(iAddr, port);
    }

    /**
     * Returns true only if a TCP connection completes within CONNECT_TIMEOUT; the socket is closed
     * in the finally block whether or not the connect succeeded, so nothing stays open. The port
     * must lie in 0 to 65535, because the InetSocketAddress constructor runs before the try and
     * rejects other values with IllegalArgumentException.
     */
    public static boolean testServerPortConnectible(InetAddress iAddr, int port) {
        Socket skt = new Socket();

        SocketAddress sktAddr = new InetSocketAddress(iAddr, port);
        try {
            skt.connect(sktAddr, CONNECT_TIMEOUT);
        } catch (IOException e) {
            YLog.error(NetworkUtil.class, "testServerPortConnectible(InetAddress, int) "
                            + "clientInit %s, %d exception %s.", iAddr,
                    port, e);
            return false;
        } catch (IllegalArgumentException e) {
            YLog.error(NetworkUtil.class, "testServerPortConnectible(InetAddress, int) clientInit %s, %d exception %s.",
                    iAddr, port, e);
            return false;
        } finally {
            IOUtils.closeQuietly(skt);
        }

        return true;
    }

    public static boolean testNetwork() {

        boolean result = false;
        // Probes a fixed public host on port 80, so the result also depends on DNS and on that
        // host being up.
        result = testServerPortConnectible("www.baidu.com", 80);

        YLog.info(NetworkUtil.class, "Can clientInit to baidu.com: %B", result);

        return result;
    }

    public static String getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo aNet = cm.getActiveNetworkInfo();
            if (aNet != null) {
                // An active network that is not yet connected counts as unavailable.
                if (!aNet.isConnected()) {
                    return NETWORK_UNAVAILABLE;
                }
                int netType = aNet.getType();

                switch (netType) {
                    case ConnectivityManager.TYPE_MOBILE:
                        // Only a subtype named exactly "HSDPA" is reported as 3G; any other mobile
                        // subtype, such as "LTE", is reported as NETWORK_OK_GPRS.
                        if (aNet.getSubtypeName().equals("HSDPA"))
                            return NETWORK_OK_3G;
                        else
                            return NETWORK_OK_GPRS;
                    case ConnectivityManager.TYPE_WIFI:
                        return NETWORK_OK_WIFI;
                }

            }
        }

        // Types other than mobile and Wi-Fi, as well as a missing service or active network, all
        // end here as unavailable.
        return NETWORK_UNAVAILABLE;

    }

    /**
     * Returns the ConnectivityManager TYPE_* constant of the active network, or -1 when the
     * manager or an active network is missing.
     */
    public static int getNetworkType(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            YLog.warn("yy_edu", "conldn't get connectivity manager!");
            return -1;
        }

        NetworkInfo aNet = cm.getActiveNetworkInfo();
        if (aNet != null) {
            return aNet.getType();
        } else
            return -1;
    }

    public static String getMacAddress() {
        return "";
    }
}
