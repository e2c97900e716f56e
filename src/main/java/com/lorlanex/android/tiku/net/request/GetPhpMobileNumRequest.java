/*
 * Describes a GET request for an SMS verification check on a phone number: getHeaders adds two
 * fixed headers plus a key derived from them and the phone, and getParams sends only the phone,
 * leaving out the base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.platform.utils.Hash;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.apache.http.message.BasicNameValuePair;

/**
 * 手机号短信验证请求
 */
public class GetPhpMobileNumRequest extends BaseEduRequest {

    private final String phone;

    public GetPhpMobileNumRequest(String phone) {
        this.phone = phone;
    }

    @Override
    public Headers getHeaders() {
        Headers.Builder builder = new Headers.Builder();
        builder.add("schoolType", "hqwx")
                .add("clientType", "Android")
                .add("key", Hash.digest("Android" + "hqwx" + phone + "SIGN_KEY_PLACEHOLDER"));
        return builder.build();
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair>  params = new ArrayList<>();
        params.add(new BasicNameValuePair("phone", phone));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://api.exam-service.example/phpapi/smsVerify";
    }
}
