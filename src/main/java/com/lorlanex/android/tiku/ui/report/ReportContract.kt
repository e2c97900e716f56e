/*
 * Pairs the report presenter's requests with the view callbacks that show their results. Every
 * request takes the user's passport string, and most also take category and box ids. The view
 * receives results through typed show methods and failures through showError or onError.
 * ReportFragmentV1 implements the view side and calls these requests.
 */
package com.lorlanex.android.tiku.ui.report

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.model.AnswerReportDetail
import com.lorlanex.android.tiku.model.AnswerTrendDetail
import com.lorlanex.android.tiku.ui.report.response.WeakKnowledgeListRes

interface ReportContract {

    /**
     * The view type is a parameter, so a presenter can be declared for any MvpView subtype.
     */
    interface IReportPresenter<V : MvpView> : MvpPresenter<V> {

        fun requestAnswerReport(passport: String, categoryId: Long, boxId: Int)

        fun requestAnswerTrend(passport: String, categoryId: Long, boxId: Int)

        fun requestAnswerTrendDetail(passport: String, categoryId: Long, boxId: Int)

        /**
         * Takes an extra record id on top of the category and box ids; the shown caller passes 0.
         */
        fun requestReportDetail(passport: String, categoryId: Long, boxId: Int, id: Long)

        fun requestReportByType(passport: String, categoryId: Int)

        fun requestScoreHistory(passport: String, categoryId: Long,paperId :Long)

        fun requestTrendDetail(passport: String, categoryId: Long, paperId: Long)

        fun requestWeakKnowledge(passport: String)
    }


    /**
     * Has two failure callbacks, showError and onError, and an implementation has to provide both.
     */
    interface IReportMvpView : MvpView {
        fun showAnswerReport(answerReportDetail: AnswerReportDetail)
        fun showPaperTime(submitTime: Long)
        fun showAnswerTrend(answerTrendDetail: AnswerTrendDetail)
        fun showAccuracy(accuracy: Double?)
        fun showDoneCount(count: Long)
        fun showSubmitTime(submitTime: Long)
        fun showWeakKnowledge(knowledgeBeans: List<WeakKnowledgeListRes.WeakKnowledgeDataBean?>)
        fun showScore(score: Int)
        fun showError(error: Throwable)
        fun onError(throwable: Throwable)
    }
}
