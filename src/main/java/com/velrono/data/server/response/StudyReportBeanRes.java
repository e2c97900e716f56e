/*
 * Response wrapper exposing a StudyReportBean through getData and setData, with the field itself
 * private.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.StudyReportBean;
import com.lorlanex.android.platform.server.BaseRes;

public class StudyReportBeanRes extends BaseRes {

    private StudyReportBean data;

    public StudyReportBean getData() {
        return data;
    }

    public void setData(StudyReportBean data) {
        this.data = data;
    }
}
