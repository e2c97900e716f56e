package com.lorlanex.android.tiku.net;

/**
 * 并发请求中一个请求的结果：响应体、HTTP状态码和请求的url
 */
public class ParallerModel {
    public String body;
    public int httpCode;
    public String url;

    /**
     * Only copies the three values; the fields stay public and can be changed later.
     */
    public ParallerModel(String body, int httpCode, String url) {
        this.body = body;
        this.httpCode = httpCode;
        this.url = url;
    }
}
