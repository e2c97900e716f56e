/*
 * Declares empty view and presenter marker types for the home index screen that add nothing to the
 * base MVP interfaces.
 */
package com.lorlanex.android.tiku.ui.home.index

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface HomeIndexContract {

    interface IHomeIndexMvpView : MvpView

    interface IHomeIndexMvpPresenter<V : MvpView> : MvpPresenter<V>
}
