/*
 * Describes a GET request for question boxes under the given categories, appending one
 * category_ids parameter after the base parameters and taking the address from the WebUrl
 * singleton.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据分类获取题库列表
 */
public class GetQBoxListRequest extends BaseEduRequest {

    private String categoryIds;

    public GetQBoxListRequest(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The category id string is sent unchanged, null included, and no token is added.
        params.add(new BasicNameValuePair("category_ids", categoryIds));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getQBoxListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
