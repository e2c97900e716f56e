/*
 * Fetches an entrance assessment report and, before the view sees it, reloads the report's
 * questions by ID and rewrites allQuestionIdList from that reply. The question lookup runs
 * synchronously inside doOnNext, so the report does not move on until the lookup returns. The
 * report is then delivered through toSubscribe, and server failures are wrapped in HqException.
 */
package com.lorlanex.android.tiku.presenter.assessment

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.platform.utils.ArrayUtils
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.yy.android.educommon.log.YLog

/**
 * Des：入学测评报告
 */
class EntranceAssessmentReportPresenterImpl<V : EntranceAssessmentReportContract.View>(private val jApi: JApi, private val tikuApi: ITikuApi) : BaseMvpPresenter<V>(),
        EntranceAssessmentReportContract.Presenter<V> {
    override fun getEntranceAssessmentReport(token: String, traineeId: Long, categoryId: Long) {
        val observable = jApi.getEntranceAssessmentPaperReport(token, traineeId, categoryId)
                .doOnNext {
                    // Any exception from the lookup is only logged, and the report still passes on
                    // with its original ID list.
                    try {
                        if (it.isSuccessful && it.data != null) {
                            // Joins the IDs with commas before passing them to the lookup; for
                            // example, [3, 7] becomes "3,7".
                            val questioniId = ArrayUtils.join(",", it.data?.allQuestionIdList)
                            val execute = tikuApi.loadQuestionListByIdsSyn(token, questioniId).execute()
                            val questionListRes = execute.body()
                            if (questionListRes != null && questionListRes.isSuccessful) {
                                val destItems = questionListRes.data
                                destItems?.let { mut ->
                                    mut.reverse()
                                    // The new ID list follows the reversed reply, so IDs the
                                    // lookup did not return drop out; for example, a reply holding
                                    // questions 3 and 7 yields [7, 3].
                                    val items: ArrayList<Long> = ArrayList()
                                    mut.forEach { que ->
                                        items.add(que.id)
                                    }
                                    it.data?.allQuestionIdList = items
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        YLog.error(this, " getEntranceAssessmentReport ", ex)
                    }
                }
        observable.toSubscribe(compositeSubscription, mvpView, {
            if (it.isSuccessful && it.data != null) {
                mvpView.showEntranceAssessmentReport(it.data!!)
            } else {
                mvpView.onError(HqException(it.message))
            }
        }, { t ->
            mvpView.onError(t)
        })
    }
}
