/*
 * Builds a GET request to WebUrl's question-comment-count address, carrying the caller's token, a
 * fixed android platform tag and an optional isRead filter. All of these are appended after the
 * base class's parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetQuestionCommentsCountRequest extends BaseEduRequest {

    private String zaltenexToken;
    private int isRead;

    public GetQuestionCommentsCountRequest(int isRead, String zaltenexToken) {
        super();
        this.isRead = isRead;
        this.zaltenexToken = zaltenexToken;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("zaltenex_token", zaltenexToken));
        // A negative isRead, such as -1, leaves the filter out; 0 and above are sent unchanged, so
        // 1 becomes isRead=1.
        if (isRead >= 0) {
            params.add(new BasicNameValuePair("isRead", String.valueOf(isRead)));
        }
        return  params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getQuestionCommentsCountUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
