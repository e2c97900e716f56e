package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取商品详情
 */
public class GetGoodDetailsRequest extends BaseEduRequest {

    private final String goodsId;
    private final String passport;

    /**
     * Both values are fixed at construction.
     */
    public GetGoodDetailsRequest(String goodsId, String passport) {
        this.goodsId = goodsId;
        this.passport = passport;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Appends goods_id and passport to the base list; both go out exactly as passed in.
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("goods_id", goodsId));
        params.add(new BasicNameValuePair("passport", passport));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getGoodDetailsUrl();
    }
}
