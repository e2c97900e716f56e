/*
 * A single, eagerly created facade over one IHttpDns instance, which the first init call builds,
 * plus a list of host names kept out of lookup. preResolve, every lookup method and
 * setPreResolveHosts do nothing or return null until init has run, so init must come first. Only
 * addExcludedHost and isExcluded work before init.
 */
package com.zaltenex.android.hqdns;

import android.content.Context;

import com.zaltenex.android.hqdns.impl.HttpDnsImpl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class HQDns {
    private static HQDns INSTANCE = new HQDns();
    private IHttpDns httpDns;
    /**
     * Matched with equals, so a host is excluded only by its exact string; duplicate entries are
     * allowed.
     */
    private List<String> excludedHosts = new ArrayList(2);
    
    private HQDns() { }

    public static HQDns getInstance() {
        return INSTANCE;
    }

    public void preResolve(String host) {
        if (httpDns != null && !excludedHosts.contains(host)) {
            httpDns.preResolve(host);
        }
    }

    /**
     * Unlike the other lookups, this one does not check the excluded hosts.
     */
    public synchronized String getIp(String host) {
        return httpDns == null ? null : httpDns.getIp(host);
    }

    public String getIpIfAllowed(String host) {
        if (httpDns != null && !excludedHosts.contains(host)) {
            return httpDns.getIpIfAllowed(host);
        }
        return null;
    }

    public String getLookupIp(String host) {
        if (httpDns != null && !excludedHosts.contains(host)) {
            return httpDns.lookupIp(host);
        }
        return null;
    }

    public String getResolvedIp(String host) {
        if (httpDns != null && !excludedHosts.contains(host)) {
            return httpDns.getResolvedIp(host);
        }
        return null;
    }

    public boolean isExcluded(String host) {
        return excludedHosts.contains(host);
    }

    public void init(Context context, OkHttpClient okHttpClient,
                     String account, String secret) {
        // Later init calls are ignored, credentials included. The default cache timeout is 10 × 60
        // × 1,000 = 600,000 ms, or ten minutes.
        if (httpDns == null) {
            httpDns = new HttpDnsImpl(context, okHttpClient, account, secret);
            httpDns.setCacheTimeout(10 * 60 * 1_000);
        }
    }

    public void init(Context context, OkHttpClient okHttpClient,
                     String account, String secret, long cacheTimeout) {
        if (httpDns == null) {
            httpDns = new HttpDnsImpl(context, okHttpClient, account, secret);
            httpDns.setCacheTimeout(cacheTimeout);
        }
    }

    public void addExcludedHost(String host) {
        excludedHosts.add(host);
    }

    /**
     * Hosts passed before init are dropped, not kept for later.
     */
    public void setPreResolveHosts(List<String> hosts) {
        if (httpDns != null) {
            httpDns.setPreResolveHosts(hosts);
        }
    }
}
