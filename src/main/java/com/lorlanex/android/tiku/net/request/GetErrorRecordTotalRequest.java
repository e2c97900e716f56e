/*
 * Describes a GET request for wrong-record totals across several boxes, sending the token and a
 * single box_ids string beside the base parameters; the address comes from WebUrl.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetErrorRecordTotalRequest extends BaseEduRequest {

    private String token;
    private String boxIds;

    public GetErrorRecordTotalRequest(String token,String boxIds){
        this.token = token;
        this.boxIds = boxIds;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        // Both values are passed through as given, with no empty or null check.
        nameValuePairList.add(new BasicNameValuePair("zaltenex_token",token));
        nameValuePairList.add(new BasicNameValuePair("box_ids",boxIds));
        return nameValuePairList;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getErrorRecordTotalUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
