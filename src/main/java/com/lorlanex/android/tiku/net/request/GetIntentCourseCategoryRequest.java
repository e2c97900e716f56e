package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取考试下的意向课程分类
 */
public class GetIntentCourseCategoryRequest extends BaseEduRequest {

    private final String exam;

    public GetIntentCourseCategoryRequest(String exam) {
        this.exam = exam;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The exam value is sent under "exam" as given; it is the only param added.
        params.add(new BasicNameValuePair("exam", exam));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getIntentCourseCategoryUrl();
    }
}
