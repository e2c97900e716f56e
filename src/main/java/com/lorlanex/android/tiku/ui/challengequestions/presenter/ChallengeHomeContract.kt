package com.lorlanex.android.tiku.ui.challengequestions.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.tiku.data.brush.entity.UserPkInfo
import com.lorlanex.android.tiku.presenter.ErrorMvpView

/**
 * 挑战首页: the user's PK streak and win count.
 */
interface ChallengeHomeContract {

    interface View : ErrorMvpView {
        fun showUserPkInfo(userPkInfo: UserPkInfo)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getUserPkInfo(token: String, categoryId: Int)
    }
}
