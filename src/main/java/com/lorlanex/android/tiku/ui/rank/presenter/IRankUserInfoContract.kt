/*
 * Pairs a view and presenter for fetching one user's ranking: loadUserRankInfo starts the request,
 * and the view receives showUserRank with the same type or, through ErrorMvpView, the error.
 */
package com.lorlanex.android.tiku.ui.rank.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.data.rank.RankingBean
import com.lorlanex.android.tiku.presenter.ErrorMvpView

interface IRankUserInfoContract {

    interface View : ErrorMvpView {
        fun showUserRank(type: Int, rankingBean: RankingBean)
    }

    interface Presenter<V : MvpView> : MvpPresenter<V> {
        fun loadUserRankInfo(passport: String, categoryId: Int, type: Int)
    }

}
