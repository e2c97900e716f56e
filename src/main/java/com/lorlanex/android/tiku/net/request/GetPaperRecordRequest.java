/*
 * Describes a GET request for a page of paper records: the constructor stores a token, a paper
 * type, a box id and the paging values from and rows, and getParams appends them after the base
 * parameters, converting the three integers to decimal text.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取试卷记录
 */
public class GetPaperRecordRequest extends BaseEduRequest {

    private String token;
    private final int paperType;
    private final String boxId;
    /**
     * from and rows are plain ints passed without range checks, so from 20 with rows 10 is sent as
     * "20" and "10", and negative values would be sent as well.
     */
    private final int from;
    private final int rows;

    public GetPaperRecordRequest(String token, int paperType, String boxId, int from, int rows) {
        this.paperType = paperType;
        this.boxId = boxId;
        this.from = from;
        this.rows = rows;
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair>  params = super.getParams();
        // The token is sent as zaltenex_token; boxId goes unchanged as a string.
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("box_id", boxId));
        // String.valueOf turns the int paper type into text, so a paperType of 2 goes out as "2".
        params.add(new BasicNameValuePair("paper_type", String.valueOf(paperType)));
        params.add(new BasicNameValuePair("from", String.valueOf(from)));
        params.add(new BasicNameValuePair("rows", String.valueOf(rows)));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getPaperRecordUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
