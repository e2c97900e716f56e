/*
 * Pairs the presenter and view interfaces for the ranking detail screen. Each presenter load call
 * has one view callback for its response and one for its failure, so rank detail and rule info
 * report errors separately.
 */
package com.lorlanex.android.tiku.ui.mockexam.rank.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.data.mockexam.response.MockExamRuleInfoRes
import com.lorlanex.android.tiku.data.mockexam.response.MockRankingListDetailRes

interface MockExamRankDetailContract {
    interface MockExamRankDetailPresenter<V : MvpView> : MvpPresenter<V> {

        fun loadRankDetail(passport: String, examId: Long)
        fun loadRuleInfo(passport: String, examId: Long)
    }


    interface MockExamRankDetailMVPView : MvpView {


        fun showRankDetail(it: MockRankingListDetailRes)
        fun onError(it: Throwable)
        fun showRuleInfo(it: MockExamRuleInfoRes)
        fun showRuleError(it: Throwable)
    }
}
