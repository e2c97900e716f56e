/*
 * Builds a POST request that carries a passport, category id, knowledge-point id, object ids and
 * type, and a question id for error-question removal. getUrl chooses between two WebUrl addresses
 * using the flag given at construction. getParams renders the id array through joinArray.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetRemoveErrorQuestionsRequest extends BaseEduRequest {
    private final String passport;
    private final String questionId;
    private final String objType;
    private final String[] objIds;
    private final int categoryId;
    private final long techId;
    /**
     * This is the only non-final field, yet only the constructor sets it; it decides the address
     * and has no effect on the parameters.
     */
    private boolean useNewUrl;

    public GetRemoveErrorQuestionsRequest(String passport, int categoryId, String[] objIds,
                                          String objType, long techId, String questionId, boolean useNewUrl) {
        this.passport = passport;
        this.objIds = objIds;
        this.categoryId = categoryId;
        this.objType = objType;
        this.techId = techId;
        this.questionId = questionId;
        this.useNewUrl = useNewUrl;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("passport", passport));
        params.add(new BasicNameValuePair("categoryId", String.valueOf(categoryId)));
        params.add(new BasicNameValuePair("techId", String.valueOf(techId)));
        // The whole array is sent as a single objIds value rather than one pair per id.
        params.add(new BasicNameValuePair("objIds", joinArray(objIds)));
        params.add(new BasicNameValuePair("objType", objType));
        params.add(new BasicNameValuePair("questionId", questionId));
        return params;
    }

    @Override
    public String getUrl() {
        // When true, the batch address is used; otherwise the other address is used. Both receive
        // the same parameters.
        if (useNewUrl) {
            return WebUrl.getInstance().removeErrorQuestionsBatchUrl();
        } else {
            return WebUrl.getInstance().getRemoveErrorQuestionsUrl();
        }
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    /**
     * @return 如 "[1, 2]"
     */
    public String joinArray(String[] values) {
        // Arrays.toString separates elements with a comma and a space, so the server gets spaces
        // after the commas; a null array yields the text "null" and an empty one "[]".
        return java.util.Arrays.toString(values);
    }
}
