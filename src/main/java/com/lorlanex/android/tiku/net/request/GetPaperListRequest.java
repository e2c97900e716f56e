package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取试卷列表
 */
public class GetPaperListRequest extends BaseEduRequest {

    private Map<String, String> params;

    public GetPaperListRequest(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair>  params = super.getParams();
        // The map keys differ from the wire names: "token" is sent as zaltenex_token and "boxId" as
        // box_id. A missing key sends a null value, not an omission.
        params.add(new BasicNameValuePair("zaltenex_token", this.params.get("token")));
        params.add(new BasicNameValuePair("box_id", this.params.get("boxId")));
        params.add(new BasicNameValuePair("paper_type", this.params.get("paper_type")));
        params.add(new BasicNameValuePair("from", this.params.get("from")));
        params.add(new BasicNameValuePair("rows", this.params.get("rows")));
        // is_lock is the only optional parameter; it is added only when the key is present, even
        // if its value is null.
        if (this.params.containsKey("is_lock")) {
            params.add(new BasicNameValuePair("is_lock", this.params.get("is_lock")));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getExamListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
