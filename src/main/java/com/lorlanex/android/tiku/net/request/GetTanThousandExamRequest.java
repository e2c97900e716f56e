/*
 * Sends the caller's token and a second-level category id as a GET request to WebUrl's mock-exam
 * address, after the base class's parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 拿分千题可考范围
 */

public class GetTanThousandExamRequest extends BaseEduRequest {

    private String zaltenexToken;
    private long secondCategoryId;

    public GetTanThousandExamRequest(String zaltenexToken, long secondCategoryId) {
        this.zaltenexToken = zaltenexToken;
        this.secondCategoryId = secondCategoryId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", zaltenexToken));
        // The key is "secondCategory", while the field is secondCategoryId; the long is sent in
        // decimal, so 105 becomes "105".
        params.add(new BasicNameValuePair("secondCategory", String.valueOf(secondCategoryId)));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getMockExamsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
