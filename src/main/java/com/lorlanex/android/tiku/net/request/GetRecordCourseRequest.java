/*
 * Sends a GET request to WebUrl's record-course address with the caller's token and a fixed
 * android platform tag, appended to the base class's parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 首页历史课程
 */

public class GetRecordCourseRequest extends BaseEduRequest {
    private String zaltenexToken;

    /**
     * The token is stored as given; a null token is sent as a pair with a null value.
     */
    public GetRecordCourseRequest(String zaltenexToken) {
        this.zaltenexToken = zaltenexToken;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("zaltenex_token", zaltenexToken));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getRecordCourseUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
