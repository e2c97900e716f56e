/*
 * A view callback that receives any failure as a Throwable.
 */
package com.lorlanex.android.tiku.presenter

import com.lorlanex.android.platform.mvp.MvpView

interface ErrorMvpView : MvpView {
    fun onError(throwable: Throwable)
}
