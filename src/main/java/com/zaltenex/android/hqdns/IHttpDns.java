/*
 * Declares the DNS service behind HQDns: single-IP and IP-list lookups, preresolution, per-domain
 * cache clearing and the cache lifetime. HQDns sets that lifetime once, right after it builds the
 * service.
 */
package com.zaltenex.android.hqdns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface IHttpDns {

    void preResolve(String domain);

    String getIp(String domain);

    @Nullable
    String getIpIfAllowed(@NonNull String domain);

    @Nullable String lookupIp(@NonNull String host);

    String getResolvedIp(String host);


    /**
     *
     * @param ttl 单位为毫秒
     */
    void setCacheTimeout(long ttl);

    void clearCache(String domain);

    void setPreResolveHosts(List<String> me);

    @Nullable List<String> getIps(@NonNull String host);

    @Nullable List<String> getCachedIps(@NonNull String host);
}
