/*
 * Builds a GET request that sets whether a question in a box is collected for the user with this
 * token. All four values are strings and are sent unchanged and unchecked, so isCollect must
 * already be in the form the server expects.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetAddCollectRequest extends BaseEduRequest {
    private String token;
    private String boxId;
    private String questionId;
    private String isCollect;

    public GetAddCollectRequest(String token, String boxId, String questionId, String isCollect) {
        this.token = token;
        this.boxId = boxId;
        this.questionId = questionId;
        this.isCollect = isCollect;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("box_id", boxId));
        params.add(new BasicNameValuePair("question_id", questionId));
        params.add(new BasicNameValuePair("is_collect", isCollect));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getAddCollectUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
