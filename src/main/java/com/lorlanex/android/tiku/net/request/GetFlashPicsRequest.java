package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取闪屏图片
 */
public class GetFlashPicsRequest extends BaseEduRequest {

    private final String examId;
    private final String from;
    private final String rows;

    /**
     * All three values are strings and are sent exactly as passed in.
     */
    public GetFlashPicsRequest(String examId, String from, String rows) {
        this.examId = examId;
        this.from = from;
        this.rows = rows;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Base params come first and these three follow, with values unchanged.
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("exam_id", examId));
        params.add(new BasicNameValuePair("from", from));
        params.add(new BasicNameValuePair("rows", rows));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getFlashPicsUrl();
    }
}
