/*
 * Loads chapters through JApi and hands them to the view, either as raw response data or as a
 * chapter tree built by toTreeNodes. Both calls subscribe through toSubscribe with
 * compositeSubscription and send failures to the view's onError.
 */
package com.lorlanex.android.tiku.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.presenter.MaterialChapterKnowledgeContract.IChapterMvpView
import com.lorlanex.android.tiku.presenter.MaterialChapterKnowledgeContract.IChapterPresenter
import com.lorlanex.android.tiku.ui.chapterexercise.model.ChapterKnowledgeNodeModel
import rx.Observable

open class ChapterPresenterImpl<V : IChapterMvpView<ChapterKnowledgeNodeModel>>(
    private val jApi: JApi
) : BaseMvpPresenter<V>(), IChapterPresenter<V> {

    override fun getChapterList(token: String, techId: Long, mode: Int, categoryId: Int) {
        // JApi takes categoryId first and token last, unlike this method's parameter order. The
        // success callback forwards it.data whatever isSuccessful reports.
        val getChapterList = jApi.getChapterList(categoryId, techId, mode, token)
        getChapterList.toSubscribe(
            compositeSubscription, mvpView,
            {
                mvpView.showChapterList(it.data)
            }, {
                mvpView.onError(it)
            }
        )
    }

    override fun getChapterListFromNetwork(
        token: String,
        techId: Long,
        mode: Int,
        categoryId: Int
    ) {
        val getChapterList = jApi.getChapterList(categoryId, techId, mode, token)
            .flatMap {
                // A successful response becomes tree nodes whose type is the tree level (1 to 3)
                // and whose parent id is the chapter's parentId. Any other response becomes an
                // HqException carrying its status code and message, so it reaches onError instead
                // of showChapterTree.
                when {
                    it.isSuccessful -> {
                        Observable.just(
                            toTreeNodes(it.data) { d, type ->
                                ChapterKnowledgeNodeModel(
                                    d.id,
                                    d.name,
                                    d.rightPercent,
                                    d.doneTotal,
                                    d.questionTotal,
                                    type, d.parentId!!.toLong(), d.sort
                                )
                            }
                        )
                    }
                    else -> {
                        Observable.error(HqException(it.statusCode, it.message))
                    }
                }
            }
        getChapterList.toSubscribe(compositeSubscription, mvpView,
            {
                mvpView.showChapterTree(it)
            }, {
                mvpView.onError(it)
            })
    }
}
