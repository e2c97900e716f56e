/*
 * Serves a combined paper view by forwarding each call to one of three injected sub-presenters; it
 * holds no request logic of its own, and attach and detach are fanned out so every sub-presenter
 * works with the same view.
 */
package com.lorlanex.android.tiku.dataloader.presenter

import com.lorlanex.android.platform.mvp.BaseMvpPresenter

/**
 * 试卷相关MVP类汇总
 */
class PaperPresenter<V : PaperContract.View>(
    private val paperGetPresenterImpl: PaperGetContract.Presenter<V>,
    private val questionListPresenterImpl: QuestionListGetContract.Presenter<V>,
    private val paperSubmitPresenterImpl: PaperSubmitContract.Presenter<V>
) : BaseMvpPresenter<V>(), PaperContract.Presenter<V> {
    override fun onAttach(mvpView: V) {
        super.onAttach(mvpView)
        // The sub-presenters report results through their own mvpView, so each one must be
        // attached here and not only this wrapper.
        paperGetPresenterImpl.onAttach(mvpView)
        questionListPresenterImpl.onAttach(mvpView)
        paperSubmitPresenterImpl.onAttach(mvpView)
    }

    override fun onDetach() {
        super.onDetach()
        // Detach goes to all three in the same order as attach, so their view state stays in step
        // with this wrapper.
        paperGetPresenterImpl.onDetach()
        questionListPresenterImpl.onDetach()
        paperSubmitPresenterImpl.onDetach()
    }

    override fun submitPaper(
        passport: String, paperId: Long, type: Int, userAnswerId: Long, mode: Int,
        timeSpent: Long, submitTime: Long, jsonAnswerList: String
    ) {
        paperSubmitPresenterImpl.submitPaper(passport, paperId, type, userAnswerId, mode, timeSpent, submitTime, jsonAnswerList)
    }

    override fun getPaperContent(token: String, paperId: Long, boxId: String, showLoading: Boolean) {
        paperGetPresenterImpl.getPaperContent(token, paperId, boxId, showLoading)
    }

    override fun loadQuestionListByIdsAndSort(token: String, questionIds: String) {
        questionListPresenterImpl.loadQuestionListByIdsAndSort(token, questionIds)
    }

    override fun loadQuestionListByIds(token: String, questionIds: String) {
        questionListPresenterImpl.loadQuestionListByIds(token, questionIds)
    }
}
