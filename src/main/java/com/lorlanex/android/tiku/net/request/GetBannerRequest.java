/*
 * Builds a GET request for the question-bank banner at a fixed address, not one from WebUrl. It
 * sends limit, examId and position as strings, unchecked. The POSITION constants give the position
 * values, and the three key constants are not read in this class.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetBannerRequest extends BaseEduRequest {
    private String limit;
    private String position;
    private String examId;

    public static final String POSITION_0 = "0";
    public static final String POSITION_1 = "1";
    public static final String POSITION_2 = "2";
    public static final String POSITION_3 = "3";
    public static final String POSITION_4 = "4";
    public static final String POSITION_5 = "5";
    public static final String POSITION_6 = "6";

    public static final String LINIAN_LIST_KEY = "linianzhenti_list";
    public static final String MONIKAOSHI_LIST_KEY = "monikaoshi_list";
    public static final String SHIJUAN_DETAIL_KEY = "shijuanxiangqing";

    /**
     * The arguments come in the order limit, examId, position, which is the order getParams sends
     * them, not the order of the fields.
     */
    public GetBannerRequest(String limit, String examId, String position) {
        this.limit = limit;
        this.position = position;
        this.examId = examId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("limit", limit));
        params.add(new BasicNameValuePair("examId", examId));
        params.add(new BasicNameValuePair("position", position));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "http://banner-api.example/mobile/v2/goods/getTikuBanner";
    }
}
