/*
 * Presenter that submits a user's homework answers through JApi and reports the result to a
 * HomeworkSubmitContract view. The request goes through toSubscribeWithLoading on
 * compositeSubscription. It is open, so subclasses can reuse the submit call.
 */
package com.lorlanex.android.tiku.activity.exercise.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribeWithLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi

open class HomeworkSubmitPresenterImpl<V>(jApi: JApi) : BaseMvpPresenter<V>(), HomeworkSubmitContract.Presenter<V>
 where V: HomeworkSubmitContract.View {
    private val api: JApi


    init {
        api = jApi
    }

    override fun submitHomework(passport: String, mode: Int, bookId: Long, paperId: Long, userPaperId: Long, tempId: Long, categoryId: Long, jsonAnswerList: String, homeWorkName: String) {
        // The API expects mode after userPaperId, not second as in this method's parameters, so
        // the arguments are reordered here.
        api.submitHomework(passport, bookId, paperId, userPaperId, mode, tempId, categoryId, jsonAnswerList, homeWorkName).toSubscribeWithLoading(
                compositeSubscription, mvpView,
                { res ->
                    if (res.isSuccessful && res.data !=null) {
                        mvpView.showSubmitResult(res.data)
                    } else {
                        // Unlike the fetch presenters, this error is built from the message alone,
                        // with no statusCode.
                        mvpView.showSubmitError(HqException(res.message))
                    }
                },
                {
                    throwable -> mvpView.showSubmitError(throwable)
                })
    }

}
