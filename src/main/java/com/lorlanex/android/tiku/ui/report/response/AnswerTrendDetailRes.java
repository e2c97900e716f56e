/*
 * Response wrapper extending BaseRes whose data field carries an AnswerTrendDetail; getData
 * returns null until data is set or deserialized.
 */
package com.lorlanex.android.tiku.ui.report.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.model.AnswerTrendDetail;

public class AnswerTrendDetailRes extends BaseRes {
    private AnswerTrendDetail data;

    public AnswerTrendDetail getData () {
        return data;
    }

    public void setData (AnswerTrendDetail data) {
        this.data = data;
    }
}
