package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 查询题目是否已收藏
 */
public class GetIsQuestionCollectRequest extends BaseEduRequest {

    private final String passport;
    private final String boxId;
    private final String questionIds;

    /**
     * All three are strings; a swap of arguments still compiles but sends the wrong keys.
     */
    public GetIsQuestionCollectRequest(String passport, String boxId, String questionIds) {
        this.passport = passport;
        this.boxId = boxId;
        this.questionIds = questionIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("passport", passport));
        params.add(new BasicNameValuePair("box_id", boxId));
        // questionIds is one string sent unchanged; joining several ids is left to the caller.
        params.add(new BasicNameValuePair("question_ids", questionIds));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getIsQuestionCollectUrl();
    }
}
