/*
 * Describes a GET request for the course categories. It adds nothing to the base parameters, so
 * buildParams returns the base list as is, and the address comes from WebUrl.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetCourseCategoryRequest extends BaseEduRequest {
    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        return nameValuePairList;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getCourseCategoryUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
