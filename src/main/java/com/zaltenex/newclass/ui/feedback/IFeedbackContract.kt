/*
 * Pairs a feedback view, which hears of failure through showError or of success through
 * onSubmitSuccess, with a presenter whose submitFeedback takes content, typeId and from.
 */
package com.zaltenex.newclass.ui.feedback

import android.content.Context
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface IFeedbackContract {
    interface IFeedbackMvpView : MvpView {
        fun showError(throwable: Throwable)
        fun onSubmitSuccess()
    }

    interface IFeedbackMvpPresenter<V : MvpView?> : MvpPresenter<V> {
        fun submitFeedback(
            context: Context,
            content: String,
            typeId: Int,
            from: Int
        )
    }
}
