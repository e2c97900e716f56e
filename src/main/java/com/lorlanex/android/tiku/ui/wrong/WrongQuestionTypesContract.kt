/*
 * Declares the pairing of a view that displays wrong-question types and reports errors with a
 * presenter that loads those types for a token, category id and tech id.
 */
package com.lorlanex.android.tiku.ui.wrong

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.data.response.WrongQuestionTypeListRes

interface WrongQuestionTypesContract {
    interface IWrongQuestionTypesMvpView: MvpView {
        fun showQuestionTypes(questionTypeList: List<WrongQuestionTypeListRes.DataBean>)
        fun onError(throwable: Throwable)
    }

    interface IWrongQuestionTypesMvpPresenter<V: MvpView> : MvpPresenter<V> {
        fun loadQuestionTypes(token: String, categoryId: Int, techId: Long)
    }
}
