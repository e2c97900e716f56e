/*
 * Describes a GET request that looks up papers by an id string, appending a single paper_ids
 * parameter after the base parameters; unlike the paper record and answer requests, it adds no
 * token.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据paperIds 获取试卷信息
 */
public class GetPapersByPaperIdsRequest extends BaseEduRequest {

    private String paperIds;

    public GetPapersByPaperIdsRequest(String paperIds) {
        this.paperIds = paperIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair>  params = super.getParams();
        // The string is added as given, null or empty included.
        params.add(new BasicNameValuePair("paper_ids", paperIds));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getPapersByPaperIdsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
