/*
 * Builds a homework report by requesting the user's answer detail and the homework content in
 * parallel on the io scheduler, then zipping both responses into one ExerciseReportModel. A
 * failure in either response is recorded on the report rather than thrown, and the subscriber then
 * chooses between showHomeWorkReport and onError. Errors raised by the streams themselves go
 * straight to onError.
 */
package com.lorlanex.android.tiku.presenter.report

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.homework.ExerciseReportModel
import com.lorlanex.android.tiku.data.homework.HomeInfoRes
import com.lorlanex.android.tiku.data.homework.HomeworkAnswerRes
import rx.Observable
import rx.functions.Func2
import rx.schedulers.Schedulers

class HomeworkReportPresenterImpl(private val tikuApi: ITikuApi, private val jApi: JApi) :
    BaseMvpPresenter<HomeWorkReportContract.View>(), HomeWorkReportContract.Presenter<HomeWorkReportContract.View> {

    override fun getHomeWorkReport(token: String, userHomeworkId: String, homeWorkId: String, boxId: String, homeworkSource: Int) {
        val observable = Observable.zip(
            tikuApi.loadHomeworkAnswerDetail(
                token,
                userHomeworkId
            ).subscribeOn(Schedulers.io()),
            tikuApi.loadHomework(
                token,
                homeWorkId,
                boxId
            )
                .doOnNext {
                    // When the homework response succeeds, its question list is reversed in place
                    // before zip combines it, so the report is built with the reversed order.
                    if (it.isSuccessful) {
                        if (it.data != null && it.data.questionList != null)
                            it.data.questionList.reverse()
                    }
                }
                .subscribeOn(Schedulers.io()),
            Func2<HomeworkAnswerRes, HomeInfoRes, ExerciseReportModel> { homeworkAnswerRes, tikuHomework ->
                val report = ExerciseReportModel(homeworkAnswerRes.data, tikuHomework.data)
                if (!homeworkAnswerRes.isSuccessful) {
                    report.exception = HqException(homeworkAnswerRes.statusCode, homeworkAnswerRes.message)
                }
                // Only the first failure is kept. If both responses fail, the report's exception
                // takes its statusCode and message from the answer detail response.
                if (report.exception == null && !tikuHomework.isSuccessful) {
                    report.exception = HqException(tikuHomework.statusCode, tikuHomework.message)
                }
                return@Func2 report
            }
        )
        observable.toSubscribe(compositeSubscription, mvpView, {
            if (it.isSuccessful) {
                mvpView.showHomeWorkReport(it)
            } else {
                mvpView.onError(it.exception)
            }
        }, {
            mvpView.onError(it)
        })
    }

}
