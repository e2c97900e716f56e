/*
 * Bundles a category id with a category response and a study-report response so the three travel
 * together. Nothing here checks that the two responses belong to the given category, and any part
 * left unset stays null or 0.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProStudyReportModel extends BaseRes {

    private long categoryId;
    private CSProCategoryRes csProCategoryRes;
    private CSProStudyReportRes csProStudyReportRes;

    public long getCategoryId() {
        return categoryId;
    }

    public CSProCategoryRes getCsProCategoryRes() {
        return csProCategoryRes;
    }

    public CSProStudyReportRes getCsProStudyReportRes() {
        return csProStudyReportRes;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCsProCategoryRes(CSProCategoryRes csProCategoryRes) {
        this.csProCategoryRes = csProCategoryRes;
    }

    public void setCsProStudyReportRes(CSProStudyReportRes csProStudyReportRes) {
        this.csProStudyReportRes = csProStudyReportRes;
    }
}
