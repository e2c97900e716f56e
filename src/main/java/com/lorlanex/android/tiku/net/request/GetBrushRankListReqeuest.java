/*
 * Builds a GET request for the practice ranking of one box. It sends box_id, num and the token;
 * the fields are public and are read when getParams runs, so later changes take effect.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetBrushRankListReqeuest extends BaseEduRequest {
    public long boxId;
    public int num;
    public String token;

    public GetBrushRankListReqeuest(long boxId, int num, String token) {
        this.boxId = boxId;
        this.num = num;
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("box_id", String.valueOf(boxId)));
        params.add(new BasicNameValuePair("num", String.valueOf(num)));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getBrushRankListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
