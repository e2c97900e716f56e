/*
 * Response wrapper for one CSProReviewQuestionInfo payload on top of BaseRes; setData stores
 * whatever it is given, null included, without validation.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProReviewQuestionInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProReviewQuestionRes extends BaseRes {
    private CSProReviewQuestionInfo data;

    public CSProReviewQuestionInfo getData() {
        return data;
    }

    public void setData(CSProReviewQuestionInfo data) {
        this.data = data;
    }
}
