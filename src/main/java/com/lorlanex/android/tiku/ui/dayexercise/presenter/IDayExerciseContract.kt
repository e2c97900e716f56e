/*
 * Defines the contract for the day-exercise page. The presenter loads all page data in one call.
 * The view gets either the merged DayExerciseModel or the error.
 */
package com.lorlanex.android.tiku.ui.dayexercise.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.ui.dayexercise.model.DayExerciseModel

interface IDayExerciseContract {

    interface View : MvpView {
        fun showDayExerciseData(dayExerciseModel: DayExerciseModel)

        fun showError(throwable: Throwable)
    }

    /**
     * The view type is generic, so an implementation can be bound to a narrower view.
     */
    interface Presenter<V : MvpView> : MvpPresenter<V> {
        /**
         * 加载日日练页面数据
         */
        fun loadDayExerciseData(
                passport: String,
                categoryId: Int,
                secondCategoryId: Int,
                dateTime: Long,
                startTime: Long,
                endTime: Long
        )
    }
}
