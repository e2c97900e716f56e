/*
 * Holds, per host key, the addresses already found usable, and serves as the cached side of
 * resolution. A host's Addresses entry is created lazily under LOCK the first time addresses are
 * added, then filled outside the lock. A lookup on an unknown host returns a new empty list, so
 * getAddresses never returns null.
 */
package com.lorlanex.android.highavailable.dns;

import android.text.TextUtils;

import com.lorlanex.android.highavailable.log.HALog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缓存中的可用地址 ip:port
 */
public class CacheAddress {
    private final static String TAG = "CacheAddress";

    private final static Object LOCK = new Object();

    /**
     * map 的 key 为 hostname/ip
     * map 的 value 为 hostname/ip 对应可用的 ip:port 列表
     */
    private static Map<String, Addresses> caches = new HashMap<>();

    /**
     * 为 hostname 或 ip 添加对应的可用地址
     * @param host hostname
     * @param addresses 添加的可用地址
     */
    public static void addCache(String host, Collection<? extends String> addresses) {
        // A null or empty host and a null or empty collection are ignored, so this method never
        // creates an entry for a host without addresses.
        if (TextUtils.isEmpty(host) || addresses == null || addresses.size() == 0) {
            return;
        }
        HALog.info(TAG, "add cache " + host + ", " + TextUtils.join(",", addresses.toArray()));

        Addresses cached;
        // Lookup and insertion share one lock, so two concurrent first adds for the same host fill
        // a single Addresses instead of one replacing the other.
        synchronized (LOCK) {
            cached = caches.get(host);
            if (cached == null) {
                cached = new Addresses();
                caches.put(host, cached);
            }
        }
        cached.addAll(addresses);
    }

    public static List<String> getAddresses(String host) {
        final Addresses address = caches.get(host);
        return address != null ? address.getAddresses() : new ArrayList<>();
    }

    /**
     * Returns the earliest-added cached address, or null when the host has none.
     */
    public static String getFirstAddress(String host) {
        final List<String> address = getAddresses(host);
        if (address != null && address.size() > 0) {
            return address.get(0);
        }
        return null;
    }

    public static void removeAddress(String host, String address) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(address)) {
            return;
        }
        HALog.info(TAG, "remove cache " + host + ", " + address);

        Addresses addresses = caches.get(host);
        if (addresses != null) {
            addresses.remove(address);
        }
    }

    public static void removeHost(String host) {
        synchronized (LOCK) {
            caches.remove(host);
        }
    }

    public static void clear() {
        caches.clear();
    }

}
