/*
 * Wraps one SCStudyReportBean under "data", left null when the response omits that key.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCStudyReportBean;
import com.lorlanex.android.platform.server.BaseRes;

public class SCStudyReportRes extends BaseRes {


    private SCStudyReportBean data;

    public SCStudyReportBean getData() {
        return data;
    }

    public void setData(SCStudyReportBean data) {
        this.data = data;
    }
}
