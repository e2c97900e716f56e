/*
 * Builds a GET request for the like data of one question, sent to WebUrl's question-like address.
 * Unlike most requests here, getParams starts from a new empty list instead of the base class's
 * list, so only the token and id are sent.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetQuestionLikeRequest extends BaseEduRequest {
    private long questionId;

    public GetQuestionLikeRequest(long questionId) {
        this.questionId = questionId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The passport is read from UserHelper each time getParams runs, not at construction, so
        // it reflects what is stored at send time.
        params.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance2())));
        params.add(new BasicNameValuePair("id", String.valueOf(questionId)));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getQuestionLikeUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
