package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取作业的作答详情
 */
public class GetHomeworkAnswerDetailRequest extends BaseEduRequest {

    private final String passport;
    private final String userHomeworkId;

    public GetHomeworkAnswerDetailRequest(String passport, String userHomeworkId) {
        this.passport = passport;
        this.userHomeworkId = userHomeworkId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Base params come first, then passport.
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("passport", passport));
        // Keyed by the user's homework id under user_homework_id, not homework_id.
        params.add(new BasicNameValuePair("user_homework_id", userHomeworkId));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getHomeworkAnswerDetailUrl();
    }
}
