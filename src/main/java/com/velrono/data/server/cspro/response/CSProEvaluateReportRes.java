/*
 * Response wrapper adding one CSProEvaluateReportBean as data, which stays null until parsing or
 * setData assigns it.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProEvaluateReportBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProEvaluateReportRes extends BaseRes {

    private CSProEvaluateReportBean data;

    public CSProEvaluateReportBean getData() {
        return data;
    }

    public void setData(CSProEvaluateReportBean data) {
        this.data = data;
    }

}
