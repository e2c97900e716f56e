/*
 * Describes a GET request for the user's answers to a set of papers in one box: the token, box id
 * and paper id string are stored at construction and added after the base parameters, with the
 * address taken from the WebUrl singleton.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetPaperUserAnswerRequest extends BaseEduRequest {

    private String token;
    private String boxId;
    private String paperIds;

    public GetPaperUserAnswerRequest(String token, String boxId, String paperIds) {
        this.token = token;
        this.boxId = boxId;
        this.paperIds = paperIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair>  params = super.getParams();
        // The token is sent under zaltenex_token, as with the other paper requests.
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("box_id", boxId));
        // paperIds is sent as a single string exactly as the caller built it; no splitting or
        // validation happens here.
        params.add(new BasicNameValuePair("paper_ids", paperIds));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getPaperUserAnswerUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
