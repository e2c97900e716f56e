/*
 * Extends GetPayRequest by adding a wxAppId entry, read from the same map that the parent keeps,
 * to the list the parent's getParams builds.
 */
package com.lorlanex.android.tiku.net.request;

import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class GetWXPayRequest extends GetPayRequest {
    public GetWXPayRequest(Map<String, String> params) {
        super(params);
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // this.params is the map field inherited from GetPayRequest; a missing "wxAppId" key is
        // sent as a null value.
        params.add(new BasicNameValuePair("wxAppId", this.params.get("wxAppId")));

        return params;
    }

}
