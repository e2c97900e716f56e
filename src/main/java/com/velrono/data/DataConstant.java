/*
 * Holds backend base addresses and sign status codes; the three non-final URLs are static and
 * mutable, so setUseHttp changes them for every later reader, while it never touches
 * japiHttpBaseUrl or the two final hosts.
 */
package com.velrono.data;

public class DataConstant {
    public static String kjApiBaseUrl = "https://kjapi.learning-platform.example";
    public static String japiBaseUrl = "https://japi.learning-platform.example";
    public static String japiHttpBaseUrl = "http://japi.learning-platform.example";
    public static final String STUDY_CENTER_API_HOST = "https://studycenter-api.learning-platform.example";
    public static final String CLIENT_API_HOST = "https://client-api.learning-platform.example";

    /**
     * 让所有请求基于 HTTP 或 HTTPS
     *
     * @param isHttp
     */
    public static void setUseHttp(boolean isHttp) {
        if (isHttp) {
            kjApiBaseUrl = kjApiBaseUrl.replace("https:", "http:");
            japiBaseUrl = japiBaseUrl.replace("https:", "http:");
        } else {
            kjApiBaseUrl = kjApiBaseUrl.replace("http:", "https:");
            japiBaseUrl = japiBaseUrl.replace("http:", "https:");
        }
    }

    public static class SignStatus {
        public static final int SIGNED = 1;
        public static final int UNSIGNED = 2;
    }

}
