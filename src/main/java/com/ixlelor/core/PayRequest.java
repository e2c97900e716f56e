/*
 * Input to doFqlPay: redirectUrl goes into the check scene, and attach is forwarded as JSON, where
 * an optional client_id key overrides the configured client id. Setters return this for chaining.
 */
package com.ixlelor.core;

import org.json.JSONObject;

/**
 * 分期支付请求数据
 */
public class PayRequest {
    private String redirectUrl;
    private JSONObject attach;

    public PayRequest() {
    }

    public JSONObject getAttach() {
        return attach;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public PayRequest setAttach(JSONObject attach) {
        this.attach = attach;
        return this;
    }

    public PayRequest setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        return this;
    }

    @Override
    public String toString() {
        return "PayRequest{" +
                "redirectUrl='" + redirectUrl + '\'' +
                ", attach=" + attach +
                '}';
    }
}
