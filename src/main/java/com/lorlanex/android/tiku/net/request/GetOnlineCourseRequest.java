/*
 * Describes a GET request for the online course list, keyed only by the caller's token; getParams
 * extends the base parameter list, and getUrl takes the address from the WebUrl singleton on each
 * call.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetOnlineCourseRequest extends BaseEduRequest {

    private String token;

    /**
     * The token is stored unchanged; a null token is still added as a parameter with a null value.
     */
    public GetOnlineCourseRequest(String token) {
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair>  params = super.getParams();
        // Same parameter set as the paper request: a fixed platform plus the caller's token under
        // zaltenex_token.
        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getOnlineCourseUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
