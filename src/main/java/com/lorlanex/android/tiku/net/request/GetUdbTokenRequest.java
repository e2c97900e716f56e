/*
 * Sends a GET request to a fixed literal address, rather than one from WebUrl or DomainConfig,
 * carrying the base parameters plus the passport that UserHelper returns when getParams runs.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetUdbTokenRequest extends BaseEduRequest {

    @Override
    public String getUrl() {
        return "http://tikuapi.edu-service.example/mobile/v2/user/get_udb_token";
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token",
            UserHelper.getUserPassport(TikuApp.getInstance2())));
        return params;
    }
}
