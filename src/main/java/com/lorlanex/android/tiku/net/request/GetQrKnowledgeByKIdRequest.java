/*
 * Describes a GET request for one knowledge point's details: getParams appends the knowledge id
 * and a constant org_id after the base parameters, and getUrl reads the details address from the
 * WebUrl singleton.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据知识点id 获取知识点信息
 */
public class GetQrKnowledgeByKIdRequest extends BaseEduRequest {

    private final String knowledgeId;
    /**
     * Every instance sends the same org_id of "1"; only knowledgeId varies.
     */
    private static final String orgId = "1";

    public GetQrKnowledgeByKIdRequest(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("knowledge_id", knowledgeId));
        params.add(new BasicNameValuePair("org_id", orgId));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getKnowledgeDetailsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
