/*
 * Describes a GET request for the question box of a secondCategoryId, appending second_category_id
 * after the base parameters and reading the address from the WebUrl singleton.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetQuestionBoxRequest extends BaseEduRequest {
    private String secondCategoryId;

    public GetQuestionBoxRequest(String secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The id is added as given, and no token is sent with this request.
        params.add(new BasicNameValuePair("second_category_id", secondCategoryId));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getQuestionBoxUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
