package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取试卷箱的权限
 */
public class GetPermissionsRequest extends BaseEduRequest {

    private Map<String, String> params;

    public GetPermissionsRequest(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The map key "token" is renamed to zaltenex_token, while "box_ids" keeps its name on the
        // wire. A missing key sends null.
        params.add(new BasicNameValuePair("zaltenex_token", this.params.get("token")));
        params.add(new BasicNameValuePair("box_ids", this.params.get("box_ids")));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getPermissionsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
