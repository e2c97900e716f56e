/*
 * Defines how the package list screen and its presenter talk: the presenter loads packages for a
 * token and replies through showPackages or onError.
 */
package com.lorlanex.android.tiku.ui.material

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.ui.material.data.UserPackRes

interface MaterialPackageListActivityContract {

    interface MaterialPackageListMvpView : MvpView {
        fun showPackages(packages: List<UserPackRes.DataBean>?)
        fun onError(throwable: Throwable)
    }

    interface MaterialPackageListPresenter<V : MvpView> : MvpPresenter<V> {
        fun loadPackList(token: String)
    }
}
