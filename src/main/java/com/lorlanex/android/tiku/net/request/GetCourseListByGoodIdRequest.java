/*
 * Describes a GET request for the courses under one good, sent as good_id beside the base
 * parameters; the address comes from WebUrl.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetCourseListByGoodIdRequest extends BaseEduRequest {
    private String goodId;

    public GetCourseListByGoodIdRequest(String goodId){
        this.goodId = goodId;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        // goodId is passed through as given, and a null still adds the pair.
        nameValuePairList.add(new BasicNameValuePair("good_id",goodId));
        return nameValuePairList;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getCourseListByGoodIdUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
