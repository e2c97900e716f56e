/*
 * Builds a GET request for a page of the user's question-practice records in one box. The box id,
 * from and rows are sent as decimal strings, with the token added last.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetBrushQuestionRecordListRequest extends BaseEduRequest {
    public long boxId;
    public int from, rows;
    public String token;

    public GetBrushQuestionRecordListRequest(long boxId, int from, int rows, String token) {
        this.boxId = boxId;
        this.from = from;
        this.rows = rows;
        this.token = token;
    }

    /**
     * Reads the public fields when called, so values assigned after construction are the ones
     * sent.
     */
    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("box_id", String.valueOf(boxId)));
        params.add(new BasicNameValuePair("from", String.valueOf(from)));
        params.add(new BasicNameValuePair("rows", String.valueOf(rows)));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getBrushQuestionRecordListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
