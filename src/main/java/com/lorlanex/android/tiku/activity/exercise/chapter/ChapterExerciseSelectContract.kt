/*
 * Pairs the view and presenter interfaces for the chapter exercise question-selection screen. The
 * presenter fetches the counts and passes the result back through the view's single display method
 * or through its error handling.
 */
package com.lorlanex.android.tiku.activity.exercise.chapter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.tiku.data.chapterexercise.ChapterExerciseSelectBean
import com.lorlanex.android.tiku.presenter.ErrorMvpView

class ChapterExerciseSelectContract {
    interface View : ErrorMvpView {
        /**
         * 展示章节练习选题数据
         */
        fun showChapterExerciseData(selectBean: ChapterExerciseSelectBean)
    }

    /**
     * V is bounded by a nullable View, so a presenter can be typed to a view that may be absent.
     */
    interface Presenter<V : View?> : MvpPresenter<V> {
        /**
         * 获取用户题目数量
         */
        fun getUserQuestionNum(token: String, bookId: Long, mode: Int, type: Int, categoryId: Int, objId: Long, objType: Int)
    }
}
