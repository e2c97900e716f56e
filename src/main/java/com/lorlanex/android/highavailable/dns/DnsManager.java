package com.lorlanex.android.highavailable.dns;

import android.text.TextUtils;

import com.lorlanex.android.highavailable.log.HALog;

import java.util.ArrayList;
import java.util.List;

public class DnsManager {

    private final static String TAG = "DnsManager";

    private static Dns resolver;

    static {
        // Default resolver. setResolver replaces it for all later calls.
        resolver = new HuanqiuDns();
    }

    public static void setResolver(Dns dns) {
        resolver = dns;
    }

    /**
     * 优先从本地缓存获取可用的 ip:port 列表中的第一个，当没有缓存且是脏 host 时，才会执行解析操作
     * @param host hostname
     * @return 优先返回本地缓存获取可用的 ip 列表中的第一个
     */
    public static String getFirstAddress(String host) {
        // Returns null when nothing is cached and nothing usable was resolved.
        final List<String> address = getAddresses(host);
        if (address != null && address.size() > 0) {
            return address.get(0);
        }
        return null;
    }

    /**
     * 优先从本地缓存获取可用的 ip 列表，当有缓存时，返回缓存值
     * 没有缓存时，仅对脏 host 执行解析
     * @param host hostname
     * @return host 对应可用的 ip 地址
     */
    public static List<String> getAddresses(String host) {
        return resolveAddresses(host, false);
    }

    /**
     * 获取 host 的 ip，当有本地缓存的可用 ip 列表时，优先返回，否则请求 HttpDns 获取 ip 列表
     * @param host hostname
     * @param force
     *  1、force 为 true 时，没有本地缓存的可用 ip 列表则强制进行 httpDns 解析
     *  2、force 为 false 时，会优先返回本地缓存的可用 ip 列表，如果没有缓存，且是脏地址，则进行 httpDns 解析
     * @return host 对应可用的 ip 地址
     */
    public static List<String> resolveAddresses(String host, boolean force) {
        // 优先从本地缓存获取验证过的可用地址
        List<String> address = CacheAddress.getAddresses(host);
        // 如果本地缓存中有 clean 地址，则直接返回，不执行任何其他操作
        if (address != null && address.size() > 0) {
            return address;
        }
        // 如果是强制解析，或没有本地 clean 缓存，且是 dirty host
        if (force || DirtyHost.isDirty(host)) {
            // Only reached on a cache miss. A non-forced lookup of a clean host never calls the
            // resolver.
            address = resolver.resolveAll(host);
            HALog.info(TAG, "got address from httpdns "
                    + host + ", " + (address!=null?TextUtils.join(",", address):""));
            if (address != null) {
                // 解析结果可能不可修改，复制后再过滤
                address = new ArrayList<>(address);
                // 过滤掉已经是脏地址的数据
                List<String> dirtyAddresses = new ArrayList<>();
                for (String addr: address) {
                    if (DirtyAddress.isDirty(host, addr)) {
                        dirtyAddresses.add(addr);
                    }
                }
                // Example: if [a, b] is resolved and b is dirty for this host, only [a] is kept
                // and cached. If every address is dirty, nothing is cached and an empty list is
                // returned.
                address.removeAll(dirtyAddresses);

                // 将 clean 的可用地址缓存起来
                if (address.size() > 0) {
                    CacheAddress.addCache(host, address);
                }
            }
        }

        // This is the cached list itself on a hit, null if the resolver returned null, or an empty
        // list when no resolution was attempted.
        return address;
    }

}
