/*
 * Builds a GET request for the question-bank activity list of one exam. examId is sent as given,
 * even when null; limit is fixed at construction and sent as a decimal string, for example 10
 * becomes "10".
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetActivityListRequest extends BaseEduRequest {

    private String examId;
    private final int limit;

    public GetActivityListRequest(String examId, int limit) {
        this.examId = examId;
        this.limit = limit;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("examId", examId));
        params.add(new BasicNameValuePair("limit", String.valueOf(limit)));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getTikuActivityListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
