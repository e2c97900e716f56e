/*
 * Registers a user with an HTTP PUT, sending the common headers from HttpConfig plus three fixed
 * client headers, and a form built from the caller's map. The map's lowercase keys are renamed to
 * the capitalised field names this endpoint uses, such as password to Pwd and phone to Mob.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.HttpConfig;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.apache.http.message.BasicNameValuePair;

public class PutRegisterRequest extends BaseEduRequest {
    private Map<String, String> params;

    public PutRegisterRequest(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Headers getHeaders() {
        // getCommonHeadersBuilder supplies the base headers; this method appends Accept,
        // ClientType and ClientVer before building.
        return HttpConfig.instance.getCommonHeadersBuilder()
                .add("Accept", "Application/json")
                .add("ClientType", "ExamApp")
                .add("ClientVer", "1.0")
                .build();
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("Name", this.params.get("name")));
        params.add(new BasicNameValuePair("Pwd", this.params.get("password")));
        params.add(new BasicNameValuePair("Mob", this.params.get("phone")));
        params.add(new BasicNameValuePair("Code", this.params.get("code")));
        params.add(new BasicNameValuePair("DeviceId", this.params.get("deviceId")));
        // Unlike the other keys, SourceType is read from the map under the same capitalised name
        // it is sent with.
        params.add(new BasicNameValuePair("SourceType", this.params.get("SourceType")));
        return params;
    }

    @Override
    public String getMethod() {
        return "PUT";
    }

    @Override
    public String getUrl() {
        return "https://mobile.api.edu-portal.example/usercenter";
    }
}
