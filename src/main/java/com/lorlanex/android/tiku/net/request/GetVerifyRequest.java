/*
 * Sends a passport, mobile number and code taken from a caller-supplied map as a GET request to a
 * fixed literal address.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class GetVerifyRequest extends BaseEduRequest {
    /**
     * The map is held by reference and read only in getParams, so changes the caller makes after
     * construction are picked up.
     */
    private Map<String, String> params;

    public GetVerifyRequest(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = new ArrayList<>();
        // The map keys are lowercase while the sent keys are capitalised, and "phone" is renamed
        // Mobile; a missing key gives a null value. No base parameters are added.
        params.add(new BasicNameValuePair("Passport", this.params.get("passport")));
        params.add(new BasicNameValuePair("Mobile", this.params.get("phone")));
        params.add(new BasicNameValuePair("Code", this.params.get("code")));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "http://api.edu-service.example/UserCenter";
    }
}
