/*
 * Extends the homework contract with a daily practice request, reusing the same view interface and
 * the same presenter type bound.
 */
package com.lorlanex.android.tiku.activity.exercise.presenter

class DayExerciseHomeworkGetContract {
    interface View : HomeworkGetContract.View

    interface Presenter<V : HomeworkMvpView?> : HomeworkGetContract.Presenter<V>  {
        /**
         * 获取每日一练
         */
        fun getDailyHomework(token: String, bookId: Long, categoryId: Long, objId: Long);
    }
}
