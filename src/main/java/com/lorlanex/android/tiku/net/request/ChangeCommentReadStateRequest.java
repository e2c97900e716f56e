/*
 * Builds a GET request to the reading-status URL for the comments listed in ids. getParams adds
 * platform "android", the user token, the numeric type as a string and the ids string to the base
 * parameters, in that order. No parameter is checked, so null values are added as they are.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ChangeCommentReadStateRequest extends BaseEduRequest {
    private String ids;
    private int type;
    private String token;

    public ChangeCommentReadStateRequest(String ids, int type, String token) {
        this.ids = ids;
        this.type = type;
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("type", String.valueOf(type)));
        params.add(new BasicNameValuePair("ids", ids));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().updateReadingStatusUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
