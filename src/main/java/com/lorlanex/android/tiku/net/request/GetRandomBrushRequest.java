/*
 * Packs a passport, category id, knowledge-point id, question-type list and count into a GET
 * request to WebUrl's random-brush address. The constructor sets every field once, and getParams
 * appends them after the base class's parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 随机刷成绩统计
 */

public class GetRandomBrushRequest extends BaseEduRequest {
    /**
     * techId, questionTypes and categoryId are public, so callers can change them between
     * construction and getParams; num is package-private.
     */
    public long techId;
    /**
     * The only constructor always assigns questionTypes, so this "0,1,3" default never reaches a
     * request; a null argument is sent as a null value.
     */
    public String questionTypes = "0,1,3";
    public int categoryId;
    private String passport;
    int num;

    public GetRandomBrushRequest(String passport, int categoryId, long techId, String questionTypes,
                                 int num) {
        this.passport = passport;
        this.categoryId = categoryId;
        this.techId = techId;
        this.questionTypes = questionTypes;
        this.num = num;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("passport", passport));
        params.add(new BasicNameValuePair("categoryId", String.valueOf(categoryId)));
        params.add(new BasicNameValuePair("techId", String.valueOf(techId)));
        // questionTypes is sent as one string, for example "0,1,3", without any splitting or
        // checks.
        params.add(new BasicNameValuePair("questionTypes", questionTypes));
        params.add(new BasicNameValuePair("num", String.valueOf(num)));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getRandomBrushUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
