/*
 * Fetches the entrance assessment question IDs without a loading indicator and passes them to the
 * view.
 */
package com.lorlanex.android.tiku.presenter.assessment

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi

/**
 * Des：入学测评
 */
class EntranceAssessmentPresenterImpl(private val jApi: JApi) : BaseMvpPresenter<EntranceAssessmentContract.View>(), EntranceAssessmentContract.Presenter {

    override fun getEntranceAssessment(token: String, categoryIds: String) {
        val entranceAssessment = jApi.getEntranceAssessment(token, categoryIds)
        entranceAssessment.toSubscribeWithoutLoading(compositeSubscription, mvpView, {
            // A successful reply whose list is null or empty counts as a failure. A size of 0
            // falls to the else branch, and the server message is wrapped in HqException.
            if (it.isSuccessful && it.data?.size ?: 0 > 0) {
                it.data?.also { datas -> mvpView.showEntranceAssessmentIds(datas) }
            } else {
                mvpView.onError(HqException(it.message))
            }
        }, { t ->
            mvpView.onError(t)
        })
    }

}
