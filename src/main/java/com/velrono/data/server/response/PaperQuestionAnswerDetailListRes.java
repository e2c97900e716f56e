/*
 * Holds a PaperQuestionAnswerDetailList together with the answer id it belongs to. It also keeps a
 * chapter review report bean behind a private getter and setter. It extends no base response
 * class.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.cspro.entity.CSProReviewReportByChapterBean;
import com.velrono.data.server.entity.PaperQuestionAnswerDetailList;

public class PaperQuestionAnswerDetailListRes  {

    //user_answer_id
    public long userAnswerId;

    public PaperQuestionAnswerDetailList data;

    private CSProReviewReportByChapterBean reportByChapterBean;

    public CSProReviewReportByChapterBean getReportByChapterBean() {
        return reportByChapterBean;
    }

    public void setReportByChapterBean(CSProReviewReportByChapterBean reportByChapterBean) {
        this.reportByChapterBean = reportByChapterBean;
    }
}
