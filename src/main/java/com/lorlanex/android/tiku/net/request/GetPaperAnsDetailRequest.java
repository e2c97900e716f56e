/*
 * Describes a GET request for the details of one answer record: a token, the answer id and a
 * question id string are stored at construction and appended by getParams after the base
 * parameters, with the address taken from the WebUrl singleton.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取试卷作答详情
 */
public class GetPaperAnsDetailRequest extends BaseEduRequest {

    private String token;
    private final String userAnswerId;
    /**
     * Sent as one string exactly as given; this class neither splits nor joins ids.
     */
    private final String questionIds;

    public GetPaperAnsDetailRequest(String token, String userAnswerId, String questionIds) {
        this.userAnswerId = userAnswerId;
        this.questionIds = questionIds;
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair>  params = super.getParams();
        // Only the token is renamed on the wire, and no platform value is sent here, unlike the
        // course requests.
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("user_answer_id", userAnswerId));
        params.add(new BasicNameValuePair("question_ids", questionIds));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getPaperAnsDetailUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
