/*
 * Combines the parts of a paper report: the paper content, the user's full answers, the answer
 * summary and optional course advice. Success depends on the first three parts only, so the report
 * counts as usable without advice.
 */
package com.lorlanex.android.tiku.data.homework;

import com.velrono.data.models.BaseResponseModel;
import com.lorlanex.android.tiku.model.PaperUserAnswer;
import com.lorlanex.android.tiku.model.PaperUserAnswerBrief;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;

public class PaperReportModel extends BaseResponseModel {
    private PaperContent paperContent;
    private PaperUserAnswer paperUserAnswer;
    private PaperUserAnswerBrief paperUserAnswerBrief;
    private PaperAdviceInfo adviceInfo;

    /**
     * Stores all four parts as given, without null checks; isSuccessful decides afterwards whether
     * the report is usable.
     */
    public PaperReportModel(PaperContent paperContent, PaperUserAnswer paperUserAnswer,
                            PaperUserAnswerBrief paperUserAnswerBrief, PaperAdviceInfo adviceInfo) {
        this.paperContent = paperContent;
        this.paperUserAnswer = paperUserAnswer;
        this.paperUserAnswerBrief = paperUserAnswerBrief;
        this.adviceInfo = adviceInfo;
    }

    public PaperAdviceInfo getAdviceInfo() {
        return adviceInfo;
    }

    public PaperContent getPaperContent() {
        return paperContent;
    }

    public PaperUserAnswer getPaperUserAnswer() {
        return paperUserAnswer;
    }

    public PaperUserAnswerBrief getPaperUserAnswerBrief() {
        return paperUserAnswerBrief;
    }

    @Override
    public boolean isSuccessful() {
        // adviceInfo is left out of this check, so a successful model may still hold a null
        // adviceInfo and callers must test it separately.
        return paperContent != null && paperUserAnswer != null && paperUserAnswerBrief != null;
    }

    public void setPaperContent(PaperContent paperContent) {
        this.paperContent = paperContent;
    }

    public void setPaperUserAnswer(PaperUserAnswer paperUserAnswer) {
        this.paperUserAnswer = paperUserAnswer;
    }

    public void setPaperUserAnswerBrief(PaperUserAnswerBrief paperUserAnswerBrief) {
        this.paperUserAnswerBrief = paperUserAnswerBrief;
    }
}
