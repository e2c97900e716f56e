/*
 * Bundles a category id with the category response and the study report response behind plain
 * getters and setters, so both results can be passed on as one object. Setters only assign and
 * check nothing.
 */
package com.velrono.data.server.entity;

import com.velrono.data.server.cspro.response.CSProCategoryRes;
import com.velrono.data.server.response.StudyReportBeanRes;

public class StudyReportModel {
    /**
     * Zero until setCategoryId is called.
     */
    private long categoryId;
    private CSProCategoryRes csProCategoryRes;
    private StudyReportBeanRes studyReportBeanRes;

    public long getCategoryId() {
        return categoryId;
    }

    public CSProCategoryRes getCsProCategoryRes() {
        return csProCategoryRes;
    }

    public StudyReportBeanRes getStudyReportBeanRes() {
        return studyReportBeanRes;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCsProCategoryRes(CSProCategoryRes csProCategoryRes) {
        this.csProCategoryRes = csProCategoryRes;
    }

    public void setStudyReportBeanRes(StudyReportBeanRes studyReportBeanRes) {
        this.studyReportBeanRes = studyReportBeanRes;
    }
}
