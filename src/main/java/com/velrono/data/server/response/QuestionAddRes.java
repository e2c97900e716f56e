/*
 * Response to adding a question, where data is a plain string rather than an object.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Response of adding a new question.
 */
public class QuestionAddRes extends BaseRes {

    public String data;

    /**
     * True only when the inherited status code is 0 and data equals "success" exactly, case
     * included.
     */
    public boolean isSuccess() {
        return mStatus.code == 0 && "success".equals(data);
    }

    public static class QuestionAddResult {
        public boolean success;
    }
}
