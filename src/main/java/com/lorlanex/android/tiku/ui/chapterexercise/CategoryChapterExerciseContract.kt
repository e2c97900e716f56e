/*
 * MVP contract for resetting a category's chapter exercise: the presenter takes category, passport
 * and box id, and the view hears of success or an error.
 */
package com.lorlanex.android.tiku.ui.chapterexercise

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface CategoryChapterExerciseContract {
    interface CategoryChapterExerciseMvpView: MvpView {
        fun onResetSuccess()

        fun onError(throwable: Throwable)
    }

    interface CategoryChapterExerciseMvpPresenter<V : MvpView> : MvpPresenter<V> {
        fun resetChapterExercise(categoryId: Int, passport: String, boxId: Long)
    }
}
