/*
 * Posts one "req" field, holding a body string the caller has already built, to WebUrl's
 * check-upgrade address after the base class's parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class PostCheckUpgradeRequest extends BaseEduRequest {

    private String requestBody;

    public PostCheckUpgradeRequest(String requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The whole body travels as the value of a single parameter, so it must already be fully
        // serialised when passed in.
        params.add(new BasicNameValuePair("req", requestBody));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getCheckUpgradeUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
