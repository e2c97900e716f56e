package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据题目id获取知识点
 */
public class GetKnowledgePointsByQidsRequest extends BaseEduRequest {

    private final String questionIds;

    public GetKnowledgePointsByQidsRequest(String questionIds) {
        this.questionIds = questionIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // Only question_ids is added; the ids string is sent unchanged.
        params.add(new BasicNameValuePair("question_ids", questionIds));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getKnowledgePointsByQidsUrl();
    }
}
