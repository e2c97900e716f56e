/*
 * Fetches a paper through JApi and reports the result to the attached view, turning an
 * unsuccessful response into an HqException that carries its status code and message.
 */
package com.lorlanex.android.tiku.dataloader.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi

/**
 * 获取试卷Presenter
 */
class PaperGetPresenterImpl<V : PaperGetContract.View>(
    private val jApi: JApi
) : BaseMvpPresenter<V>(), PaperGetContract.Presenter<V> {
    @JvmOverloads
    override fun getPaperContent(token: String, paperId: Long, boxId: String, showLoading: Boolean) {
        // The unsuccessful-response branch and the stream error branch both end in showPaperError,
        // so the view sees a single error path, and showLoading is passed straight on to
        // toSubscribe.
        jApi.getPaper(token, paperId, boxId).toSubscribe(compositeSubscription, mvpView, {
            if (it.isSuccessful) {
                mvpView.showPaper(it.data)
            } else {
                mvpView.showPaperError(HqException(it.statusCode, it.message))
            }
        }, {
            mvpView.showPaperError(it)
        }, showLoading)
    }
}
