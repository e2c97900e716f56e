/*
 * Contract for fetching the entrance assessment: the presenter takes a token and a categoryIds
 * string, and the view receives a list of question IDs.
 */
package com.lorlanex.android.tiku.presenter.assessment

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.tiku.presenter.ErrorMvpView

interface EntranceAssessmentContract {

    interface View : ErrorMvpView {
        fun showEntranceAssessmentIds(traineeQuestionIds: MutableList<Long>)
    }

    interface Presenter : MvpPresenter<View> {
        fun getEntranceAssessment(token: String, categoryIds: String)
    }
}
