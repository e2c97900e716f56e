/*
 * Fetches one user's rank for a passport, category and type and reports it to the view, turning
 * any unusable response into an onError call.
 */
package com.lorlanex.android.tiku.ui.rank.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi

class UserRankInfoPresenterImpl<V: IRankUserInfoContract.View>(val api: JApi) :
        BaseMvpPresenter<V>(),
        IRankUserInfoContract.Presenter<V> {

    override fun loadUserRankInfo(passport: String, categoryId: Int, type: Int) {
        api.getUserRankInfo(passport, categoryId, type).toSubscribe(compositeSubscription,
                getMvpView(),
                next = {
                    if (it.isSuccessful && it.data != null) {
                        getMvpView().showUserRank(type, it.data)
                    } else {
                        // Reached also when the response is successful but data is null, in which
                        // case its status code and message still build the HqException.
                        getMvpView().onError(HqException(it.statusCode, it.message))
                    }
                }, error = {
            getMvpView().onError(it)
        })
    }

}
