package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据知识点id获取知识点信息
 */
public class GetKnowledgeMsgByKnowledgeIdsRequest extends BaseEduRequest {

    private final String passport;
    private final String token;
    private final String boxId;
    private final String knowledgeIds;

    public GetKnowledgeMsgByKnowledgeIdsRequest(String passport, String token, String boxId, String knowledgeIds) {
        this.passport = passport;
        this.token = token;
        this.boxId = boxId;
        this.knowledgeIds = knowledgeIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("passport", passport));
        // Sends both the passport and the token, the latter as zaltenex_token.
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("box_id", boxId));
        // knowledgeIds is sent as one string, unchanged.
        params.add(new BasicNameValuePair("knowledge_ids", knowledgeIds));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getKnowledgeMsgByKnowledgeIdsUrl();
    }
}
