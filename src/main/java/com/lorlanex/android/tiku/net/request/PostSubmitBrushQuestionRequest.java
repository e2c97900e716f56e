/*
 * Submits one practice session's answers with a POST. The constructor fills public fields for the
 * box, tech id, start and end times, answer JSON and token. getParams copies them into snake_case
 * form pairs appended to the base class's list. Because the fields are public, a caller can change
 * them after construction and getParams will send the changed values.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class PostSubmitBrushQuestionRequest extends BaseEduRequest {
    public long boxId;
    public long techId;
    public long startTime;
    public long endTime;
    public String jsonAnswerList;
    public String token;

    public PostSubmitBrushQuestionRequest(long boxId, long techId, long startTime, long endTime, String jsonAnswerList, String token) {
        this.boxId = boxId;
        this.techId = techId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.jsonAnswerList = jsonAnswerList;
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("box_id", String.valueOf(boxId)));
        params.add(new BasicNameValuePair("tech_id", String.valueOf(techId)));
        // Times are sent as their decimal long values, with no unit conversion in this class.
        params.add(new BasicNameValuePair("start_time", String.valueOf(startTime)));
        params.add(new BasicNameValuePair("end_time", String.valueOf(endTime)));
        params.add(new BasicNameValuePair("json_answer_list", String.valueOf(jsonAnswerList)));
        params.add(new BasicNameValuePair("zaltenex_token",token));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getSubmitBrushQuestionUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
