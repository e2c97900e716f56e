/*
 * Contract for the entrance assessment report: the presenter requests the report by token, trainee
 * ID and category ID. Its generic view type lets an implementation bind any subtype of View.
 */
package com.lorlanex.android.tiku.presenter.assessment

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.tiku.data.assessment.entity.EntranceAssessmentPaperReport
import com.lorlanex.android.tiku.presenter.ErrorMvpView

/**
 * Des：入学测评报告
 */
interface EntranceAssessmentReportContract {
    interface View : ErrorMvpView {
        fun showEntranceAssessmentReport(t: EntranceAssessmentPaperReport)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getEntranceAssessmentReport(token: String, traineeId: Long, categoryId: Long)
    }
}
