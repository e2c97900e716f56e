/*
 * Contract for the exercise advice screen: the presenter loads advice for a user paper, course,
 * batch and hit value, and the view receives either the advice data or an error.
 */
package com.lorlanex.android.tiku.presenter.report

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.data.homework.PaperAdviceInfo

interface ExerciseAdviceContract {
    interface View : MvpView {

        fun showAdviceInfo(data: PaperAdviceInfo)

        fun showAdviceError(exception: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getAdviceInfo(token: String, userPaperId: Int, courseId: Int, batchId: Int, hits: Float)
    }
}
