/*
 * Describes a GET request for courses tied to hot videos. course_ids is a caller-built string and
 * is_show an int flag; the address comes from WebUrl.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetCourseForHotVideoRequest extends BaseEduRequest {

    private String courseIds;
    private int isShow;

    public GetCourseForHotVideoRequest(String courseIds,int isShow){
        this.courseIds = courseIds;
        this.isShow = isShow;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        nameValuePairList.add(new BasicNameValuePair("course_ids",courseIds));
        // String.valueOf turns isShow into its decimal text, so 0 and 1 are sent as "0" and "1";
        // no value is skipped.
        nameValuePairList.add(new BasicNameValuePair("is_show",String.valueOf(isShow)));
        return nameValuePairList;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getCourseForHotVideoUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
