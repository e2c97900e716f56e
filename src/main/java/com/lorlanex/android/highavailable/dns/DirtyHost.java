/*
 * Records hostnames marked dirty, which DnsManager treats as the signal to call its resolver for a
 * host when no cached address exists. The map stores each host as both key and value, so only the
 * presence of the key matters.
 */
package com.lorlanex.android.highavailable.dns;

import android.text.TextUtils;

import com.lorlanex.android.highavailable.HighAvailable;
import com.lorlanex.android.highavailable.log.HALog;
import com.lorlanex.android.highavailable.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * hostname 脏列表管理
 */
public class DirtyHost {

    private final static String TAG = "DirtyHost";

    private final static Object LOCK = new Object();

    /**
     * key 为 hostname
     * value 同为 hostname
     */
    private static Map<String, String> dirtyHosts = new HashMap<>();

    /**
     * A null or empty host is reported clean without touching the map.
     */
    public static boolean isDirty(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return dirtyHosts.containsKey(host);
    }

    public static void removeDirtyHost(String host) {
        HALog.warn(TAG, "remove dirty host " + host);
        synchronized (LOCK) {
            dirtyHosts.remove(host);
        }
    }

    public static void addDirtyHost(String host) {
        // A host is not marked while the network is down, so lookup failures that happen offline
        // do not flag it.
        if (!NetworkUtils.isNetworkConnected(HighAvailable.getContext())) {
            HALog.debug(TAG, "network is not connected, ignore add dirty host " + host);
            return;
        }

        HALog.warn(TAG, "add dirty host " + host);
        synchronized (LOCK) {
            dirtyHosts.put(host, host);
        }
    }

    public static void clear() {
        dirtyHosts.clear();
    }

}
