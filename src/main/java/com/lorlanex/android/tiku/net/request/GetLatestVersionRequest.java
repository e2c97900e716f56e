package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 按商品id获取最新价格
 */
public class GetLatestVersionRequest extends BaseEduRequest {

    private final String ids;

    public GetLatestVersionRequest(String ids) {
        this.ids = ids;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // ids is one string sent unchanged under "ids"; nothing is split here.
        params.add(new BasicNameValuePair("ids", ids));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getLatestVersionUrl();
    }
}
