/*
 * Pairs an entrance assessment paper report with the PaperAdviceInfo shown alongside it. Both come
 * in through the constructor and can be replaced by setters.
 */
package com.lorlanex.android.tiku.data.assessment.entity;

import com.lorlanex.android.tiku.data.homework.PaperAdviceInfo;

/**
 * 入学测评卷的报告需要的数据
 *
 */

public class EntranceAssessmentPaperReportModel {

    private EntranceAssessmentPaperReport assessmentPaperReport;

    private PaperAdviceInfo paperAdviceInfo;


    /**
     * Stores both arguments as given, and nothing here checks them for null.
     */
    public EntranceAssessmentPaperReportModel(EntranceAssessmentPaperReport assessmentPaperReport, PaperAdviceInfo paperAdviceInfo) {
        this.assessmentPaperReport = assessmentPaperReport;
        this.paperAdviceInfo = paperAdviceInfo;
    }

    public EntranceAssessmentPaperReport getAssessmentPaperReport() {
        return assessmentPaperReport;
    }

    public PaperAdviceInfo getPaperAdviceInfo() {
        return paperAdviceInfo;
    }

    public void setAssessmentPaperReport(EntranceAssessmentPaperReport assessmentPaperReport) {
        this.assessmentPaperReport = assessmentPaperReport;
    }

    public void setPaperAdviceInfo(PaperAdviceInfo paperAdviceInfo) {
        this.paperAdviceInfo = paperAdviceInfo;
    }

    /**
     * Both status methods return constants, so every model reports success with no error text,
     * whatever its fields hold.
     */
    public String errorMessage() {
        return "";
    }

    public boolean isSuccessful() {
        return true;
    }
}
