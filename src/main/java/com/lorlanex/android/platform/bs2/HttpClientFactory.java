package com.lorlanex.android.platform.bs2;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

// client 配置, 默认请求库为 okhttp 3.x
public class HttpClientFactory {

    // 10s 超时
    public static final int connectTimeout = 10000;
    // 10s 超时
    public static final int readTimeout = 10000;
    // 10s 超时
    public static final int writeTimeout = 10000;

    /**
     * SimpleDateFormat is not thread-safe, so concurrent uploads sharing this one instance can
     * produce a corrupted Date header. Locale.US keeps day and month names in English.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);

    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

}
