/*
 * Describes a GET request for the detail of one excellent course by id, always flagged with
 * isGroup set to "1"; the address comes from WebUrl.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetExcellentCourseDetailRequest extends BaseEduRequest {
    private String id;

    public GetExcellentCourseDetailRequest(String id){
        this.id = id;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        nameValuePairList.add(new BasicNameValuePair("id",id));
        // isGroup is fixed here and cannot be changed by the caller; only id varies.
        nameValuePairList.add(new BasicNameValuePair("isGroup","1"));
        return nameValuePairList;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getExcellentCourseDetailUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
