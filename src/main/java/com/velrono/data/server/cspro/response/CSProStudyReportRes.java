/*
 * Wraps the single study-report bean from the response. getData returns null unless data was
 * filled.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProStudyReportBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProStudyReportRes extends BaseRes {
    private CSProStudyReportBean data;

    public CSProStudyReportBean getData() {
        return data;
    }

    public void setData(CSProStudyReportBean data) {
        this.data = data;
    }
}
