/*
 * Describes a GET request for a knowledge point's video with the same parameters as the details
 * request, the knowledge id plus a constant org_id after the base parameters, and takes the video
 * address from the WebUrl singleton.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据知识点id 获取知识点视频
 */
public class GetQrKnowledgeVideoByKidRequest extends BaseEduRequest {

    private String knowledgeId;
    /**
     * Fixed at "1" for every instance, so callers cannot change the org_id that is sent.
     */
    private static final String orgId = "1";

    public GetQrKnowledgeVideoByKidRequest(String knowledgeId) {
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
        return WebUrl.getInstance().getKnowledgeVideoUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
