/*
 * Describes a GET request for several questions in a box: unlike the other requests, getParams
 * looks up the passport itself through UserHelper from the application context instead of taking a
 * token from the caller, then adds the box id and the joined question ids.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.dataconverter.ExerciseDataConverter;
import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取多个题目
 */
public class GetQuestionByIdsRequest extends BaseEduRequest {

    private long boxId;
    private long[] questionIds;

    /**
     * When the varargs form is called with no ids, questionIds is an empty array rather than null.
     */
    public GetQuestionByIdsRequest(long boxId, long... questionIds) {
        this.boxId = boxId;
        this.questionIds = questionIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance2().getApplicationContext())));
        // The wire name here is boxId, unlike the box_id used by the other box requests.
        params.add(new BasicNameValuePair("boxId", String.valueOf(boxId)));
        params.add(new BasicNameValuePair("question_ids", ExerciseDataConverter.joinIds(questionIds)));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getQuestionByIdsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
