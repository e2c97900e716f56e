/*
 * Builds a GET request for the user's answer trend in a box and teaching book. It adds platform
 * "android" and the token to the base parameters, then both ids.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetAnswerTrendRequest extends BaseEduRequest {
    private String token;
    private String boxId;
    private String teachBookId;

    public GetAnswerTrendRequest(String token, String boxId, String teachBookId) {
        this.token = token;
        this.boxId = boxId;
        this.teachBookId = teachBookId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        // Appending "" sends a null id as the text "null" rather than leaving the parameter out.
        params.add(new BasicNameValuePair("box_id", boxId + ""));
        params.add(new BasicNameValuePair("teach_book_id", teachBookId + ""));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getAnswerTrendUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
