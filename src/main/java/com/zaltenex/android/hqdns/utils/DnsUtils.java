package com.zaltenex.android.hqdns.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Pattern;

/**
 * Helpers for the HTTP DNS client: recognising literal IP addresses and checking connectivity.
 */
public class DnsUtils {

    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    /**
     * True for a dotted IPv4 address or an IPv6 address (which always contains ':').
     */
    public static boolean isIp(String host) {
        // The IPv6 side only looks for a colon.
        return host != null && (IPV4.matcher(host).matches() || host.indexOf(':') >= 0);
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context or a missing service reports offline instead of throwing.
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
