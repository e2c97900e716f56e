/*
 * Fetches the knowledge points under a chapter and gives them to the view as a flat list of tree
 * nodes. getKnowledgeList calls ApiFactory's shared jApi and subscribes with
 * toSubscribeWithLoading.
 */
package com.lorlanex.android.tiku.presenter

import com.lorlanex.android.platform.kt.toSubscribeWithLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.presenter.MaterialChapterKnowledgeContract.IKnowledgeMvpView
import com.lorlanex.android.tiku.presenter.MaterialChapterKnowledgeContract.IKnowledgePresenter
import com.lorlanex.android.tiku.ui.chapterexercise.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import rx.Observable

open class KnowledgePresenterImpl<V : IKnowledgeMvpView<ChapterKnowledgeNodeModel>>(
    private val iTikuApi: ITikuApi
) : BaseMvpPresenter<V>(), IKnowledgePresenter<V> {

    override fun getKnowledgeTree(
        token: String,
        mode: Int,
        techId: Long,
        chapterId: Long,
        categoryId: Long
    ) {
        TODO("Not yet implemented")
    }

    override fun getKnowledgeList(
        token: String,
        mode: Int,
        techId: Long,
        chapterId: Long,
        categoryId: Long
    ) {
        // Arguments go in the order mode, techId, categoryId, token, chapterId.
        val getChapterList = ApiFactory.getInstance().jApi
            .getKnowledgeByChapterIds(mode, techId, categoryId, token, chapterId)
            .flatMap {
                val mList = mutableListOf<TreeNode<ChapterKnowledgeNodeModel>>()
                // A failed, null or empty response yields an empty list rather than an error, so
                // showKnowledgeTree receives [] and onError is not called for it.
                if (it.isSuccessful && it.data != null && it.data.isNotEmpty()) {
                    // Each item becomes a TreeNode of type 4, the level toTreeNodes leaves out.
                    // Its parentId and sort are both 0, so the list keeps the server's order.
                    it.data.forEach { i ->
                        TreeNode(
                            ChapterKnowledgeNodeModel(
                                i.id, i.name, i.rightPercent, i.doneTotal, i.questionTotal,
                                4, 0, 0
                            )
                        ).let { node ->
                            mList.add(node)
                        }
                    }
                }
                Observable.just(mList)
            }

        getChapterList.toSubscribeWithLoading(compositeSubscription, mvpView,
            {
                mvpView.showKnowledgeTree(it)
            }, {
                mvpView.onError(it)
            })
    }
}
