package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取用户的商品评价列表
 */
public class GetGoodsCommentRequest extends BaseEduRequest {

    private final int type;
    private final String token;
    private final int from;
    private final int rows;

    /**
     * type, from and rows are ints and go out as decimal text.
     */
    public GetGoodsCommentRequest(int type, String token, int from, int rows) {
        this.type = type;
        this.token = token;
        this.from = from;
        this.rows = rows;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("type", String.valueOf(type)));
        // The token goes under "zaltenex_token", not "token".
        params.add(new BasicNameValuePair("zaltenex_token", token));
        // Paging values are sent as text, e.g. from 0 and rows 20 give "0" and "20".
        params.add(new BasicNameValuePair("from", String.valueOf(from)));
        params.add(new BasicNameValuePair("rows", String.valueOf(rows)));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getGoodsCommentListUrl();
    }
}
