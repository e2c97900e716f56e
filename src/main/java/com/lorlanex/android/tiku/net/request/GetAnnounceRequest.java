/*
 * Builds a POST request for app announcements. It sends the user token, the app key and a fixed
 * org_id of "2".
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.DomainConfig;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取公告
 */

public class GetAnnounceRequest extends BaseEduRequest {

    private String token;
    private String appKey;

    public GetAnnounceRequest(String token, String appKey) {
        this.token = token;
        this.appKey = appKey;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("app_key", appKey));
        params.add(new BasicNameValuePair("org_id", "2"));
        return params;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        // DomainConfig.getApiBaseUrl receives the full default address, so what is finally
        // requested depends on that method.
        return DomainConfig.getInstance().getApiBaseUrl("https://announce-api.example/qbox_api/v1/user/app_announce");
    }
}
