/*
 * Resolves hostnames to IP addresses through two tiers: an in-memory map holding one chosen IP per
 * host with an expiry time, and the ICache list of remaining IPs, with the IHostResolver as the
 * network fallback. Every method that picks an IP removes the first entry of the cached list and
 * saves the rest back. Each pick therefore uses up one IP, and a later pick, after the memory
 * entry expires or is cleared, moves on to the next backup. getIps, lookupIp and preResolve only
 * start an asynchronous fetch on a miss and return nothing. getResolvedIp and getCachedIps call
 * resolve, which blocks on the network.
 */
package com.zaltenex.android.hqdns.impl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltenex.android.hqdns.CacheImpl;
import com.zaltenex.android.hqdns.ICache;
import com.zaltenex.android.hqdns.IHostResolver;
import com.zaltenex.android.hqdns.IHttpDns;
import com.zaltenex.android.hqdns.internal.HostResolverImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 1. support preresolve
 * 2. ip list to support pick backup ip
 */

public class HttpDnsImpl implements IHttpDns {
    private static final String TAG = "HttpDns";
    /**
     * One picked IP per hostname, checked before the ICache list; entries are dropped when expired
     * or by clearCache.
     */
    private Map<String, ResolveHost> hostCache = Collections.synchronizedMap(new HashMap<>(0));
    private IHostResolver resolver;
    private ICache cache;
    /**
     * Lifetime in milliseconds added to the clock when a memory entry is created; the default of 0
     * makes an entry expire as soon as the clock passes its creation millisecond.
     */
    private long timeOffset;

    public HttpDnsImpl(Context context, OkHttpClient client, String version, String appId) {
        cache = new CacheImpl(context);
        // Allows the resolver at most 3 attempts per retry cycle, and shares this cache with it so
        // asynchronous results land where the lookups read.
        resolver = new HostResolverImpl(context, client, version, appId, 3, cache);
    }

    private long currentTimeWithOffset() {
        return System.currentTimeMillis() + timeOffset;
    }

    public static class ResolveHost {
        String host;
        String ip;
        long expiredTime;

        public ResolveHost() {
        }

        public ResolveHost(String host, String ip, long expiredTime) {
            this.host = host;
            this.ip = ip;
            this.expiredTime = expiredTime;
        }

        public boolean isExpired() {
            // expiredTime already includes timeOffset, so this compares against the raw clock; an
            // entry created at t=1000 with a 60000 ms timeout expires once the clock passes 61000.
            return System.currentTimeMillis() > expiredTime;
        }

        public static ResolveHost create(String host, String ip, long expiredTime) {
            return new ResolveHost(host, ip, expiredTime);
        }

        @Override
        public String toString() {
            return "ResolveHost{" +
                    "host='" + host + '\'' +
                    ", ip='" + ip + '\'' +
                    ", expiredTime=" + expiredTime +
                    '}';
        }
    }

    @Nullable
    @Override
    public List<String> getIps(@NonNull String hostname) {
        // Returns the whole cached list without consuming an IP; on a miss it only starts a
        // background fetch, so the caller must ask again later.
        List<String> ips = cache.getCachedIps(hostname);
        if (ips != null && ips.size() > 0) {
            return ips;
        }
        resolver.preResolve(hostname);
        return null;
    }


    @Override
    public void setCacheTimeout(long millisecond) {
        // Only entries created after this call get the new lifetime; existing entries keep their
        // stored expiry.
        timeOffset = millisecond;
    }

    @Nullable
    @Override
    public String lookupIp(@NonNull String hostname) {
        ResolveHost resolveHost = hostCache.get(hostname);
        if (resolveHost != null) {
            if (resolveHost.isExpired()) {
                hostCache.remove(hostname);
            } else {
                return resolveHost.ip;
            }
        }

        List<String> ips = cache.getCachedIps(hostname);
        if (ips == null || ips.size() <= 0) {
            resolver.preResolve(hostname);
            return null;
        } else {
            // Consumes the head of the list: [a, b, c] returns a and leaves [b, c] cached, so the
            // next pick after expiry yields b.
            String ip = ips.remove(0);
            cache.save(hostname, ips);

            hostCache.put(hostname, ResolveHost.create(hostname, ip, currentTimeWithOffset()));
            return ip;
        }
    }

    @Override
    public String getIp(String hostname) {
        // Dropping the memory entry first forces a fresh pick, which moves to the next cached IP
        // or to a new fetch.
        clearCache(hostname);
        return getResolvedIp(hostname);
    }

    @Override
    public String getResolvedIp(String hostname) {
        if (TextUtils.isEmpty(hostname)) {
            return null;
        }

        String hostIp = null;
        ResolveHost resolveHost = hostCache.get(hostname);
        if (resolveHost != null) {
            if (resolveHost.isExpired()) {
                // an expired entry is dropped and the lookup continues below
                hostCache.remove(hostname);
            } else {
                return resolveHost.ip;
            }
        }

        List<String> ipList = cache.getCachedIps(hostname);
        if (ipList == null || ipList.isEmpty()) {
            // Blocking network lookup; it returns null when every attempt fails, and hostIp then
            // stays null.
            ipList = resolver.resolve(hostname);
        }
        if (ipList != null && ipList.size() > 0) {
            hostIp = ipList.remove(0);
            cache.save(hostname, ipList);

            hostCache.put(hostname, (ResolveHost.create(hostname, hostIp, currentTimeWithOffset())));
        }
        return hostIp;
    }

    @Override
    public void preResolve(String hostname) {
        // With no valid cache a background fetch is started; with one, the first IP is moved into
        // memory ahead of time.
        if (!cache.hasValidCache(hostname)) {
            resolver.preResolve(hostname);
        } else {
            List<String> cachedIps = cache.getCachedIps(hostname);
            if (cachedIps != null && cachedIps.size() > 0) {
                // picked first to memory cache
                String ip = cachedIps.remove(0);

                cache.save(hostname, cachedIps);
                hostCache.put(hostname, ResolveHost.create(hostname, ip, currentTimeWithOffset()));
            }
        }
    }

    @Override
    public List<String> getCachedIps(String hostname) {
        if (TextUtils.isEmpty(hostname)) {
            return null;
        }

        List<String> ipList = cache.getCachedIps(hostname);
        if (ipList == null || ipList.size() <= 0) {
            ipList =  resolver.resolve(hostname);
        }
        return ipList;
    }

    @Override
    public void clearCache(String hostname) {
        // Affects only the memory tier; the ICache list is untouched.
        hostCache.remove(hostname);
    }

    @Override
    public void setPreResolveHosts(List<String> hosts) {
        if (hosts != null) {
            for (String host : hosts) {
                preResolve(host);
            }
        }
    }

    @Override
    public String getIpIfAllowed(String hostname) {
        // Never touches the network or starts a fetch, so a miss in both tiers simply yields null.
        String hostIp = null;
        ResolveHost resolveHost = hostCache.get(hostname);
        if (resolveHost != null && !resolveHost.isExpired()) {
            return resolveHost.ip;
        }

        List<String> ipList = cache.getCachedIps(hostname);
        if (ipList != null && ipList.size() > 0) {
            hostIp = ipList.remove(0);
            cache.save(hostname, ipList);
            hostCache.put(hostname, (ResolveHost.create(hostname, hostIp, currentTimeWithOffset())));
            return hostIp;
        }
        return null;
    }
}
