/*
 * Fetches IP lists for hostnames from an HTTP DNS service over plain HTTP, rotating through a
 * fixed list of servers. fetchIps is blocking and retries recursively on the next server after an
 * error. preResolve enqueues a single request and writes the result into the shared ICache. Both
 * paths share retryCount and serverIndex, so attempts from either count toward the same limit and
 * move the same server position. Each request carries version, a timestamp in seconds, appId, the
 * hostname and the MD5 hex of hostname|timestamp as an auth value.
 */
package com.zaltenex.android.hqdns.internal;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.zaltenex.android.hqdns.DnsLog;
import com.zaltenex.android.hqdns.ICache;
import com.zaltenex.android.hqdns.IHostResolver;
import com.zaltenex.android.hqdns.utils.DnsUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HostResolverImpl implements IHostResolver {
    /**
     * Port used when the chosen server is an IP address in fetchIps, and for every server in
     * preResolve.
     */
    private static final int DEFAULT_PORT = 8080;
    private static final String[] SERVER_HOSTS = {
            "httpdns.example",
            "203.0.113.1",
            "203.0.113.2",
            "203.0.113.3",
            "203.0.113.4"
    };

    /**
     * Hostnames with an asynchronous request in flight; key and value are both the hostname, so
     * contains, which checks values, matches the key.
     */
    private ConcurrentHashMap<String, String> pendingHosts = new ConcurrentHashMap<>();

    private String appId;
    private String version;
    private int maxRetry;
    private int retryCount;
    private int serverIndex = 0;
    private ICache cache;
    private Context context;
    private OkHttpClient httpClient;

    public HostResolverImpl(Context context, OkHttpClient client, String version, String appId, int maxRetry, ICache cache) {
        this.version = version;
        this.appId = appId;
        // Guarantees at least one attempt even if 0 or a negative value is passed.
        this.maxRetry = Math.max(maxRetry, 1);
        this.httpClient = client;
        this.context = context;
        this.cache = cache;
    }

    @WorkerThread
    public List<String> resolveSync(String hostname) {
        // Unlike resolve, this returns an empty list instead of null when nothing was fetched.
        List<String> ips = new ArrayList<>(0);
        List<String> netIps = fetchIps(hostname);
        if (netIps != null) {
            ips.addAll(netIps);
        }
        return ips;
    }

    /**
     * 同步从服务器获取ip，失败时换下一个服务器重试
     */
    private List<String> fetchIps(String hostname) {
        // The old value is tested before the increment: with maxRetry 3, counts 0, 1 and 2
        // proceed, and the fourth call sees 3, resets to 0 and returns null.
        if (retryCount++ >= maxRetry) {
            // exceed maxRetry, cancel
            retryCount = 0;
            return null;
        }
        // nextServerHost already advances serverIndex, and the failure branches advance it again,
        // so starting at 0 a failed attempt makes the retry use index 2.
        String serverHost = nextServerHost();
        // httpdns service
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Auth value binds the hostname to the same timestamp sent in _t.
        String auth = md5Hex(hostname + "|" + timestamp);

        HttpUrl.Builder builder = new HttpUrl.Builder()
                .scheme("http");
        if (DnsUtils.isIp(serverHost)) {
            builder.host(serverHost).port(DEFAULT_PORT);
        } else {
            builder.host(serverHost);
        }
        HttpUrl url = builder.addPathSegment("host2allip")
                .addQueryParameter("_v", version)
                .addQueryParameter("_t", timestamp)
                .addQueryParameter("_appid", appId)
                .addQueryParameter("_p", hostname)
                .addQueryParameter("_auth", auth)
                .build();

        final Request request = new Request.Builder().url(url)
                .get()
                .build();
        try {
            Response response = httpClient.newCall(request).execute();
            // A 2xx reply returns only if it parses to at least one host entry; otherwise control
            // reaches the final null without resetting retryCount.
            if (response.isSuccessful()) {
                DnsLog.logInfo("get " + hostname + " ips from server successful");
                String responseBody = response.body().string();
                Gson gson = new Gson();
                HostIp hostIp = gson.fromJson(responseBody, HostIp.class);
                if (hostIp != null && hostIp.mHosts != null && hostIp.mHosts.size() > 0) {
                    retryCount = 0;
                    // Only the first host entry's IP list is used.
                    return hostIp.mHosts.get(0).iplist;
                }
            } else {
                // Each recursive call consumes one attempt from retryCount, which bounds the
                // recursion.
                serverIndex++;
                return fetchIps(hostname);
            }
        } catch (Exception e) {
            DnsLog.logInfo("get " + hostname + " ips from server error " + e.getMessage());
            DnsLog.logError(e);
            serverIndex++;
            return fetchIps(hostname);
        }

        return null;
    }

    @Override
    public void preResolve(final String hostname) {
        if (pendingHosts.contains(hostname)) {
            // ignore if in pending
            return;
        }
        // Unlike fetchIps, reaching the limit here does not reset retryCount; only a successful
        // parse in either path resets it.
        if (retryCount++ >= maxRetry) {
            // exceed maxRetry, cancel
            return;
        }
        // Marked pending before the request is sent, so repeated calls for the same host are
        // ignored until a callback removes it.
        pendingHosts.put(hostname, hostname);
        String serverHost = nextServerHost();
        // httpdns service
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String auth = md5Hex(hostname + "|" + timestamp);

        HttpUrl url = new HttpUrl.Builder()
                .scheme("http")
                .host(serverHost)
                .port(DEFAULT_PORT)
                .addPathSegment("host2allip")
                .addQueryParameter("_v", version)
                .addQueryParameter("_t", timestamp)
                .addQueryParameter("_appid", appId)
                .addQueryParameter("_p", hostname)
                .addQueryParameter("_auth", auth)
                .build();

        final Request request = new Request.Builder().url(url)
                .get()
                .build();
        // The callbacks run on the OkHttp client's threads, not on the caller's.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // just keep clean
                pendingHosts.remove(hostname);
                serverIndex++;
                DnsLog.logInfo("get " + hostname + " ips from server error " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    DnsLog.logInfo("get " + hostname + " ips from server successful");
                    Gson gson = new Gson();
                    String responseBody = response.body().string();
                    try {
                        HostIp hostIp = gson.fromJson(responseBody, HostIp.class);
                        if (hostIp != null && hostIp.mHosts != null && hostIp.mHosts.size() > 0) {
                            retryCount = 0;
                            // Results reach callers only through the cache; HttpDnsImpl reads them
                            // on its next lookup.
                            cache.save(hostname, hostIp.mHosts.get(0).iplist);
                        }
                    } catch (Exception e) {
                        DnsLog.logInfo("get " + hostname + " ips from server error: "+ responseBody);
                        DnsLog.logError(e);
                        serverIndex++;

                    }
                } else {
                    DnsLog.logInfo("get " + hostname + " ips from server error,"
                            + "code" + response.code()
                            + " msg:" + response.message());
                    serverIndex++;
                }
                // Cleared after a success, a bad status or a parse error alike, so later calls can
                // fetch again.
                pendingHosts.remove(hostname);
            }
        });
    }

    private String nextServerHost() {
        // The modulo wraps the ever-growing index onto the server list.
        String host = SERVER_HOSTS[serverIndex % SERVER_HOSTS.length];
        serverIndex++;
        return host;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking gives the unsigned byte value, and the padding keeps two digits: 0x0A
            // becomes "0a", so a 16-byte digest yields 32 characters.
            int i = b & 0xFF;
            if (i < 0x10) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }

    private static String md5Hex(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            byte[] digest = messageDigest.digest(str.getBytes());
            return toHex(digest);
        } catch (NoSuchAlgorithmException e) {
            // ignore
        }
        // Reached only when MD5 is unavailable.
        return null;
    }


    @Override
    public List<String> resolve(String hostname) {
        // Blocking; returns null when all attempts fail or the reply has no host entries.
        return fetchIps(hostname);
    }
}
