/*
 * Posts a name, password and device id, read from a caller-supplied map, to a fixed HTTPS address.
 * It sends the common headers from HttpConfig plus JSON accept and client type and version
 * headers.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.HttpConfig;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.apache.http.message.BasicNameValuePair;

public class PostLoginRequest extends BaseEduRequest {
    private Map<String, String> params;

    public PostLoginRequest(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Headers getHeaders() {
        // A new builder is taken from the common headers on each call, and the three extra headers
        // are added after them.
        return HttpConfig.instance.getCommonHeadersBuilder()
            .add("Accept", "Application/json")
            .add("ClientType", "ExamSoft")
            .add("ClientVer", "1.0")
            .build();
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // The map keys name, password and deviceId are renamed Name, Pwd and DeviceId; a missing
        // key gives a null value, and no base parameters are added.
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("Name", this.params.get("name")));
        params.add(new BasicNameValuePair("Pwd", this.params.get("password")));
        params.add(new BasicNameValuePair("DeviceId", this.params.get("deviceId")));
        return params;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://mobile.api.edu-service.example/user";
    }
}
