/*
 * Describes a GET request for one course's detail, sending the platform as android, the user's
 * token and the course id under the key cid.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetCourseDetailRequest extends BaseEduRequest {

    private int courseId;
    private String token;

    public GetCourseDetailRequest(String token,int courseId){
        this.token = token;
        this.courseId = courseId;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        nameValuePairList.add(new BasicNameValuePair("platform","android"));
        nameValuePairList.add(new BasicNameValuePair("zaltenex_token",token));
        // courseId is an int, so it is always sent, and a value of 0 goes out as "0" rather than
        // being omitted.
        nameValuePairList.add(new BasicNameValuePair("cid",courseId + ""));
        return nameValuePairList;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getCourseDetailUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
