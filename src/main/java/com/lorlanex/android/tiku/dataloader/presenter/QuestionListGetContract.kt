package com.lorlanex.android.tiku.dataloader.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.tiku.model.Question
import com.lorlanex.android.tiku.presenter.EmptyMvpView

/**
 * 获取试题列表MVP类
 */
class QuestionListGetContract {
    interface View : EmptyMvpView {
        fun showQuestionList(questions: List<Question>)
        /**
         * Distinct from showError and showPaperError so the combined paper view can tell question-list
         * failures apart.
         */
        fun showQuestionListError(throwable: Throwable)
    }
    interface Presenter<V : View> : MvpPresenter<V> {
        fun loadQuestionListByIdsAndSort(token: String, questionIds: String)
        fun loadQuestionListByIds(token: String, questionIds: String)
    }
}
