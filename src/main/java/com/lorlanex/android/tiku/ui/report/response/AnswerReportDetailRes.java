/*
 * Response wrapper extending BaseRes whose data field carries an AnswerReportDetail; getData
 * returns null until data is set or deserialized.
 */
package com.lorlanex.android.tiku.ui.report.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.model.AnswerReportDetail;

public class AnswerReportDetailRes extends BaseRes {
    private AnswerReportDetail data;

    public AnswerReportDetail getData () {
        return data;
    }

    public void setData (AnswerReportDetail data) {
        this.data = data;
    }
}
