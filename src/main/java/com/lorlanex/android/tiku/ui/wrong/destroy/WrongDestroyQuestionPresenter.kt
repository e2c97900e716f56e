/*
 * Loads the model for the wrong-question category page by running two JApi requests side by side
 * and merging their results. The question ids and the chapter list are fetched independently, each
 * falling back to an empty response on failure. The two are then zipped into one
 * WrongQuestionCategoryModel that is sent to the inherited mvpView.
 */
package com.lorlanex.android.tiku.ui.wrong.destroy

import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.ChapterListRes
import com.lorlanex.android.tiku.data.response.DestroyQuestionIdsRes
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionCategoryContract
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionCategoryPresenter
import com.lorlanex.android.tiku.ui.wrong.model.WrongQuestionCategoryModel
import com.yy.android.educommon.log.YLog
import rx.Observable

class WrongDestroyQuestionPresenter<V : WrongQuestionCategoryContract.WrongQuestionCategoryMvpView>(
    private val jApi: JApi,
) :
    WrongQuestionCategoryPresenter<V>(jApi) {

    override fun loadModel(
        studentId: String,
        subjectId: Long,
        categoryId: Int,
        categoryType: Int,
        objType: Int,
    ) {
        // Each source logs its error and replaces it with a default-constructed response, so zip
        // still emits when one request fails, and the model then carries that empty response's
        // data.
        val destroyQuestionIdsObservable = jApi.getDoneErrorQuestion(
            studentId, subjectId, categoryId, categoryType, "0"
        ).onErrorResumeNext {
            YLog.error(this, " getModel getDoneErrorQuestion ", it)
            Observable.just(DestroyQuestionIdsRes())
        }
        val chapterListRes = jApi.getChapterList(categoryId, subjectId, objType, studentId)
            .onErrorResumeNext {
                YLog.error(this, " getModel getChapterList ", it)
                Observable.just(ChapterListRes())
            }
        // zip waits for one item from each source and pairs them, so the view gets a single
        // showModel call rather than two partial updates.
        Observable.zip(destroyQuestionIdsObservable, chapterListRes) { erroeRes: DestroyQuestionIdsRes,
                                                                       chapterRes: ChapterListRes ->
            val questionCategoryModel = WrongQuestionCategoryModel()
            questionCategoryModel.totalQuestionIds = erroeRes.data
            questionCategoryModel.chapters = chapterRes.data
            questionCategoryModel
        }.toSubscribe(compositeSubscription, mvpView, {
            mvpView.showModel(it)
        }, {
            mvpView.onError(it)
        })

    }
}
