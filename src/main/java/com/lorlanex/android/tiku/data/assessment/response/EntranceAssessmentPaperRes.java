/*
 * Wraps an EntranceAssessmentPaper as the data of a server response. It keeps BaseRes's status
 * check, which here ignores data.
 */
package com.lorlanex.android.tiku.data.assessment.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.assessment.entity.EntranceAssessmentPaper;

public class EntranceAssessmentPaperRes extends BaseRes {

    private EntranceAssessmentPaper data;

    public EntranceAssessmentPaper getData() {
        return data;
    }

    public void setData(EntranceAssessmentPaper data) {
        this.data = data;
    }
}
