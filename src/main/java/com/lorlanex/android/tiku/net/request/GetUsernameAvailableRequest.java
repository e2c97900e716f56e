/*
 * Checks a username by sending it alone, under the key "name", as a GET request to a fixed literal
 * address.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 检查用户名是否可用
 */
public class GetUsernameAvailableRequest extends BaseEduRequest {
    private final String username;

    public GetUsernameAvailableRequest(String username) {
        this.username = username;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // A new list is used instead of super.getParams(), so none of the base class's parameters
        // are sent.
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("name", username));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "http://api.edu-service.example/phpapi/userNameAvail";
    }
}
