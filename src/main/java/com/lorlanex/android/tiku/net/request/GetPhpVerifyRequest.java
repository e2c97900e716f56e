/*
 * Describes a GET request for a phone binding check: phone, verification code and passport are
 * stored at construction and returned by getParams in a new list, and getUrl returns a fixed
 * address.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * php验证手机绑定请求
 */
public class GetPhpVerifyRequest extends BaseEduRequest {

    private final String phone;
    private final String verifyCode;
    private final String passport;

    public GetPhpVerifyRequest(String phone, String verifyCode, String passport) {
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.passport = passport;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Starting from a new list leaves out the base request's parameters; the three values are
        // added in a fixed order, null included.
        List<BasicNameValuePair>  params = new ArrayList<>();
        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("verifyCode", verifyCode));
        params.add(new BasicNameValuePair("passport", passport));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://api.exam-service.example/phpapi/phoneBind";
    }
}
