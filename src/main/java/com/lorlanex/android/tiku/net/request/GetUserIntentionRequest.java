/*
 * Sends a passport and a lessonIds string as a GET request to a fixed literal user-intention
 * address, after the base class's parameters; the class is marked deprecated.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取用户意向接口
 */
@Deprecated
public class GetUserIntentionRequest extends BaseEduRequest {
    private final String passport;
    /**
     * lessonIds is sent as one string, so the caller must do any joining of several ids
     * beforehand.
     */
    private final String lessonIds;

    public GetUserIntentionRequest(String passport, String lessonIds) {
        this.passport = passport;
        this.lessonIds = lessonIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("passport", passport));
        params.add(new BasicNameValuePair("lessonIds", lessonIds));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "http://api.edu-service.example/phpapi/userIntention";
    }
}
