package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取课节列表
 */
public class GetLessonsListForRequest extends BaseEduRequest {

    private final String passport;
    private final String lessonId;

    public GetLessonsListForRequest(String passport, String lessonId) {
        this.passport = passport;
        this.lessonId = lessonId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Same pair as the lesson detail requests; getLessonsListUrl selects the list endpoint.
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("passport", passport));
        params.add(new BasicNameValuePair("lesson_id", lessonId));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getLessonsListUrl();
    }
}
