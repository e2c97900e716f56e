/*
 * Contract for the homework report screen: the presenter builds a report from the user's homework
 * answers and the homework itself, and the view shows that report or an error.
 */
package com.lorlanex.android.tiku.presenter.report

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.tiku.data.homework.ExerciseReportModel
import com.lorlanex.android.tiku.presenter.ErrorMvpView

interface HomeWorkReportContract {
    interface View : ErrorMvpView {
        fun showHomeWorkReport(data: ExerciseReportModel)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getHomeWorkReport(token: String, userHomeworkId: String, homeWorkId: String, boxId: String, homeworkSource: Int)
    }
}
