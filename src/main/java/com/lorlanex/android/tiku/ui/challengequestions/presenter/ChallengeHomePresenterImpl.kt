package com.lorlanex.android.tiku.ui.challengequestions.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi

/**
 * Loads the user's PK info of a category; a failed reply goes to onError.
 */
class ChallengeHomePresenterImpl(private val jApi: JApi) :
    BaseMvpPresenter<ChallengeHomeContract.View>(), ChallengeHomeContract.Presenter<ChallengeHomeContract.View> {

    override fun getUserPkInfo(token: String, categoryId: Int) {
        jApi.getUserPkInfo(token, categoryId).toSubscribeWithoutLoading(compositeSubscription, mvpView, { res ->
            if (res.isSuccessful && res.data != null) {
                mvpView.showUserPkInfo(res.data)
            } else {
                mvpView.onError(HqException(res.statusCode, res.message))
            }
        }, { throwable ->
            mvpView.onError(throwable)
        })
    }
}
