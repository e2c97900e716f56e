/*
 * Loads the day-exercise page with three API requests: the user's clock-in status, the clock-in
 * list between startTime and endTime, and a rank list. Their results are merged into one
 * DayExerciseModel for the view. Each request is turned into an empty response if it fails, so one
 * failed call still lets the page be built.
 */
package com.lorlanex.android.tiku.ui.dayexercise.presenter

import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.dayexercise.response.UserClockInfoRes
import com.lorlanex.android.tiku.data.rank.RankListRes
import com.lorlanex.android.tiku.model.QType
import com.lorlanex.android.tiku.ui.dayexercise.model.DayExerciseModel
import com.lorlanex.android.tiku.ui.home.index.response.UserClockInRes
import rx.Observable
import rx.functions.Func3

class DayExercisePresenterImpl<V: IDayExerciseContract.View>(
        val api: JApi
) : BaseMvpPresenter<V>(), IDayExerciseContract.Presenter<V> {

    override fun loadDayExerciseData(
            passport: String,
            categoryId: Int,
            secondCategoryId: Int,
            dateTime: Long,
            startTime: Long,
            endTime: Long
    ) {
        val userClockInFun = api.getUserClockIn(
                passport, categoryId,secondCategoryId, dateTime, QType.getAllQuestionTypeString(), 1
        ).onErrorResumeNext {
            // 出现异常返回默认数据
            Observable.just(UserClockInRes())
        }

        val userClockInfoFun = api.getUserClockInList(
                passport, categoryId, startTime, endTime
        ).onErrorResumeNext {
            // 出现异常返回默认数据
            Observable.just(UserClockInfoRes())
        }

        val rankListFun = api.getRankList(
                passport, categoryId, 3
        ).onErrorResumeNext {
            // 出现异常返回默认数据
            Observable.just(RankListRes())
        }

        // zip waits for the first value from each of the three sources and then combines them. A
        // source that finishes without a value means no model is built.
        val observable = Observable.zip(userClockInFun, userClockInfoFun,
                rankListFun, Func3<UserClockInRes, UserClockInfoRes, RankListRes, DayExerciseModel> {
            userClockInRes, userClockInfoRes, rankListRes ->
            DayExerciseModel(userClockInRes.data, userClockInfoRes.data, rankListRes.data)
        })

        // Errors from the three requests have already been replaced, so the error callback only
        // sees failures that happen later, such as one thrown while the model is built.
        observable.toSubscribe(compositeSubscription, mvpView, { model: DayExerciseModel ->
            mvpView.showDayExerciseData(model)
        }, {
            mvpView.showError(it)
        })
    }
}
