/*
 * Builds a GET request to WebUrl's user-exam-list address, sending the stored passport and a
 * category id under the key "cid" after the base class's parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetUserExamListRequest extends BaseEduRequest {

    /**
     * The id is kept as a String and sent unchanged, so whatever text the caller passes, for
     * example "12", is exactly what goes out.
     */
    private String categoryId;

    public GetUserExamListRequest(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The passport is looked up through UserHelper at build time rather than passed in.
        params.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance2())));
        params.add(new BasicNameValuePair("cid", categoryId));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getUserExamListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
