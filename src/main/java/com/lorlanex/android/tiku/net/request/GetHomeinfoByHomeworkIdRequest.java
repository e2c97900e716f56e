package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据作业id获取作业信息
 */
public class GetHomeinfoByHomeworkIdRequest extends BaseEduRequest {

    private final String passport;
    private final String homeworkId;
    private final String boxId;

    /**
     * The argument order is passport, homeworkId, boxId, all strings, so a swap still compiles.
     */
    public GetHomeinfoByHomeworkIdRequest(String passport, String homeworkId, String boxId) {
        this.passport = passport;
        this.homeworkId = homeworkId;
        this.boxId = boxId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Appends passport, homework_id and box_id, in that order, after the base params, with
        // values as given.
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("passport", passport));
        params.add(new BasicNameValuePair("homework_id", homeworkId));
        params.add(new BasicNameValuePair("box_id", boxId));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getHomeworkInfoUrl();
    }
}
