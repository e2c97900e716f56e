/*
 * Describes a GET payment request built from a caller-supplied map: getParams reads three keys
 * into a fresh list, and getUrl passes a fixed address through DomainConfig.getApiBaseUrl.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.DomainConfig;

import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class GetPayRequest extends BaseEduRequest {

    /**
     * Only the reference is stored, so changes the caller makes to the map after construction show
     * up in the next getParams call.
     */
    protected Map<String, String> params;

    public GetPayRequest(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // A new list is used instead of super.getParams, so none of the base request's parameters
        // are included.
        List<BasicNameValuePair> requestParams = new ArrayList<>();
        // The map key "token" is sent as zaltenex_token; missing keys send null values.
        requestParams.add(new BasicNameValuePair("zaltenex_token", params.get("token")));
        requestParams.add(new BasicNameValuePair("orderCode", params.get("orderCode")));
        requestParams.add(new BasicNameValuePair("chId", params.get("chId")));
        return requestParams;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return DomainConfig.getInstance().getApiBaseUrl("https://mapp.exam-service.example/qbox/android/cart/thirdPay");
    }
}
