/*
 * Pairs the home course view's callbacks with a presenter that loads a subject's countdown and
 * reports success or failure back through them.
 */
package com.lorlanex.android.tiku.ui.home.course

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface HomeCourseFragmentContract {

    interface IHomeCourseFragmentMvpView : MvpView {
        fun onGetCountDownFailure(throwable: Throwable)
        fun showCountDown(second: Int)
        fun onCountDownUrl(url: String)
    }

    interface IHomeCourseFragmentMvpPresenter<V : MvpView> : MvpPresenter<V> {
        fun loadCountDown(subjectId: Int):Unit
    }
}
