/*
 * Loads the wrong-question type counts for a category and teach id through JApi and passes the
 * result to the attached view.
 */
package com.lorlanex.android.tiku.ui.wrong

import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionTypesContract.IWrongQuestionTypesMvpPresenter
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionTypesContract.IWrongQuestionTypesMvpView

class WrongQuestionTypesPresenter<V: IWrongQuestionTypesMvpView>(jApi: JApi): BaseMvpPresenter<V>(), IWrongQuestionTypesMvpPresenter<V> {

    private val api: JApi = jApi

    override fun loadQuestionTypes(passport: String, categoryId: Int, techId: Long) {
        // The passport comes first in this method but goes last in the API call.
        val call = api.getWrongQuestionTypeList(categoryId, techId, passport)

        // The subscription is tracked in compositeSubscription. Success sends the response's data
        // to showQuestionTypes, and an error goes to onError.
        call.toSubscribe(
            compositeSubscription,
            mvpView,
            next = {
                mvpView.showQuestionTypes(it.data)
            },
            error = {
                mvpView.onError(it)
            })
    }

}
