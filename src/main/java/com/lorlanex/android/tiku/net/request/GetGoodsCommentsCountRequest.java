package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取商品评价数（按状态）
 */
public class GetGoodsCommentsCountRequest extends BaseEduRequest {

    private final int status;
    private final String token;

    /**
     * Both values are fixed at construction.
     */
    public GetGoodsCommentsCountRequest(int status, String token) {
        this.status = status;
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // status is sent as decimal text, e.g. 1 becomes "1"; the token goes under
        // "zaltenex_token".
        params.add(new BasicNameValuePair("status", String.valueOf(status)));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getGoodsCommentsCountUrl();
    }
}
