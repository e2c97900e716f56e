/*
 * Describes a GET request for the chapter list matching a set of knowledge ids, passed as one
 * string under knowledge_ids; the address comes from the WebUrl singleton.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetChapterListByKnowledgeIdsRequest extends BaseEduRequest{
    private String knowledgeIds;

    public GetChapterListByKnowledgeIdsRequest(String knowledgeIds){
        this.knowledgeIds = knowledgeIds;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        // The ids go out exactly as the caller formatted them; no splitting, trimming or empty
        // check happens here.
        nameValuePairList.add(new BasicNameValuePair("knowledge_ids",knowledgeIds));
        return nameValuePairList;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getChapterListByKnowledgeIdsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
