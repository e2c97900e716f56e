/*
 * Loads the weekly test papers through JApi and passes them to the view, turning an unsuccessful
 * response into an HqException.
 */
package com.lorlanex.android.tiku.presenter.weeklytest

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi

/**
 * 周小测
 */
class WeeklyTestPresenterImpl(private val iTkuApi: JApi) : BaseMvpPresenter<WeeklyTestContract.View>(), WeeklyTestContract.Presenter {
    override fun getWeeklyTest(token: String, secondCategoryId: Int, date: Long) {
        val observable = iTkuApi.getWeeklyTest(token, secondCategoryId, date)
        observable.toSubscribe(getCompositeSubscription(), mvpView, {
            if (it.isSuccessful) {
                mvpView.showPapers(it.data)
                // Returning here keeps a successful response from also reaching onError.
                return@toSubscribe
            }
            // Only the response message goes into the exception.
            mvpView.onError(HqException(it.message))
        }, {
            // Request errors reach the view unwrapped.
            mvpView.onError(it)
        })
    }
}
