package com.lorlanex.android.tiku.activity.exercise.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi

/**
 * 消灭错题: gets the wrong questions of a chapter (or of question types) as an exercise; questions
 * answered right in it leave the wrong-question book.
 */
open class QuestionDestroyPresenterImpl<V>(private val api: JApi) : BaseMvpPresenter<V>(), HomeworkGetContract.Presenter<V>
        where V : HomeworkGetContract.View {

    /**
     * [bookId] is the teaching book (tech id), [mode] the object type of [objId] (chapter,
     * knowledge ...); [type] is not used by this request.
     */
    override fun getChapterHomework(token: String, categoryId: Int, bookId: Long, objId: Long, mode: Int, questionTypes: String, type: Int, num: Int) {
        api.destroyErrorQuestions(token, categoryId, bookId, mode, objId, questionTypes, num)
            .doOnNext {
                // This runs before the subscriber sees the response and reverses the question list
                // in place. A null response, data or list is skipped.
                it?.data?.questionList?.reverse()
            }
            .toSubscribe(compositeSubscription, mvpView, { homeInfoRes ->
                if (homeInfoRes.isSuccessful && homeInfoRes.data != null) {
                    mvpView.showHomework(homeInfoRes.data)
                } else if (homeInfoRes.isHomeWorkListEmpty) {
                    mvpView.onEmpty()
                } else {
                    mvpView.showHomeworkError(HqException(homeInfoRes.statusCode, homeInfoRes.message))
                }
            }, { throwable -> mvpView.showHomeworkError(throwable) })
    }
}
