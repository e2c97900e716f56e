/*
 * Builds a GET request for activity time by exam id, with an optional activity id. Each id is
 * added only when it is non-empty, so a request can carry act_id, exam_id, both, or neither.
 */
package com.lorlanex.android.tiku.net.request;

import com.google.common.base.Strings;
import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetActTimeRequest extends BaseEduRequest {

    private String examId;
    private String actId;

    public GetActTimeRequest(String examId) {
        // The one-argument form leaves actId null, so act_id is left out of the request.
        this(null, examId);
    }

    public GetActTimeRequest(String actId, String examId){
        this.actId = actId;
        this.examId = examId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> result = super.getParams();
        if(!Strings.isNullOrEmpty(actId)) {
            result.add(new BasicNameValuePair("act_id", actId));
        }
        if(!Strings.isNullOrEmpty(examId)) {
            result.add(new BasicNameValuePair("exam_id", examId));
        }
        return result;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getActTimeUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
