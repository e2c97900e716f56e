package com.ixlelor.net;

import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * HTTPS连接配置：开启后SDK的连接使用自己的TLS上下文，而非宿主改过的全局SSLSocketFactory
 */
public class HttpsHelper {

    private static volatile HttpsHelper instance;
    /**
     * Static and volatile: one switch for all connections, read without locking.
     */
    private static volatile boolean overrideSocketFactory = false;
    private SSLSocketFactory socketFactory;

    private HttpsHelper() {
    }

    public static HttpsHelper getInstance() {
        // Double-checked locking. It relies on instance being volatile.
        if (instance == null) {
            synchronized (HttpsHelper.class) {
                if (instance == null) {
                    instance = new HttpsHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 是否为SDK的HTTPS连接单独设置SSLSocketFactory
     */
    public static void overrideSSLSocketFactory(boolean enable) {
        overrideSocketFactory = enable;
    }

    /**
     * 在连接打开后、发起请求前调用
     */
    public void apply(HttpURLConnection connection) {
        // A disabled switch or a plain HTTP connection leaves the connection untouched.
        if (!overrideSocketFactory || !(connection instanceof HttpsURLConnection)) {
            return;
        }
        SSLSocketFactory factory = getSocketFactory();
        // If the TLS context could not be created, the connection keeps its default factory.
        if (factory != null) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(factory);
        }
    }

    private synchronized SSLSocketFactory getSocketFactory() {
        // Built once and shared. After a failed init the field stays null, so the next call tries
        // again.
        if (socketFactory == null) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                // Null key managers, trust managers and random source select the platform
                // defaults, independent of any global factory the host set.
                context.init(null, null, null);
                socketFactory = context.getSocketFactory();
            } catch (Exception e) {
                NetLog.log("HttpsHelper", "init ssl context failed: " + e.getMessage());
            }
        }
        return socketFactory;
    }
}
