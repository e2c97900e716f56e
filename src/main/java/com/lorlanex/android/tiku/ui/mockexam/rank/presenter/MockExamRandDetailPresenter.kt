/*
 * Fetches a mock exam's ranking detail and rule info through JApi and routes each result to the
 * attached view. Successes go to showRankDetail or showRuleInfo, and failures go to onError or
 * showRuleError. Each request is subscribed with compositeSubscription.
 */
package com.lorlanex.android.tiku.ui.mockexam.rank.presenter

import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi

class MockExamRandDetailPresenter<V : MockExamRankDetailContract.MockExamRankDetailMVPView>(private val jApi: JApi) :
    BaseMvpPresenter<V>(), MockExamRankDetailContract.MockExamRankDetailPresenter<V> {
    override fun loadRankDetail(passport: String, examId: Long) {
        // JApi takes the exam id first and the passport second, the reverse order of this method's
        // parameters.
        jApi.getMockRankingListDetail(examId, passport).toSubscribe(compositeSubscription, mvpView,
            {
                mvpView.showRankDetail(it)
            },
            {
                mvpView.onError(it)
            })
    }

    override fun loadRuleInfo(passport: String, examId: Long) {
        jApi.getMockRuleInfo(examId, passport).toSubscribe(compositeSubscription, mvpView,
            {
                mvpView.showRuleInfo(it)
            },
            {
                mvpView.showRuleError(it)
            })
    }
}
