/*
 * Contract for the paper report screen: the presenter requests a report by paperId, token,
 * userPaperId, homeworkId and upId, and the view shows the resulting PaperReportModel.
 */
package com.lorlanex.android.tiku.presenter.report

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.tiku.data.homework.PaperReportModel
import com.lorlanex.android.tiku.presenter.ErrorMvpView

interface PaperReportContract {
    interface View: ErrorMvpView {
        fun showPaperReport(paperReport: PaperReportModel)
    }

    interface Presenter: MvpPresenter<View> {
        fun getPaperReport(paperId: Int, token: String, userPaperId: String,homeworkId: String, upId: String)
    }
}
