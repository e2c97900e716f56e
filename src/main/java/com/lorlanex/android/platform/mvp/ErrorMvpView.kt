/*
 * MVP view contract that adds a callback receiving the thrown Throwable.
 */
package com.lorlanex.android.platform.mvp

interface ErrorMvpView : MvpView {

    fun onError(throwable: Throwable)

}
