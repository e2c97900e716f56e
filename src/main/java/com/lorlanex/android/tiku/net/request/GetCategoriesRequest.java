/*
 * Describes one GET request for the mobile category list. buildParams extends the base parameter
 * list with a fixed org_id of 1 and an optional group_name, and getUrl takes its address from the
 * WebUrl singleton.
 */
package com.lorlanex.android.tiku.net.request;

import android.text.TextUtils;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetCategoriesRequest extends BaseEduRequest {
    private String groupName;

    public GetCategoriesRequest(String groupName){
        this.groupName = groupName;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        nameValuePairList.add(new BasicNameValuePair("org_id","1"));
        // TextUtils.isEmpty treats both null and "" as empty, so in either case group_name is left
        // out rather than sent blank.
        if (!TextUtils.isEmpty(groupName)) {
            nameValuePairList.add(new BasicNameValuePair("group_name", groupName));
        }

        return nameValuePairList;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getMobileCategoriesListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
