/*
 * Response whose data Gson fills with an EntranceAssessmentPaperReport. Its isSuccessful is
 * BaseRes's own and does not look at data.
 */
package com.lorlanex.android.tiku.data.assessment.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.assessment.entity.EntranceAssessmentPaperReport;

public class EntranceAssessmentPaperReportRes extends BaseRes {

    private EntranceAssessmentPaperReport data;

    public EntranceAssessmentPaperReport getData() {
        return data;
    }

    public void setData(EntranceAssessmentPaperReport data) {
        this.data = data;
    }
}
