/*
 * Posts a homework submission made of the passport from UserHelper, box, knowledge-point and
 * homework ids, start and end times and the answers as JSON text to WebUrl's homework address.
 * getParams builds a new list, so the base class's parameters are not included. The passport is
 * looked up when getParams runs, not at construction.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 提交随堂作业
 */

public class PostHomeworkRequest extends BaseEduRequest {
    private long boxId;
    private long techId;
    private long startTime;
    private long endTime;
    private long homeworkId;
    /**
     * The answers arrive already serialised as a JSON string; this class does not parse or check
     * them.
     */
    private String jsonAnswerList;


    public PostHomeworkRequest(long boxId, long techId, long startTime,
                               long endTime, long homeworkId, String jsonAnswerList) {
        this.boxId = boxId;
        this.techId = techId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.homeworkId = homeworkId;
        this.jsonAnswerList = jsonAnswerList;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("zaltenex_token",
            UserHelper.getUserPassport(TikuApp.getInstance2().getApplicationContext())));
        params.add(new BasicNameValuePair("box_id", String.valueOf(boxId)));
        params.add(new BasicNameValuePair("tech_id", String.valueOf(techId)));
        // Both times are longs sent in decimal, in whatever unit the caller used.
        params.add(new BasicNameValuePair("start_time", String.valueOf(startTime)));
        params.add(new BasicNameValuePair("end_time", String.valueOf(endTime)));
        params.add(new BasicNameValuePair("homework_id", String.valueOf(homeworkId)));
        // String.valueOf on a null String returns the text "null", so a missing answer list is
        // sent as the word null rather than as a null value.
        params.add(new BasicNameValuePair("json_answer_list", String.valueOf(jsonAnswerList)));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getHomeworkUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
