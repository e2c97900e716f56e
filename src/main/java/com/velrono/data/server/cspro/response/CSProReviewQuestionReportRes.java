/*
 * Response wrapper carrying one CSProReviewQuestionReport as its data payload on top of BaseRes,
 * with a plain getter and setter and no checks.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProReviewQuestionReport;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProReviewQuestionReportRes extends BaseRes {
    private CSProReviewQuestionReport data;

    public CSProReviewQuestionReport getData() {
        return data;
    }

    public void setData(CSProReviewQuestionReport data) {
        this.data = data;
    }
}
