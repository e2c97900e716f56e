/*
 * Submits a paper and then loads the user's answer summary, chaining the two requests so the view
 * hears back only once, after both finish or either fails.
 */
package com.lorlanex.android.tiku.dataloader.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribeWithLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.PaperUserAnswerBriefRes
import rx.Observable

/**
 * 提交试卷Presenter
 */
class PaperSubmitPresenterImpl<V : PaperSubmitContract.View>(
    private val tikuApi: ITikuApi,
    val jApi: JApi
) : BaseMvpPresenter<V>(), PaperSubmitContract.Presenter<V> {
    override fun submitPaper(
        passport: String, paperId: Long, type: Int, userAnswerId: Long, mode: Int,
        timeSpent: Long, submitTime: Long, jsonAnswerList: String
    ) {
        // The submit call goes through JApi while the follow-up detail lookup uses ITikuApi; a
        // failed submit stops the chain with an HqException built from its message, so the second
        // request never runs.
        jApi.submitPaper(passport, paperId, type, userAnswerId, mode, 1, timeSpent, submitTime, jsonAnswerList)
            .flatMap {
                if (!it.isSuccessful) {
                    return@flatMap Observable.error<PaperUserAnswerBriefRes>(HqException(it.message))
                }
                return@flatMap try {
                    // The detail request runs synchronously with execute() inside flatMap, and
                    // both ids are turned into strings for this API; any exception thrown here is
                    // caught below and sent downstream as an error.
                    val response = tikuApi.getPaperUserAnswerDetailSyn(passport, paperId.toString(), userAnswerId.toString()).execute()
                    if (response.isSuccessful) {
                        Observable.just(response.body()!!)
                    } else {
                        val message = response.body()!!.message
                        Observable.error(HqException(message))
                    }
                } catch (e: java.lang.Exception) {
                    Observable.error<PaperUserAnswerBriefRes>(e)
                }
            }
            .toSubscribeWithLoading(compositeSubscription, mvpView, { res ->
                val data = res.data
                // A summary is shown only when the response succeeds and both data and
                // paperUserAnswerBrief are non-null; in any other case the response message is
                // wrapped in an HqException.
                if (res.isSuccessful && (data != null) && data.paperUserAnswerBrief != null) {
                    mvpView.showUserAnswerBrief(data.paperUserAnswerBrief)
                } else {
                    mvpView.showError(HqException(res.message))
                }
            }, {
                mvpView.showError(it)
            })
    }
}
