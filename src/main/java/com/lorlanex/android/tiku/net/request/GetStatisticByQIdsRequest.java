/*
 * Builds a GET request for statistics on a set of questions, sending the stored passport and the
 * question ids as one comma-separated string. getParams calls joinQuestionIds each time it runs,
 * so the array's contents at that moment are what gets sent.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据题目列表查询题目统计
 */

public class GetStatisticByQIdsRequest extends BaseEduRequest {

    /**
     * The constructor keeps the caller's array reference without copying it, so later edits to
     * that array show up in the next getParams call.
     */
    private long[] questionIds;

    public GetStatisticByQIdsRequest(long[] questionIds) {
        super();
        this.questionIds = questionIds;
    }

    /**
     * Joins the ids without brackets or spaces, unlike the other helpers here: {5, 7, 9} gives
     * "5,7,9", an empty array gives "", and a null array throws a NullPointerException at length.
     */
    private String joinQuestionIds() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < questionIds.length; i++) {
            sb.append(String.valueOf(questionIds[i]));
            // A comma goes only between elements, so the string never ends with a trailing comma.
            if (i < questionIds.length - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance2())));
        params.add(new BasicNameValuePair("question_ids", joinQuestionIds()));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getStatisticByQuestionIdsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
