/*
 * Describes a GET request for the permissions attached to course ids: the token and a course id
 * string are stored at construction, appended after the base parameters, and used with the address
 * that the WebUrl singleton gives.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据课程id获取权限
 */
public class GetPermissionByCourseidsRequest extends BaseEduRequest {

    private String token;
    private String courseIds;

    public GetPermissionByCourseidsRequest(String token, String courseIds) {
        this.token = token;
        this.courseIds = courseIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", token));
        // courseIds goes out as one string; the class neither splits nor checks it.
        params.add(new BasicNameValuePair("course_ids", courseIds));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getPermissionByCourseidsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
