/*
 * Builds a GET request that updates a user's mock exam application. It sends the token, the mock
 * id, both category ids and the mock category id as decimal strings. score and applyStatus are
 * optional: each is sent only when it differs from -1, so -1 is how callers leave them out.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * request：申请坦千军的请求
 */

public class GetApplyTanThousandExamRequest extends BaseEduRequest {
    private String token;
    private long mockId;
    private long secondCategory;
    private long category;
    private long mockCategoryId;
    private float score;
    private int applyStatus;

    public GetApplyTanThousandExamRequest(String token, long mockId, long secondCategory, long category, long mockCategoryId, float score, int applyStatus) {
        this.token = token;
        this.mockId = mockId;
        this.secondCategory = secondCategory;
        this.category = category;
        this.mockCategoryId = mockCategoryId;
        this.score = score;
        this.applyStatus = applyStatus;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("mock_id", String.valueOf(mockId)));
        params.add(new BasicNameValuePair("secondCategory", String.valueOf(secondCategory)));
        params.add(new BasicNameValuePair("category", String.valueOf(category)));
        params.add(new BasicNameValuePair("mock_category_id", String.valueOf(mockCategoryId)));
        // Example: a score of 90f is sent as "90.0" and 85.5f as "85.5", while -1f leaves score
        // out completely.
        if (score != -1) {
            params.add(new BasicNameValuePair("score", String.valueOf(score)));
        }
        if (applyStatus != -1) {
            params.add(new BasicNameValuePair("apply_status", String.valueOf(applyStatus)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().updateMockApplyUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
