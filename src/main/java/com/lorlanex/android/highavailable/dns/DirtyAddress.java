/*
 * Tracks, per host key, addresses marked unusable, so resolution can filter them out of fresh
 * results. Marks are recorded only while the device reports a network connection, so failures seen
 * while offline do not mark addresses. A host with no entry counts as having no dirty addresses.
 */
package com.lorlanex.android.highavailable.dns;

import com.lorlanex.android.highavailable.HighAvailable;
import com.lorlanex.android.highavailable.log.HALog;
import com.lorlanex.android.highavailable.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * hostname 或 ip:port 脏列表管理
 */
public class DirtyAddress {

    private final static String TAG = "DirtyAddress";

    private final static Object LOCK = new Object();

    /**
     * map 的 key 为 hostname或ip
     * map 的 value 为 hostname/ip 对应的不可用的 ip:port 列表
     */
    private static Map<String, Addresses> dirtyAddresses = new HashMap<>();

    public static boolean isDirty(String host, String address) {
        Addresses addresses = dirtyAddresses.get(host);
        if (addresses == null) {
            return false;
        }
        return addresses.contains(address);
    }

    public static void removeDirtyAddress(String host, String address) {
        HALog.warn(TAG, "remove dirty address " + host + ", " + address);

        Addresses addresses = dirtyAddresses.get(host);
        if (addresses != null) {
            addresses.remove(address);
        }
    }

    /**
     * Example: when this is called offline, it returns after a debug log and isDirty(host,
     * address) stays false.
     */
    public static void addDirtyAddress(String host, String address) {
        if (!NetworkUtils.isNetworkConnected(HighAvailable.getContext())) {
            HALog.debug(TAG, "network is not connected, ignore add dirty address " + host + ", " + address);
            return;
        }

        HALog.warn(TAG, "add dirty address " + host + ", " + address);

        Addresses addresses;
        // The per-host Addresses is created under LOCK so concurrent first marks share one entry;
        // the add itself runs after the lock and relies on Addresses.add for its own
        // synchronization and duplicate check.
        synchronized (LOCK) {
            addresses = dirtyAddresses.get(host);
            if (addresses == null) {
                addresses = new Addresses();
                dirtyAddresses.put(host, addresses);
            }
        }
        addresses.add(address);
    }

    public static void clear() {
        dirtyAddresses.clear();
    }

}
