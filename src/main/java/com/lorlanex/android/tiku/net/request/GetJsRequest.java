package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取题目内容中引用的 js 文件（内容以 js 文件地址给出）
 */
public class GetJsRequest extends BaseEduRequest {

    private final String link;

    public GetJsRequest(String link) {
        this.link = link;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // A new empty list, not super.getParams(), so no base params are added.
        return new ArrayList<>();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        // The link itself is the URL.
        return link;
    }
}
