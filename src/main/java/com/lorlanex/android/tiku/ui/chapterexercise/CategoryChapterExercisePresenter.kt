/*
 * Resets a chapter exercise through JApi, running the request on the IO scheduler and delivering
 * the result on the main thread. Every callback first checks isActive, so nothing reaches a
 * detached view.
 */
package com.lorlanex.android.tiku.ui.chapterexercise

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 科目章节练习Presenter
 */
class CategoryChapterExercisePresenter<V : CategoryChapterExerciseContract.CategoryChapterExerciseMvpView>(
    private val jApi: JApi
) :
    BaseMvpPresenter<V>(), CategoryChapterExerciseContract.CategoryChapterExerciseMvpPresenter<V> {

    override fun resetChapterExercise(categoryId: Int, passport: String, boxId: Long) {
        val subscribe = jApi.resetChapterPractice(categoryId, passport, boxId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                if (isActive) {
                    mvpView.showLoading()
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (isActive) {
                    mvpView.hideLoading()
                    var isSuccess = false
                    // Success needs both the response check and the payload's own flag; if either
                    // fails, the view gets an HqException carrying response.message.
                    if (response.isSuccessful()) {
                        if (response.data.isSuccess()) {
                            isSuccess = true
                            mvpView.onResetSuccess()
                        }
                    }
                    if (!isSuccess) {
                        mvpView.onError(HqException(response.message))
                    }
                }
            }, { throwable ->
                if (isActive) {
                    mvpView.hideLoading()
                    mvpView.onError(throwable)
                }
            })

        // Kept in the base presenter's compositeSubscription.
        compositeSubscription.add(subscribe)
    }
}
