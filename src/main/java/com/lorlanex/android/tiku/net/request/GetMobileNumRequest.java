/*
 * Builds a GET request that sends one mobilePhone parameter, appended after the base request's
 * parameters, to a fixed address written into getUrl rather than one read from WebUrl.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetMobileNumRequest extends BaseEduRequest {

    private String mobilePhone;

    public GetMobileNumRequest(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair>  params = super.getParams();
        // The number is added unchecked, so an empty or null value is still included.
        params.add(new BasicNameValuePair("mobilePhone", mobilePhone));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://api.exam-service.example/mobilecenter";
    }
}
