/*
 * Contract for the entrance assessment paper: the presenter requests a paper by token and category
 * ID, and the view receives the resulting EntranceAssessmentPaper or an error.
 */
package com.lorlanex.android.tiku.presenter.assessment

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.tiku.data.assessment.entity.EntranceAssessmentPaper
import com.lorlanex.android.tiku.presenter.ErrorMvpView

/**
 * Des：入学测评试卷
 */
interface EntranceAssessmentPaperContract {
    interface View : ErrorMvpView {
        fun showEntranceAssessmentPaper(t: EntranceAssessmentPaper)
    }

    interface Presenter : MvpPresenter<View> {
        fun getEntranceAssessmentPaper(token: String, categoryId: Int)
    }
}
