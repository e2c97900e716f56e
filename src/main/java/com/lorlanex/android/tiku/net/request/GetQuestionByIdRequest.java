/*
 * Describes a GET request for one question: the long id from the constructor is converted to
 * decimal text and appended as question_id after the base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取单个题目
 */
public class GetQuestionByIdRequest extends BaseEduRequest {

    private long questionId;

    public GetQuestionByIdRequest(long questionId) {
        this.questionId = questionId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair>  params = super.getParams();
        // String.valueOf keeps the full long value, so 9876543210 is sent as "9876543210" with no
        // truncation.
        params.add(new BasicNameValuePair("question_id", String.valueOf(questionId)));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getQuestionByIdUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
