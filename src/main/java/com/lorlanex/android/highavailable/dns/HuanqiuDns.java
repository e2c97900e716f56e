/*
 * Resolves a hostname over HTTP instead of classic DNS: resolveAll asks resolver servers, ordered
 * by their last measured latency, for a JSON answer, picks the entry for the host, then probes its
 * IPs in parallel and returns the first one that passes a check. The server list and the latency
 * stored in each DnsServer are shared state, changed only inside the synchronized query methods
 * after construction. Probing writes the chosen IP into CacheAddress as it goes, so the cache can
 * still change after pickFastest returns. resolveFirst is a thin wrapper that takes the single
 * result.
 */
package com.lorlanex.android.highavailable.dns;

import android.text.TextUtils;

import com.lorlanex.android.highavailable.connection.MyHostnameVerifier;
import com.lorlanex.android.highavailable.connection.MySSLSocketFactory;
import com.lorlanex.android.highavailable.log.HALog;
import com.lorlanex.android.highavailable.util.HashUtils;
import com.lorlanex.android.highavailable.util.HttpGet;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * httpdns 解析实现类
 */
public class HuanqiuDns implements Dns{

    private final static String TAG = "HuanqiuDns";

    /**
     * Resolver servers in the order they will be tried; queryServers re-sorts this list in place
     * before every lookup, so the order changes over the object's life.
     */
    private List<DnsServer> servers;

    public HuanqiuDns() {

        servers = new ArrayList<>();
        servers.add(new DnsServer("203.0.113.10:8080"));
        servers.add(new DnsServer("203.0.113.11:8080"));
        servers.add(new DnsServer("203.0.113.12:8080"));
        servers.add(new DnsServer("203.0.113.13:8080"));

        // Every server starts at latency 0, and Collections.sort is stable, so until latencies
        // differ the servers keep this random order and different instances start with different
        // servers.
        Collections.shuffle(servers);
    }

    /**
     * Runs query, parse and probe in that order and returns null as soon as any step yields
     * nothing; on success the list always holds exactly one IP, the one pickFastest chose, never
     * the full set the server sent.
     */
    @Override
    public List<String> resolveAll(String host) {
        // 获取 DNS 解析结果
        String resolve = queryServers(servers, host);
        if (resolve == null) {
            return null;
        }

        // 解析 DNS 解析结果
        HostnameDetail detail = parseDetail(host, resolve);
        if (detail == null) {
            return null;
        }

        // 验证 可用地址
        String fastestIp = pickFastest(detail);
        // 没有可用的 ip 地址
        if (TextUtils.isEmpty(fastestIp)) {
            return null;
        }
        return Collections.singletonList(fastestIp);
    }

    @Override
    public String resolveFirst(String host) {
        List<String> address = resolveAll(host);
        // Both a failed resolution and an empty list give null, so callers need only a null check.
        if (address != null && address.size() > 0) {
            return address.get(0);
        }
        return null;
    }

    /**
     * Sorts ascending by latency, then asks each server in turn and returns the first non-null
     * body, or null when all fail. Untried servers keep latency 0 and so come before any server
     * that has answered. Being synchronized on this, concurrent lookups run one after another, so
     * the sort and the latency writes never interleave.
     */
    private synchronized String queryServers(List<DnsServer> servers, String host) {
        Collections.sort(servers, new Comparator<DnsServer>() {
            @Override
            public int compare(DnsServer o1, DnsServer o2) {
                if (o1.getLatency() < o2.getLatency()) {
                    return -1;
                } else if (o1.getLatency() > o2.getLatency()){
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        for (DnsServer server: servers) {
            String rtn = queryServer(server, host);
            if (rtn != null) {
                return rtn;
            }
        }
        return null;
    }

    private synchronized String queryServer(DnsServer server, String host) {
        // 服务器地址
        HALog.info(TAG, "begin query ip, server: " + server + ", " + host);
        final String apiAddress = "http://" + server.getAddress() + "/host2allip";

        // 接口调用参数
        final String _t = "" + System.currentTimeMillis()/1000;
        String _p = host;
        String _auth = HashUtils.md5(_p + "|" + _t);

        try {
            long start = System.currentTimeMillis();
            String response = HttpGet.builder()
                    .url(apiAddress)
                    .param("_t", _t)
                    .param("_t", _t)
                    .param("_p", _p)
                    .param("_auth", _auth)
                    .build()
                    .execute();
            // Wall-clock milliseconds for the whole GET, connect and read included, updated only
            // on success; it sets the order for the next lookup.
            server.setLatency(System.currentTimeMillis() - start);
            HALog.info(TAG, "finish query ip: " + response);

            return response;
        }  catch (IOException e) {
            // 请求失败时将该服务器排到最后
            server.setLatency(9999999999L);
            HALog.warn(TAG, "query ip with exception, " + e.getMessage());
            // Null makes queryServers move on to the next server.
            return null;
        }
    }

    /**
     * JSON 解析
     * @param host 域名
     * @param json json结果
     * @return hostname:ip 映射
     */
    private HostnameDetail parseDetail(String host, String json) {
        // Expects an object with a hosts array whose entries carry host, iplist and optional
        // checkopt with check_url and check_val. The first entry whose host equals the requested
        // one, ignoring case, is used; later entries are never read, even when that entry has no
        // IPs.
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(json)) {
            return null;
        }
        JSONObject obj;
        try {
            obj = new JSONObject(json);
            if (obj.has("hosts")) {
                Object hosts = obj.get("hosts");
                if (hosts instanceof JSONArray) {
                    JSONArray array = (JSONArray) hosts;
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject hostObj = array.getJSONObject(i);
                        String hostName = hostObj.getString("host");
                        // 匹配当前 host
                        if (host.equalsIgnoreCase(hostName)) {
                            List<String> ips = new ArrayList<>();
                            // An entry lacking host, or a matching entry lacking iplist, throws
                            // JSONException, and the whole parse yields null.
                            JSONArray ipArray = hostObj.getJSONArray("iplist");
                            for (int j=0; j<ipArray.length(); j++) {
                                ips.add(ipArray.getString(j));
                            }
                            if (ips.size() <= 0) {
                                return null;
                            }
                            // Missing check options leave these empty, which makes checkAddress
                            // report every IP as available with latency 1 without sending a
                            // request.
                            String checkUrl = "";
                            String checkValue = "";
                            if (hostObj.has("checkopt")) {
                                JSONObject checkObj = hostObj.getJSONObject("checkopt");
                                if (checkObj.has("check_url")) {
                                    checkUrl = checkObj.getString("check_url");
                                }
                                if (checkObj.has("check_val")) {
                                    checkValue = checkObj.getString("check_val");
                                }
                            }
                            return new HostnameDetail(hostName, ips, checkUrl, checkValue);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Probes every IP on a pool of three threads and blocks until one probe succeeds or all have
     * finished; returns null when none succeeds or the wait is interrupted. The wait stops at the
     * first success, so the result is the first IP to pass, not necessarily the fastest; probes
     * still running may later replace the cached entry with a faster IP.
     */
    public String pickFastest(HostnameDetail hostnameDetail) {
        final List<String> ips = hostnameDetail.getIps();
        if (ips == null || ips.size() == 0) {
            return null;
        }

        final Object lock = new Object();
        // lock guards these two slots; single-element arrays let the anonymous tasks write them.
        final long[] latency = {-1};
        final String[] bestIp = {null};

        // The caller holds waitLock until it waits, and each task must take it to count down, so
        // no notify can land between the caller checking remaining and calling wait.
        final Object waitLock = new Object();
        synchronized (waitLock) {
            try {
                final String host = hostnameDetail.getHost();
                final String checkUrl = hostnameDetail.getCheckUrl();
                final String checkValue = hostnameDetail.getCheckValue();

                ExecutorService executor = Executors.newFixedThreadPool(3);
                final int[] remaining = {ips.size()};
                for (final String ip: ips) {
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                long l = checkAddress(host, ip, checkUrl, checkValue);
                                // A non-positive value means the IP failed; returning still runs
                                // the finally block, so the count goes down.
                                if (l <= 0) {
                                    return;
                                }

                                synchronized (lock) {
                                    // The first success always wins; a later one replaces it only
                                    // when strictly faster. Example: with no check configured
                                    // every IP reports 1, so the first to finish stays and the
                                    // rest compare equal and are skipped.
                                    boolean needCompare = latency[0] < 0;
                                    if (!needCompare && l < latency[0]) {
                                        needCompare = true;
                                    }
                                    if (needCompare) {
                                        latency[0] = l;
                                        bestIp[0] = ip;

                                        // 更新最佳地址
                                        CacheAddress.removeHost(host); // 中间可能移除缓存
                                        CacheAddress.addCache(host, Collections.singletonList(ip));
                                    }
                                }
                            } finally {
                                synchronized (waitLock) {
                                    // Counted down in finally so failed or throwing probes also
                                    // wake the waiting caller.
                                    remaining[0]--;
                                    waitLock.notify();
                                }
                            }
                        }
                    });
                }
                // shutdown accepts no new tasks but does not wait for running ones; the loop below
                // does the waiting.
                executor.shutdown();
                // Woken after each finished probe; exits once every probe is counted or a best IP
                // exists.
                while (remaining[0] > 0) {
                    synchronized (lock) {
                        if (bestIp[0] != null) {
                            break;
                        }
                    }
                    waitLock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return bestIp[0];
    }

    /**
     * Returns -1 when the IP is unusable, 1 when no check URL or pattern is configured, otherwise
     * the milliseconds from opening the connection to reading the whole body. Only an HTTP 200
     * whose body contains a match counts as available; find is used, so the pattern may match any
     * part of the body.
     */
    private long checkAddress(String host, String address, String url, String regex) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(address)) {
            return -1;
        }
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(regex)) {
            return 1;
        }

        HALog.info(TAG, String.format("begin check address available %s, %s, %s, %s",
                host, address, url, regex));

        // Only the first @IP@ marker is replaced by the candidate IP, so the request goes straight
        // to that address.
        url = url.replaceFirst("@IP@", address);

        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            long start = System.currentTimeMillis();
            URL uri = new URL(url);
            conn = (HttpURLConnection) uri.openConnection();
            // Two seconds each for connect and read keep a dead IP from holding a pool thread for
            // long.
            conn.setConnectTimeout(2000);
            conn.setReadTimeout(2000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);

            // Host
            if (!TextUtils.isEmpty(address)) {
                // The URL names an IP, so the real hostname travels in the Host header.
                conn.setRequestProperty("Host", host); // 设置请求的 Hostname

                // https 时按 host 校验证书
                if (conn instanceof HttpsURLConnection) {
                    HttpsURLConnection httpsConn = (HttpsURLConnection)conn;
                    // Certificate and name checks use the host rather than the IP from the URL.
                    HostnameVerifier hostnameVerifier = new MyHostnameVerifier(host);
                    httpsConn.setHostnameVerifier(hostnameVerifier);
                    httpsConn.setSSLSocketFactory(new MySSLSocketFactory(host));
                }
            }

            int respCode = conn.getResponseCode();
            if (respCode == HttpURLConnection.HTTP_OK) {
                StringBuilder sb = new StringBuilder();
                is = conn.getInputStream();
                Reader reader = new InputStreamReader(is);
                char[] buffer = new char[1024];
                int len;
                while ((len = reader.read(buffer)) != -1) {
                    sb.append(buffer, 0, len);
                }
                String msg = sb.toString();
                // Taken after the body is fully read, so a slow body counts against the IP.
                long latency = System.currentTimeMillis() - start;
                HALog.info(TAG, "got return message " + msg);
                // 正则异常时视为可用
                boolean matched = true;
                try {
                    Pattern pattern = Pattern.compile(regex);
                    Matcher matcher = pattern.matcher(msg);
                    matched = matcher.find();
                } catch (Exception e) {
                    HALog.info(TAG, "check address regex with exception, "
                            + e.getMessage());
                }
                if (matched) {
                    HALog.info(TAG, "got available address " + host + ", " + address);
                    return latency;
                }
            }

            // Reached for any non-200 status or a body with no match.
            return -1;
        } catch (IOException e) {
            HALog.warn(TAG, "check address with exception: " + e.getMessage());
            return -1;
        } finally {
            // Runs on every path, including the return of a latency, so each probe releases its
            // stream and connection.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * hostname 映射配置
     */
    private static class HostnameDetail {

        /**
         * Host name as spelled in the response, which may differ in case from the requested one.
         */
        private String host;
        private List<String> ips;
        /**
         * Empty strings, never null, when the response had no check options.
         */
        private String checkUrl;
        private String checkValue;

        public HostnameDetail(String host, List<String> ips, String checkUrl, String checkValue) {
            this.host = host;
            this.ips = ips;
            this.checkUrl = checkUrl;
            this.checkValue = checkValue;
        }

        public List<String> getIps() {
            return ips;
        }

        public String getCheckUrl() {
            return checkUrl;
        }

        public String getCheckValue() {
            return checkValue;
        }

        public String getHost() {
            return host;
        }

    }

    /**
     * dns 服务器
     */
    private static class DnsServer {

        private String address;
        /**
         * Milliseconds of the last successful query, 0 before any query, or the failure value
         * after an error; used only for ordering.
         */
        private long latency;

        public DnsServer(String address) {
            this.address = address;
            this.latency = 0;
        }

        public String getAddress() {
            return this.address;
        }

        public long getLatency() {
            return latency;
        }
        public void setLatency(long latency) {
            this.latency = latency;
        }

    }

}
