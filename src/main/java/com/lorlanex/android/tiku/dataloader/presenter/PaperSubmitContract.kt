/*
 * Defines the view and presenter for submitting a paper: the presenter takes the answers as a JSON
 * string plus timing data, and the view receives an answer summary or an error.
 */
package com.lorlanex.android.tiku.dataloader.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.model.PaperUserAnswerBrief

/**
 * 提交试卷MVP类
 */
class PaperSubmitContract {
    interface View : MvpView {
        fun showUserAnswerBrief(paperUserAnswerBrief: PaperUserAnswerBrief)
        fun showError(throwable: Throwable)
    }
    interface Presenter<V : View> : MvpPresenter<V> {
        fun submitPaper(passport: String, paperId: Long, type: Int, userAnswerId: Long, mode: Int,
                        timeSpent: Long, submitTime: Long, jsonAnswerList: String)
    }
}
