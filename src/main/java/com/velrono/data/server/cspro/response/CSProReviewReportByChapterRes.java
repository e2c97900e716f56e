/*
 * Response wrapper holding one CSProReviewReportByChapterBean as its data payload on top of
 * BaseRes; the field stays null until setData assigns it.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProReviewReportByChapterBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProReviewReportByChapterRes extends BaseRes {

    private CSProReviewReportByChapterBean data;

    public CSProReviewReportByChapterBean getData() {
        return data;
    }

    public void setData(CSProReviewReportByChapterBean data) {
        this.data = data;
    }
}
