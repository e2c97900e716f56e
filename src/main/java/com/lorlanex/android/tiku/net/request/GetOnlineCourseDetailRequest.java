/*
 * Describes a GET request for one course's details: the constructor stores a token and a numeric
 * object id and type, and getParams turns the numbers into decimal strings and appends them after
 * the base parameters, together with the token and a fixed platform value.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取课程的详情
 */
public class GetOnlineCourseDetailRequest extends BaseEduRequest {

    private String token;
    private long objId;
    private int objType;

    public GetOnlineCourseDetailRequest(String token, long objId, int objType) {
        this.token = token;
        this.objId = objId;
        this.objType = objType;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair>  params = super.getParams();
        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        // String.valueOf gives plain decimal text, so an objId of 123 becomes "123" and a negative
        // id keeps its minus sign.
        params.add(new BasicNameValuePair("obj_id", String.valueOf(objId)));
        params.add(new BasicNameValuePair("obj_type", String.valueOf(objType)));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getOnlineCourseDetailUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
