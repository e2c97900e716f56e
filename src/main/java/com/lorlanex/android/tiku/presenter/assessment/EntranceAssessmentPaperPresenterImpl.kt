/*
 * Fetches the entrance assessment paper, reverses its question order, and delivers the paper to
 * the view through toSubscribe.
 */
package com.lorlanex.android.tiku.presenter.assessment

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi

/**
 * Des：入学测评试卷
 */
class EntranceAssessmentPaperPresenterImpl(private val jApi: JApi) : BaseMvpPresenter<EntranceAssessmentPaperContract.View>(),
    EntranceAssessmentPaperContract.Presenter {
    override fun getEntranceAssessmentPaper(
        token: String,
        categoryId: Int,
    ) {
        val observable = jApi.getEntranceAssessmentPaper(token, categoryId)
            .doOnNext {
                if (it.isSuccessful && it.data != null) {
                    // Reverses the list in place inside doOnNext, so the view sees the questions
                    // in the opposite order from the server; for example, [q1, q2, q3] arrives as
                    // [q3, q2, q1].
                    it.data?.questionList?.also {
                        it.reverse()
                    }
                }
            }
        observable.toSubscribe(compositeSubscription, mvpView, {
            // A successful reply with null data reaches neither the view's show method nor its
            // error callback.
            if (it.isSuccessful) {
                it.data?.also {
                    mvpView.showEntranceAssessmentPaper(it)
                }
            } else {
                mvpView.onError(HqException(it.message))
            }
        }, { t ->
            mvpView.onError(t)
        })
    }
}
