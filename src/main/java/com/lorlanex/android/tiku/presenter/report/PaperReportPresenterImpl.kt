/*
 * Builds a paper report by requesting the paper, the brief answer record and the advice in
 * parallel, zipping the three results, and then fetching the answer detail synchronously inside
 * the zip function. A failed advice request becomes an empty PaperAdviceRes, so it never fails the
 * zip. A successful advice response also gets trial courses attached. Status failures are stored
 * on the PaperReportModel as an HqException, and the view either shows the model or receives that
 * exception.
 */
package com.lorlanex.android.tiku.presenter.report

import com.velrono.data.DataApiFactory
import com.velrono.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.homework.PaperAdviceRes
import com.lorlanex.android.tiku.data.homework.PaperReportModel
import com.lorlanex.android.tiku.data.response.PaperContentRes
import com.lorlanex.android.tiku.data.response.PaperUserAnswerBriefResV2
import com.lorlanex.android.tiku.dataconverter.report.PaperReportDataConverter
import com.yy.android.educommon.log.YLog
import rx.Observable
import rx.functions.Func3

class PaperReportPresenterImpl(
        private val iTkuApi: ITikuApi,
        private val jApi: JApi
) : BaseMvpPresenter<PaperReportContract.View>(), PaperReportContract.Presenter {

    override fun getPaperReport(
            categoryId: Int,
            token: String,
            paperId: String,
            paperUserAnswerId: String,
            boxId: String
    ) {
        // toLong() throws NumberFormatException for a non-numeric ID before any request is made.
        val paperObservable = jApi.getPaper(token, paperId.toLong(), boxId)
        val reportObservable = jApi.getPaperUserAnswerDetail(token, paperUserAnswerId.toLong())

        val paperAdviceObservable = jApi.getPaperAdvice(token, 0, paperUserAnswerId.toLong(), 0, null)
                .doOnNext {
                    // Trial courses are fetched only when the advice response succeeded and
                    // carries data.
                    if (it != null && it.isSuccessful() && it.data != null) {
                        try {
                            // execute() blocks the thread that emits the advice until the goods
                            // groups arrive.
                            val response = DataApiFactory.getInstance().otherjApi.getExperienceGoodsGroups(token, categoryId, 0, 2).execute().body()
                            if (response != null && response.isSuccessful() && response.data != null) {
                                // Every returned group is flagged as a trial course before being
                                // attached to the advice.
                                response.data.forEach { item -> item.isTrialCourse = true }
                                it.data.trialCourseList = response.data as MutableList<GoodsGroupListBean>
                            }
                        } catch (e: Exception) {
                            // The failure is logged and swallowed, so the advice is still emitted
                            // without trial courses.
                            YLog.error(this, " getAdviceInfo ", e)
                        }
                    }
                }
                .onErrorResumeNext { Observable.just(PaperAdviceRes()) }

        // zip waits for one item from each source, so an error from the paper or report request
        // fails the whole chain and goes to the throwable callback.
        val observable = Observable.zip(paperObservable, reportObservable, paperAdviceObservable, Func3<PaperContentRes, PaperUserAnswerBriefResV2, PaperAdviceRes, PaperReportModel> { paperRes, reportBriefRes, adviceInfoRes ->
            val report = reportBriefRes.data

            val params = PaperReportDataConverter.joinQuestionIds(paperRes.data)
            // The detail request runs synchronously and only when the brief record has data;
            // otherwise the model gets no detail.
            val reportRes = if (report == null) null else iTkuApi.getPaperAnswerDetailSyn(token, report.id.toString(), params).execute().body()

            val paperReportModel = PaperReportModel(paperRes.data, reportRes?.data, report, adviceInfoRes.data)

            // A brief-record failure takes priority over a paper failure.
            if (!reportBriefRes.isSuccessful()) {
                paperReportModel.exception = HqException(reportBriefRes.statusCode, reportBriefRes.message)
            } else if (paperReportModel.exception == null) {
                if (!paperRes.isSuccessful()) {
                    paperReportModel.exception = HqException(paperRes.statusCode, paperRes.message)
                }
            }

            // A detail failure is recorded only when no earlier error exists and the detail body
            // was obtained.
            if (paperReportModel.exception == null && reportRes != null && !reportRes.isSuccessful()) {
                paperReportModel.exception = HqException(reportRes.statusCode, reportRes.message)
            }

            paperReportModel
        })
        observable.toSubscribe(getCompositeSubscription(), mvpView,
                { result: PaperReportModel ->
                    if (result.isSuccessful) {
                        mvpView.showPaperReport(result)
                    } else {
                        // The view receives the status-based HqException recorded in the zip step.
                        mvpView.onError(result.exception)
                    }
                }, { throwable: Throwable ->
            mvpView.onError(throwable)
        })
    }
}
