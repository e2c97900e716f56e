/*
 * Contract for the material group list screen, where the single presenter call loadActivityList
 * can produce two view callbacks: the fetched openId, then either the activity list or an error.
 */
package com.lorlanex.android.tiku.ui.material

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes

interface MaterialGroupListActivityContract {
    interface IMaterialGroupListPresenter<V : MvpView> : MvpPresenter<V> {
        fun loadActivityList(activityType: Int, token: String)
    }

    interface IMaterialGroupListView : MvpView {
        fun showOpenId(openId: String?)
        fun showError(error: Throwable)
        fun showActivityList(list: List<ActivityListRes.DataBean.ListBean>)
    }
}
