/*
 * Presenter for the chapter exercise question-selection screen. It sends one JApi request for the
 * user's question counts and sends the outcome to the attached view: either the parsed selection
 * data or an error. The request is subscribed with toSubscribeWithLoading on the presenter's
 * compositeSubscription, so it is tied to the presenter's subscription set.
 */
package com.lorlanex.android.tiku.activity.exercise.chapter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribeWithLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi

/**
 *desc   :课课练选题界面
 */
class ChapterExerciseSelectPresenterImpl<V>(jApi: JApi) : BaseMvpPresenter<V>(),
    ChapterExerciseSelectContract.Presenter<V> where V: ChapterExerciseSelectContract.View {
    private val api: JApi

    init {
        api = jApi
    }

    override fun getUserQuestionNum(token: String, bookId: Long, mode: Int, type: Int, categoryId: Int, objId: Long, objType: Int) {
        // All seven arguments go to JApi in the same order. A reply counts as success only if it
        // is successful and carries data. Any other reply becomes an HqException built from
        // statusCode and message, and a stream failure reaches onError unchanged.
        api.getUserQuestionNum(token, bookId, mode, type, categoryId, objId, objType).toSubscribeWithLoading(
                compositeSubscription, mvpView,
                { selectRes ->
                    if (selectRes.isSuccessful && selectRes.data!=null) {
                        mvpView.showChapterExerciseData(selectRes.data)
                    } else {
                        mvpView.onError(HqException(selectRes.statusCode, selectRes.message))
                    }
                },
                { throwable -> mvpView.onError(throwable) })
    }
}
