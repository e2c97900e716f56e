/*
 * Loads the countdown for a subject in the current calendar year. A successful response is split
 * into the seconds value and the url, each sent to its own view callback. An unsuccessful response
 * and a transport error both end in onGetCountDownFailure.
 */
package com.lorlanex.android.tiku.ui.home.course

import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.ui.home.course.HomeCourseFragmentContract.IHomeCourseFragmentMvpPresenter
import com.lorlanex.android.tiku.ui.home.course.HomeCourseFragmentContract.IHomeCourseFragmentMvpView
import java.util.Calendar

class HomeCourseFragmentPresenter<V : IHomeCourseFragmentMvpView>(private val api: JApi) : BaseMvpPresenter<V>(),
        IHomeCourseFragmentMvpPresenter<V> {

    override fun loadCountDown(subjectId: Int):Unit {
        // The year is read when each call is made, not when the presenter is created.
        api.getCountDown(subjectId, Calendar.getInstance().get(Calendar.YEAR))
            .toSubscribe(compositeSubscription, mvpView, next = {
                if (it.isSuccessful()) {
                    mvpView.showCountDown(it.getData().countDown)
                    mvpView.onCountDownUrl(it.getData().url)
                } else {
                    // Wraps the server message in an Exception so the view has a single failure
                    // path for both kinds of error.
                    mvpView.onGetCountDownFailure(Exception(it.message))
                }
            }, error = {
                mvpView.onGetCountDownFailure(it)
            })
    }

}
