/*
 * Defines the weekly test screen: the view shows a paper list or an error, and the presenter loads
 * the test for a token, second category and date.
 */
package com.lorlanex.android.tiku.presenter.weeklytest

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.tiku.model.PaperInfo
import com.lorlanex.android.tiku.presenter.ErrorMvpView

/**
 * 周小测Contract
 */
interface WeeklyTestContract {
    interface View : ErrorMvpView {
        /**
         * 展示套题列表
         */
        fun showPapers(papers: List<PaperInfo>?)
    }

    interface Presenter : MvpPresenter<View> {
        /**
         * 获取周小测
         */
        fun getWeeklyTest(token: String, secondCategoryId: Int, date: Long)
    }
}
