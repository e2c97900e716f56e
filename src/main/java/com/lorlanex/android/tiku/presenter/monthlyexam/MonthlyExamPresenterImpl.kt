/*
 * Fetches the monthly exam list through JApi and sends the outcome to the view. A successful
 * response passes its list, which may be null, to showMonthlyExamList. An unsuccessful response
 * and a stream error both end in onError.
 */
package com.lorlanex.android.tiku.presenter.monthlyexam

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi

/**
 * Describe and alter：月考列表
 */
class MonthlyExamPresenterImpl(private val iTkuApi: JApi) : BaseMvpPresenter<MonthlyExamContract.View>(), MonthlyExamContract.Presenter {
    override fun getMonthlyExam(token: String, secondCategoryId: Int, year: Int, month: Int) {
        val observable = iTkuApi.getMonthlyExam(token, secondCategoryId, year, month)
        observable.toSubscribe(
            compositeSubscription,
            mvpView,
            {
                if (it.isSuccessful) {
                    mvpView.showMonthlyExamList(it.data)
                } else {
                    // A failed response is wrapped in an HqException carrying the server message,
                    // so the view handles it the same way as a thrown error.
                    mvpView.onError(HqException(it.message))
                }
            },
            {
                mvpView.onError(it)
            })
    }

}
