/*
 * Describes a GET request for the user's papers: the caller's token is stored at construction, and
 * getParams adds it with a fixed platform value after the base parameters, while getUrl fetches
 * the address from the WebUrl singleton each time it is called.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取我的试卷
 */
public class GetMyPaperRequest extends BaseEduRequest {

    private String token;

    /**
     * The token is kept as given; no check for null or empty is made here.
     */
    public GetMyPaperRequest(String token) {
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair>  params = super.getParams();
        // The platform value is fixed to "android"; the token is sent under the name
        // zaltenex_token, not token.
        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getMyPaperUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
