/*
 * Describes a GET request for the course list of one box, always with org_id fixed at 1 alongside
 * box_id; the address comes from WebUrl.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetCourseListRequest extends BaseEduRequest {
    private String boxId;

    public GetCourseListRequest(String boxId){
        this.boxId = boxId;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        // The org_id value is a constant, the same one the category request sends, and is never
        // taken from the caller.
        nameValuePairList.add(new BasicNameValuePair("org_id","1"));
        nameValuePairList.add(new BasicNameValuePair("box_id",boxId));
        return nameValuePairList;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getCourseListsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
