/*
 * Answers connectivity questions from ConnectivityManager and TelephonyManager: whether any
 * network is connected or connecting, whether the app process is in the background, which class of
 * network is active, and which operator is reported. Two classifications exist side by side:
 * getNetType maps subtypes to NetType values with explicit checks, while getNetworkType maps them
 * to small integer codes through the static subtype sets. It also converts IPv4 addresses between
 * bytes, ints and dotted text, and anchors a clock at class load so that elapsed and wall-clock
 * estimates follow elapsedRealtime.
 */
package app.sdk.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.util.HashSet;
import java.util.List;

import sg.bigo.opensdk.NetType;
import sg.bigo.opensdk.utils.Log;

public class NetworkUtils2 {
    /**
     * Besides the 3G subtypes, this set also holds the 4G subtypes added below, so getNetworkType
     * reports all of them as code 3. Both sets are filled once in the static block and only read
     * afterwards.
     */
    public static final HashSet<Integer> subtypes3G = new HashSet<Integer>();
    public static final HashSet<Integer> subtypes2G = new HashSet<Integer>();
    static {
        subtypes2G.add(android.telephony.TelephonyManager.NETWORK_TYPE_GPRS);
        subtypes2G.add(android.telephony.TelephonyManager.NETWORK_TYPE_EDGE);
        subtypes2G.add(android.telephony.TelephonyManager.NETWORK_TYPE_CDMA);
        subtypes2G.add(android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT);
        subtypes2G.add(android.telephony.TelephonyManager.NETWORK_TYPE_IDEN);
        subtypes2G.add(android.telephony.TelephonyManager.NETWORK_TYPE_GSM);

        // the followings are standard 3G
        subtypes3G.add(android.telephony.TelephonyManager.NETWORK_TYPE_UMTS);
        subtypes3G.add(android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0);
        subtypes3G.add(android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A);
        subtypes3G.add(android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA);
        subtypes3G.add(android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA);
        subtypes3G.add(android.telephony.TelephonyManager.NETWORK_TYPE_HSPA);
        subtypes3G.add(android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B);
        subtypes3G.add(android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD);
        subtypes3G.add(android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP);
        subtypes3G.add(android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA);

        // the followings are 4G
        subtypes3G.add(android.telephony.TelephonyManager.NETWORK_TYPE_LTE);
        subtypes3G.add(android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN);
        subtypes3G.add(19);
    }

    /**
     * Captured together at class load as one anchor pair, which the two clock methods at the end
     * measure against.
     */
    public static final Long startTimeMillis = System.currentTimeMillis();
    public static final Long startElapsedMillis = SystemClock.elapsedRealtime();

    /**
     * Checks mobile, then Wi-Fi, then the active network, and returns true on the first that is
     * connected. A lookup that throws is logged and counts as not connected, so the next source is
     * still tried.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        NetworkInfo networkInfo = null;
        try {
            networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        } catch (Exception e) {
            Log.error("u", "get mobile network info failed", e);
        }
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }

        networkInfo = null;
        try {
            networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception e) {
            Log.error("u", "get wifi network info failed", e);
        }
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }

        networkInfo = null;
        try {
            networkInfo = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            Log.error("u", "get active network info failed", e);
        }

        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isConnectingOrConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        // From Lollipop on, every network is scanned and that result is final: an exception or no
        // connected network returns false without trying the per-type lookups below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Network[] nts = cm.getAllNetworks();
                if (nts != null) {
                    for (Network it : nts) {
                        final NetworkInfo networkInfo = cm.getNetworkInfo(it);
                        if (networkInfo == null) continue;
                        if (networkInfo.isConnectedOrConnecting()) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                Log.error("u", "get allNetworks network info failed", e);
            }
            return false;
        }

        // Older releases follow the same three-step order as isConnected but also accept a
        // connection that is still being set up.
        NetworkInfo networkInfo = null;
        try {
            networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        } catch (Exception e) {
            Log.error("u", "get mobile network info failed", e);
        }
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }

        networkInfo = null;
        try {
            networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception e) {
            Log.error("u", "get wifi network info failed", e);
        }
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }

        networkInfo = null;
        try {
            networkInfo = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            Log.error("u", "get active network info failed", e);
        }

        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }


    /**
     * Matches the entry whose process name equals the package name. Any importance other than
     * foreground, visible included, counts as background. A null list or no matching entry returns
     * false, so an unknown state reads as foreground.
     */
    public static Boolean isAppInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> rapInfos = manager
                .getRunningAppProcesses();
        if (rapInfos == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo rap : rapInfos) {
            if (rap.processName.equals(context.getPackageName())) {
                return rap.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static Short getNetType(Context context) {
        // Stays Unavailable when there is no active network, for types other than Wi-Fi and
        // mobile, and when any call throws.
        Short result = NetType.Unavailable.getType();
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager
                        .getActiveNetworkInfo();
                if (networkInfo != null) {
                    int type = networkInfo.getType();
                    switch (type) {
                        case ConnectivityManager.TYPE_WIFI:
                            result = NetType.Wifi.getType();
                            break;
                        case ConnectivityManager.TYPE_MOBILE:
                            int subtype = networkInfo.getSubtype();
                            if (subtype == android.telephony.TelephonyManager.NETWORK_TYPE_GPRS // 1
                                || subtype == android.telephony.TelephonyManager.NETWORK_TYPE_EDGE // 2
                                || subtype == android.telephony.TelephonyManager.NETWORK_TYPE_CDMA // 4
                                || subtype == android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT // 7
                                || subtype == android.telephony.TelephonyManager.NETWORK_TYPE_IDEN // 11
                                || subtype == android.telephony.TelephonyManager.NETWORK_TYPE_GSM // 16
                            ) {
                                result = NetType._2G.getType();
                            } else if (subtype == android.telephony.TelephonyManager.NETWORK_TYPE_UMTS // 3
                                    || subtype == android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0 // 5
                                    || subtype == android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A // 6
                                    || subtype == android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA // 8
                                    || subtype == android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA // 9
                                    || subtype == android.telephony.TelephonyManager.NETWORK_TYPE_HSPA // 10
                                    || subtype == android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B // 12
                                    || subtype == android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD // 14
                                    || subtype == android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP // 15
                                    || subtype == android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA) {
                                result = NetType._3G.getType();
                            } else if (subtype == android.telephony.TelephonyManager.NETWORK_TYPE_LTE) {
                                result = NetType._4G.getType();
                            } else if (subtype == android.telephony.TelephonyManager.NETWORK_TYPE_NR) {
                                result = NetType._5G.getType();
                            } else {
                                // Any mobile subtype not listed above, unknown ones included, is
                                // reported as _4G, whereas getNetworkType returns 5 for it.
                                result = NetType._4G.getType();
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            Log.error("u", "get active network info failed", e);
        }
        return result;
    }

    /**
     * Returns what TelephonyManager reports. Any exception, including one from a null service, is
     * logged and leaves the empty string.
     */
    public static String getNetworkOperator2(Context context) {
        String result = "";
        try {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            result = tManager.getNetworkOperator();
        } catch (Exception ex) {
            Log.error("u", "get network operator failed", ex);
        }
        return result;
    }

    // 1 - wifi, 2 - 2G, 3 - 3G/4G, 5 - unknown
    public static int getNetworkType(Context context) {
        // No service, no active network, a type that is neither Wi-Fi nor mobile, or an unlisted
        // mobile subtype all give 5; a lookup that throws is logged and also ends as 5.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return 5;

        NetworkInfo networkInfo = null;
        try {
            networkInfo = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            Log.error("u", "get active network info failed", e);
        }
        if (networkInfo != null) {
            int netType = networkInfo.getType();
            if (netType == ConnectivityManager.TYPE_WIFI) {
                return 1;
            } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                int subType = networkInfo.getSubtype();
                if (subtypes2G.contains(subType)) {
                    return 2;
                } else if (subtypes3G.contains(subType)) {
                    return 3;
                } else {
                    return 5;
                }
            } else {
                return 5;
            }
        } else {
            return 5;
        }
    }

    /**
     * Writes the first four bytes as unsigned decimals joined by dots; & 0xFF turns a byte of -1
     * into 255. Fewer than four bytes give an empty string, and longer arrays such as IPv6
     * addresses are cut to their first four bytes.
     */
    public static String bytesToIp(byte[] addr) {
        StringBuffer buf = new StringBuffer();
        if (addr.length >= 4) {
            for (int i = 0; i <= 3; i++) {
                buf.append(addr[i] & 0xFF);
                if (i < 3) {
                    buf.append(".");
                }
            }
        }
        return buf.toString();
    }

    /**
     * Shifts bind tighter than &, so each term is (ip >>> n) & 0xFF, and the lowest byte is
     * printed first: 0x04030201 prints 1, 2, 3, 4 in that order.
     */
    public static String intToIp(int ip) {
        return (ip & 0xFF) + "." + (0xFF & ip >>> 8)
                + "." + (0xFF & ip >>> 16) + "."
                + (0xFF & ip >>> 24);
    }

    /**
     * Builds a little-endian int from bytes[0..3], the reverse of intToIp's order: {1, 2, 3, 4}
     * gives 0x04030201. Each mask strips the sign extension a negative byte gets when promoted to
     * int. The array must hold at least four bytes.
     */
    public static int bytesToInt(byte[] bytes) {
        int i = bytes[0] & 0x0ff;
        i |= (bytes[1] << 8) & 0x0ff00;
        i |= (bytes[2] << 16) & 0x0ff0000;
        i |= (bytes[3] << 24) & 0x0ff000000;
        return i;
    }

    /**
     * Milliseconds since class load, measured on elapsedRealtime so that changes to the wall clock
     * do not affect it.
     */
    public static Long getElapsedSinceStart() {
        return SystemClock.elapsedRealtime() - startElapsedMillis;
    }

    // wall-clock time estimated from the time captured at class load plus elapsed realtime since then
    public static Long getCurrentTimeMillis() {
        // Example: a wall clock of 1,000,000 and an elapsed time of 5,000 at load, with 8,000
        // elapsed now, give 1,003,000. A later change to the device clock is not reflected.
        return startTimeMillis + SystemClock.elapsedRealtime() - startElapsedMillis;
    }
}
