/*
 * Loads the destroyed-question type list for the fragment. It calls the API with the category, the
 * teacher and the passport, and subscribes through the base presenter's subscription. It then
 * gives the list or the error to the attached view.
 */
package com.lorlanex.android.tiku.ui.wrong.destroy

import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionTypesContract

/**
 * 错题消灭首页Presenter
 */
internal class WrongDestroyQuestionTypesPresenter<V : WrongQuestionTypesContract.IWrongQuestionTypesMvpView>(private val api: JApi) : BaseMvpPresenter<V>(), WrongQuestionTypesContract.IWrongQuestionTypesMvpPresenter<V> {
    /**
     * The passport goes last in the API call, after categoryId and teachId, and the response's
     * data field is what reaches showQuestionTypes.
     */
    override fun loadQuestionTypes(passport: String, categoryId: Int, teachId: Long) {
        api.getDestroyQuestionTypeList(categoryId, teachId, passport)
                .toSubscribe(
                        compositeSubscription, mvpView,
                        {
                            mvpView.showQuestionTypes(it.data)
                        },
                        {
                            mvpView.onError(it)
                        }
                )
    }
}
