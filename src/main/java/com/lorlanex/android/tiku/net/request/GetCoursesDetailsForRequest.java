/*
 * Describes a GET request for course details by course id and token. Its address comes not from
 * WebUrl but from DomainConfig, which is handed a full default address and returns the string to
 * call.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.DomainConfig;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetCoursesDetailsForRequest extends BaseEduRequest {

    private String token;
    private String cid; // 课程id

    public GetCoursesDetailsForRequest(String token, String cid) {
        this.token = token;
        this.cid = cid;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        nameValuePairList.add(new BasicNameValuePair("zaltenex_token", token));
        // cid is sent as a string exactly as given, with no numeric or empty check.
        nameValuePairList.add(new BasicNameValuePair("cid",cid));
        return nameValuePairList;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return DomainConfig.getInstance().getApiBaseUrl("http://api.example/mobile/v2/courses/details");
    }
}
