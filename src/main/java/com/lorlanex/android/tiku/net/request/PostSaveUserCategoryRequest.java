/*
 * Saves a user's chosen category with a POST. The token is always sent, while cid and app_key are
 * added only when non-empty, so the server sees them as absent rather than blank.
 */
package com.lorlanex.android.tiku.net.request;

import android.text.TextUtils;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class PostSaveUserCategoryRequest extends BaseEduRequest {
    private final String token;
    private final String cid;
    private final String appKey;

    public PostSaveUserCategoryRequest(String token, String cid, String appKey) {
        this.token = token;
        this.cid = cid;
        this.appKey = appKey;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Fields are appended to the base list in the order token, cid, app_key.
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", token));
        // TextUtils.isEmpty treats both null and "" as empty, so either value leaves the field
        // out.
        if(!TextUtils.isEmpty(cid)) {
            params.add(new BasicNameValuePair("cid", String.valueOf(cid)));
        }
        if(!TextUtils.isEmpty(appKey)) {
            params.add(new BasicNameValuePair("app_key", appKey));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getSaveUserCategoryUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
