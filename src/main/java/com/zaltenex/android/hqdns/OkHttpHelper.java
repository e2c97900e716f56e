/*
 * Builds OkHttp clients whose interceptors swap each request's host for an IP from HQDns and retry
 * the call a fixed number of times. The shared client is created once by init and uses
 * DnsInterceptor, which takes its IP from getResolvedIp and retries I/O errors only while the
 * network is available. createDownloadClient builds a new client on each call with
 * DownloadDnsInterceptor, which takes its IP from getLookupIp. Both interceptors keep the host
 * name in a Host header, ask HQDns to resolve it again after a failure, and treat status 200 to
 * 399 as success.
 */
package com.zaltenex.android.hqdns;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.zaltenex.android.hqdns.utils.DnsUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.regex.Matcher;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpHelper {
    private static final String TAG = "OkHttpHelper";

    /**
     * Null until init runs; getSharedClient and getOkHttpClient return it as it is.
     */
    private static OkHttpClient sharedClient;
    
    // 支持自动切换ip的解析
    private static class DnsInterceptor implements Interceptor {
        /**
         * The total number of attempts, not extra ones: 3 means tries 1, 2 and 3. With 0 or less
         * the loop never runs and intercept returns null.
         */
        private int maxRetry;
        /**
         * Used only to check the network state before retrying.
         */
        private Context context;

        DnsInterceptor(int retry, Context context) {
            this.maxRetry = retry;
            this.context = context;
        }

        /**
         * Changes only the URL host; headers, including the added Host header, carry over to the
         * new request.
         */
        private static Request replaceHost(Request request, String host) {
            HttpUrl url = request.url().newBuilder()
                    .host(host)
                    .build();
            return request.newBuilder().url(url).build();
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = null;
            //这部分可保证接口出现临时错误，dns解析失败，网络切换等问题时候可以纠正重试
            for (int i = 0; i < maxRetry; ++i) {
                // Each try starts again from the chain's unmodified request, so host rewrites
                // never stack across tries.
                Request request = chain.request();
                // An explicit Host header takes precedence over the URL, so a URL that already
                // holds an IP is still looked up by its name.
                String host = request.header("Host");
                if (TextUtils.isEmpty(host)) { // 如果没有指定Host，从URL中获取
                    host = request.url().host();
                    // The added header keeps the name for the server after the URL host has become
                    // an IP.
                    if (!TextUtils.isEmpty(host)) {
                        // 将Host设置入request header
                        request = request.newBuilder().addHeader("Host", host).build();
                    }
                }

                if (!TextUtils.isEmpty(host)) { // 有host才能从httpDns获取ip
                    String ip = HQDns.getInstance().getResolvedIp(host);
                    DnsLog.logInfo("http-host-ip: " + host + " - " + ip);
                    if (!TextUtils.isEmpty(ip)) {
                        request = replaceHost(request, ip); // 替换host为ip
                    } else if (isIpUrl(request)) { // 如果原来URL是IP地址
                        request = replaceHost(request, host); // 恢复原来的host
                    }
                }
                try {
                    // the query carries user tokens, so only the address is logged
                    DnsLog.logInfo("http-url: " + request.url().newBuilder().query(null).build());
                    DnsLog.logInfo("http-try: " + (i + 1));
                    DnsLog.logInfo("http-host: " + host);
                    response = chain.proceed(request);
                    int currentStatus = response.code();
                    DnsLog.logInfo("http-code: " + currentStatus);
                    // Redirect codes count as success here; a 4xx or 5xx code falls through to
                    // another try.
                    if (currentStatus >= 200 && currentStatus <= 399) {
                        return response;
                    }
                    // a response left open forbids the next try on the same call
                    if (i + 1 < maxRetry) {
                        response.close();
                    }
                } catch (UnknownHostException e) {
                    // On a try that is not the last, the name is sent for resolution again and the
                    // loop retries. On the last try, or with no host, the exception is rethrown.
                    DnsLog.logError(e);
                    if (!TextUtils.isEmpty(host) && i + 1 < maxRetry) {
                        HQDns.getInstance().preResolve(host);
                    } else {
                        throw e;
                    }
                } catch (SocketTimeoutException e) {
                    // A timeout while offline fails at once instead of using up the remaining
                    // tries.
                    if (!TextUtils.isEmpty(host)
                            && i + 1 < maxRetry
                            && DnsUtils.isNetworkAvailable(context)) {
                        DnsLog.logError(e);
                        HQDns.getInstance().preResolve(host);
                    } else {
                        throw e;
                    }
                } catch (IOException e) {
                    // SocketTimeoutException is an InterruptedIOException too, but the clause
                    // above catches it first. This check rethrows the other interrupted cases,
                    // such as an interrupted thread, without retrying.
                    if (e instanceof InterruptedIOException) {
                        throw e;
                    }
                    if (!TextUtils.isEmpty(host)
                            && i + 1 < maxRetry
                            && DnsUtils.isNetworkAvailable(context)) {
                        DnsLog.logError(e);
                        HQDns.getInstance().preResolve(host);
                    } else {
                        throw e;
                    }
                }
            }
            // Reached only when every try got a status outside 200 to 399; the last response goes
            // back to the caller still open.
            return response;
        }

        /**
         * find() scans the whole URL text, so an IP-shaped part in the path or query also returns
         * true.
         */
        private boolean isIpUrl(Request request) {
            String url = request.url().toString();
            Matcher m = Patterns.IP_ADDRESS.matcher(url);
            return m.find();
        }
    }

    private static class DownloadDnsInterceptor implements Interceptor {
        private int maxRetry;

        DownloadDnsInterceptor(int retry) {
            this.maxRetry = retry;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = null;
            //这部分可保证接口出现临时错误，dns解析失败，网络切换等问题时候可以纠正重试
            for (int i = 0; i < maxRetry; ++i) {
                Request request = chain.request();
                String host = request.header("Host");
                if (TextUtils.isEmpty(host)) { // 如果没有指定Host，从URL中获取
                    host = request.url().host();
                    if (!TextUtils.isEmpty(host)) {
                        // 将Host设置入request header
                        request = request.newBuilder().addHeader("Host", host).build();
                    }
                }

                if (!TextUtils.isEmpty(host)) { // 有host才能从httpDns获取ip
                    // Uses getLookupIp, while the shared client's interceptor uses getResolvedIp.
                    String ip = HQDns.getInstance().getLookupIp(host);
                    DnsLog.logInfo("http-host-ip: " + host + " - " + ip);
                    if (!TextUtils.isEmpty(ip)) {
                        // replaceHost and isIpUrl here are OkHttpHelper's static helpers, which
                        // behave the same as DnsInterceptor's copies.
                        request = replaceHost(request, ip); // 替换host为ip
                    } else if (isIpUrl(request)) { // 如果原来URL是IP地址
                        request = replaceHost(request, host); // 恢复原来的host
                    }
                }
                try {
                    // the query carries user tokens, so only the address is logged
                    DnsLog.logInfo("http-url: " + request.url().newBuilder().query(null).build());
                    DnsLog.logInfo("http-try: " + (i + 1));
                    DnsLog.logInfo("http-host: " + host);
                    response = chain.proceed(request);
                    int currentStatus = response.code();
                    DnsLog.logInfo("http-code: " + currentStatus);
                    // Unlike the shared client's interceptor, a bad status also asks HQDns to
                    // resolve the host again before the next try.
                    if (currentStatus < 200 || currentStatus > 399) {
                        if (!TextUtils.isEmpty(host)) {
                            HQDns.getInstance().preResolve(host);
                        }
                        if (i + 1 < maxRetry) {
                            response.close();
                        }
                    } else {
                        return response;
                    }
                } catch (UnknownHostException e) {
                    DnsLog.logError(e);
                    if (!TextUtils.isEmpty(host) && i + 1 < maxRetry) {
                        HQDns.getInstance().preResolve(host);
                    } else {
                        throw e;
                    }
                } catch (SocketTimeoutException e) {
                    // Timeouts and socket errors are retried with no network check and no new
                    // resolution; any other IOException leaves the loop at once.
                    if (i + 1 < maxRetry) {
                        DnsLog.logError(e);
                    } else {
                        throw e;
                    }
                } catch (SocketException e) {
                    if (i + 1 < maxRetry) { // for download request
                        DnsLog.logError(e);
                    } else {
                        throw e;
                    }
                }
            }
            // Returns the last bad-status response, still open, after every try has been used.
            return response;
        }
    }

    /**
     * Only the first call builds the client; later calls change nothing, even with another retry
     * count or context.
     */
    public static void init(int maxRetry, Context context) {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient.Builder()
                    .addInterceptor(new DnsInterceptor(maxRetry, context))
                    .build();
        }
    }

    private static Request replaceHost(Request request, String host) {
        HttpUrl url = request.url().newBuilder()
                .host(host)
                .build();
        return request.newBuilder().url(url).build();
    }

    private static boolean isIpUrl(Request request) {
        String url = request.url().toString();
        Matcher m = Patterns.IP_ADDRESS.matcher(url);
        return m.find();
    }

    private static boolean isIpAddress(String host) {
        Matcher m = Patterns.IP_ADDRESS.matcher(host);
        return m.find();
    }

    public static OkHttpClient getSharedClient() {
        return sharedClient;
    }

    /**
     * Each call builds a new client; nothing from init or the shared client is reused.
     */
    public static OkHttpClient createDownloadClient(int maxRetry) {

        return new OkHttpClient.Builder()
                .addInterceptor(new DownloadDnsInterceptor(maxRetry))
                .build();
    }

    public static OkHttpClient getOkHttpClient() {
        return getSharedClient();
    }
}
