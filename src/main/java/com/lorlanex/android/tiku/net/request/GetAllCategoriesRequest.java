/*
 * Builds a GET request for every category in the named group. org_id is always sent as "1", and
 * the group name is added unchecked after it.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetAllCategoriesRequest extends BaseEduRequest {
    private String groupName;

    public GetAllCategoriesRequest(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("org_id", "1"));
        params.add(new BasicNameValuePair("group_name", groupName));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getAllCategoriesUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
