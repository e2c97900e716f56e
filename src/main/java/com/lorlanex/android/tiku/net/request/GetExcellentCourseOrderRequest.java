/*
 * Describes a GET request about the order for an excellent-course good, sending the caller's token
 * and goodsId beside the base parameters; the address comes from WebUrl.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetExcellentCourseOrderRequest extends BaseEduRequest {

    private String token;
    private final String goodsId;

    public GetExcellentCourseOrderRequest(String token, String goodsId) {
        this.token = token;
        this.goodsId = goodsId;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        nameValuePairList.add(new BasicNameValuePair("zaltenex_token", token));
        // The key here is goodsId, and the value is sent unchanged, null included.
        nameValuePairList.add(new BasicNameValuePair("goodsId", goodsId));
        return nameValuePairList;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getExcellentCourseOrderUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
