package com.lorlanex.android.tiku.dataloader.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.model.wrapper.PaperContent

/**
 * 获取试卷MVP类
 */
class PaperGetContract {
    interface View : MvpView {
        fun showPaper(paperContent: PaperContent)
        /**
         * Named apart from showError and showQuestionListError so one view can tell which request failed.
         */
        fun showPaperError(throwable: Throwable)
    }
    interface Presenter<V : View> : MvpPresenter<V> {
        /**
         * showLoading is passed on so the caller decides whether a loading indicator appears.
         */
        fun getPaperContent(token: String, paperId: Long, boxId: String, showLoading: Boolean)
    }
}
