/*
 * Loads a ranking list and the current user's own rank in parallel, merges both responses into one
 * RankingModel, and hands it to the view. A response that arrives but reports failure becomes the
 * model's exception rather than a stream error, so the view sees one path for both kinds of
 * failure.
 */
package com.lorlanex.android.tiku.ui.rank.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.rank.RankListRes
import com.lorlanex.android.tiku.data.rank.RankingModel
import com.lorlanex.android.tiku.data.rank.UserRankInfoRes

import rx.Observable

class RankPresenterImpl<V: IRankingListContract.View>(val api: JApi) :
        BaseMvpPresenter<V>(),
        IRankingListContract.Presenter<V> {

    override fun loadRankingList(passport: String, categoryId: Int, type: Int) {
        // zip emits only after both requests have emitted, pairing their first results; if either
        // stream errors, the error callback below runs instead.
        val observable: Observable<RankingModel> = Observable.zip<RankListRes, UserRankInfoRes, RankingModel>(
                api.getRankList(passport, categoryId, type),
                api.getUserRankInfo(passport, categoryId, type),
                { rankListRes, userRankInfoRes ->
                    // A failed response of either request is stored as the model's exception
                    val rankingModel = RankingModel()
                    if (rankListRes != null && !rankListRes.isSuccessful) {
                        rankingModel.exception = HqException(rankListRes.statusCode, rankListRes.message)
                    } else {
                        rankingModel.rankingBeanList = rankListRes.data
                    }
                    // This check runs second, so when both responses fail, the user-info
                    // HqException overwrites the list one and only its status code and message
                    // reach the view.
                    if (userRankInfoRes != null && !userRankInfoRes.isSuccessful) {
                        rankingModel.exception = HqException(userRankInfoRes.statusCode, userRankInfoRes.message)
                    } else {
                        rankingModel.userRank = userRankInfoRes.data
                    }
                    rankingModel
                }
        )

        observable.toSubscribe(compositeSubscription, getMvpView(),
                next = {
                    if (it.exception != null) {
                        getMvpView().showError(it.exception)
                    } else {
                        getMvpView().showRankingList(type, it)
                    }
                },
                error = {
                    getMvpView().showError(it)
                }
        )
    }
}
