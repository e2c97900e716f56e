package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取上周的答题报告
 */
public class GetLaskWeekAnswerReportRequest extends BaseEduRequest {

    private final String token;
    private final String boxIds;
    private final String teachBookId;

    public GetLaskWeekAnswerReportRequest(String token, String boxIds, String teachBookId) {
        this.token = token;
        this.boxIds = boxIds;
        this.teachBookId = teachBookId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The token goes under "zaltenex_token".
        params.add(new BasicNameValuePair("zaltenex_token", token));
        // box_ids carries several boxes in one string, sent unchanged.
        params.add(new BasicNameValuePair("box_ids", boxIds));
        params.add(new BasicNameValuePair("teach_book_id", teachBookId));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getLastWeekAnswerReportUrl();
    }
}
