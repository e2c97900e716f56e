package com.lorlanex.android.tiku.net;

import android.text.TextUtils;

import java.io.File;

import okhttp3.Headers;

/**
 * 网络请求的公共配置：缓存目录和公共请求头。
 */
public class HttpConfig {

    public static final HttpConfig instance = new HttpConfig();

    /**
     * Defaults to a folder under the JVM temp dir; the field is public and not final, so callers
     * may point it elsewhere.
     */
    public static File cacheDir = new File(System.getProperty("java.io.tmpdir"), "http_cache");

    public static String userAgent;

    private HttpConfig() {
    }

    /**
     * Returns a new builder on each call, so callers can add headers without touching other
     * requests.
     */
    public Headers.Builder getCommonHeadersBuilder() {
        Headers.Builder builder = new Headers.Builder();
        // isEmpty is true for null and "", so no User-Agent header is sent until one is set.
        if (!TextUtils.isEmpty(userAgent)) {
            builder.add("User-Agent", userAgent);
        }
        return builder;
    }
}
