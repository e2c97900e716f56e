/*
 * Describes a GET request for a material list: getParams appends passport and categoryId to
 * whatever parameters the base request supplies, and getUrl reads the address from the WebUrl
 * singleton on each call.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取资料列表
 */
public class GetMaterialeListRequest extends BaseEduRequest {

    private String passport;
    private String categoryId;

    public GetMaterialeListRequest(String passport, String categoryId) {
        this.passport = passport;
        this.categoryId = categoryId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Appending to the list from super.getParams keeps the base parameters first; both values
        // are added as given, null included.
        List<BasicNameValuePair>  params = super.getParams();
        params.add(new BasicNameValuePair("passport", passport));
        params.add(new BasicNameValuePair("categoryId", categoryId));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getMaterialeListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
