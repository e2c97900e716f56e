/*
 * Contract pairing a view that shows a month's list of exam papers with a presenter that loads
 * that list by token, second category, year and month.
 */
package com.lorlanex.android.tiku.presenter.monthlyexam

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.tiku.model.PaperInfo
import com.lorlanex.android.tiku.presenter.ErrorMvpView

/**
 * Describe and alter：月考模拟列表
 */
interface MonthlyExamContract {
    interface View: ErrorMvpView {
        fun showMonthlyExamList(data: List<PaperInfo>?)
    }

    interface Presenter: MvpPresenter<View> {
        fun getMonthlyExam(token: String, secondCategoryId: Int, year: Int, month: Int)
    }
}
