/*
 * Builds a GET request that sends a token, a lesson id, a length and a type after the base class's
 * parameters. The address comes from DomainConfig, which receives the full literal address as its
 * argument.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.DomainConfig;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetVideoLenSaveForRequest extends BaseEduRequest {

    private String zaltenexToken;
    private String lessonId;
    /**
     * length and type are plain ints sent in decimal, so a length of 90 becomes len=90; no range
     * check is made.
     */
    private int length;
    private int type;

    public GetVideoLenSaveForRequest(String zaltenexToken, String lessonId, int length, int type) {
        this.zaltenexToken = zaltenexToken;
        this.lessonId = lessonId;
        this.length = length;
        this.type = type;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", zaltenexToken));
        // The lesson id is a String and is sent unchanged under the short key "lid".
        params.add(new BasicNameValuePair("lid", lessonId));
        params.add(new BasicNameValuePair("len", String.valueOf(length)));
        params.add(new BasicNameValuePair("type", String.valueOf(type)));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        // The final address is whatever DomainConfig returns for this literal.
        return DomainConfig.getInstance().getApiBaseUrl("http://tikuapi.edu-service.example/mobile/v2/videolog/save");
    }
}
