/*
 * Extends BaseRes with one CSProTodayStudyReportBean in data, passed through its getter and setter
 * as is, and null until something assigns it.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProTodayStudyReportBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProTodayStudyReportRes extends BaseRes {

    private CSProTodayStudyReportBean data;

    public CSProTodayStudyReportBean getData() {
        return data;
    }

    public void setData(CSProTodayStudyReportBean data) {
        this.data = data;
    }
}
