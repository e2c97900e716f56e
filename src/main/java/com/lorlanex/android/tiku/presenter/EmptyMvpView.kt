/*
 * A view callback invoked when there is nothing to show.
 */
package com.lorlanex.android.tiku.presenter

import com.lorlanex.android.platform.mvp.MvpView

interface EmptyMvpView : MvpView {
    fun onEmpty()
}
