/*
 * Describes a GET request for a practice overview: the token is always appended after the base
 * parameters, while second_category and box_id are added only when their values are non-empty.
 */
package com.lorlanex.android.tiku.net.request;

import android.text.TextUtils;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 *  获取练习总览
 */
public class GetPraticeTotalRequest extends BaseEduRequest {

    private String token;
    private String boxId;
    /**
     * 课程分类
     */
    private String secondCategory;

    public GetPraticeTotalRequest(String token, String boxId, String secondCategory) {
        this.token = token;
        this.boxId = boxId;
        this.secondCategory = secondCategory;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair>  params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", token));
        // TextUtils.isEmpty treats null and "" alike, so a boxId of "" leaves out box_id entirely
        // instead of sending an empty value; the token gets no such check.
        if (!TextUtils.isEmpty(secondCategory)) {
            params.add(new BasicNameValuePair("second_category", secondCategory));
        }
        if (!TextUtils.isEmpty(boxId)) {
            params.add(new BasicNameValuePair("box_id", boxId));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getPraticeTotalUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
