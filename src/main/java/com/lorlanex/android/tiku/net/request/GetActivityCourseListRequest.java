/*
 * Builds a GET request for an activity's course list. It adds the int activityId to the base
 * parameters as a decimal string, for example 42 becomes "42", and gets its address from WebUrl.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetActivityCourseListRequest extends BaseEduRequest {

    private int activityId;

    public GetActivityCourseListRequest(int activityId) {
        this.activityId = activityId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("activityId", String.valueOf(activityId)));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getActivityCourseListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
