/*
 * Pairs a view and presenter for the full ranking list: loadRankingList starts the load, and the
 * view receives showRankingList with the same type or showError.
 */
package com.lorlanex.android.tiku.ui.rank.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.data.rank.RankingModel

interface IRankingListContract {

    interface View : MvpView {
        fun showRankingList(type: Int, rankingModel: RankingModel)

        fun showError(throwable: Throwable)
    }

    interface Presenter<V : MvpView> : MvpPresenter<V> {
        fun loadRankingList(passport: String, categoryId: Int, type: Int)
    }

}
