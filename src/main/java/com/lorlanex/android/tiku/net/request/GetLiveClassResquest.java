package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取考试下的直播课
 */
public class GetLiveClassResquest extends BaseEduRequest {

    private final String examId;

    public GetLiveClassResquest(String examId) {
        this.examId = examId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // super.getParams returns the fresh list from buildParams, so exam_id is sent along with
        // _os, _appid and _v, and adding to it changes no shared list.
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("exam_id", examId));
        return params;
    }

    @Override
    public String getMethod() {
        // With GET, buildRequest puts exam_id and the common parameters in the query string.
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getLiveClassUrl();
    }
}
