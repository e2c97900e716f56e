/*
 * Loads a user's wrong-question data through jApi and hands each result to the attached view. Each
 * method builds an rx Observable and subscribes it with the shared compositeSubscription. Success
 * goes to one of the view's show methods and failure to one of its error methods. loadChapters and
 * buildChapterTree subscribe with toSubscribe, while saveChapterSelection and loadChapterQuestions
 * use toSubscribeWithoutLoading. The tree nodes built here come from chapter data, knowledge
 * points or uncategorized question ids.
 */
package com.lorlanex.android.tiku.ui.wrong

import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes
import com.lorlanex.android.tiku.presenter.toTreeNodes
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.ui.wrong.model.WrongChapterTreeNodeModel
import com.lorlanex.android.tiku.widgets.recyclertree.LazyLoadTreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import rx.Observable

open class WrongQuestionChapterPresenter<V : WrongQuestionChapterContract.WrongQuestionChapterMvpView>(
    private val jApi: JApi,
    private val tikuApi: ITikuApi
): BaseMvpPresenter<V>(), WrongQuestionChapterContract.WrongQuestionChapterMvpPresenter<V> {
    /**
     * Passes only total and questionIds from the response's data to showSelectedChapters, and
     * sends any failure to onError.
     */
    override fun loadChapters(token: String, categoryId: Int, techId: Long) {
        val observable = jApi.getUnCategorizedWrongQuestions(token, categoryId, techId)
        observable.toSubscribe(
            compositeSubscription, mvpView,
            { mvpView.showSelectedChapters(it.data.total, it.data.questionIds) },
            { mvpView.onError(it) }
        )
    }

    override fun saveChapterSelection(
        token: String,
        categoryId: Int,
        techId: Long,
        chapterId: Long,
        paperId: Long
    ) {
        // Turns the knowledge points under one chapter into flat, childless tree nodes, each fixed
        // at level 2.
        val ob = jApi.getKnowledgeByChapterIds(categoryId, techId, paperId, token, chapterId)
            .flatMap { res ->
                val data = mutableListOf<TreeNode<WrongChapterTreeNodeModel>>()
                // A failed, null or empty response is not an error: it emits an empty list, so
                // showChapterTree is called with no nodes and showChapterError is left for stream
                // failures.
                if (res.isSuccessful && res.data != null && res.data.isNotEmpty()) {
                    res.data.forEach { knowledge ->
                        data.add(
                            TreeNode(
                                WrongChapterTreeNodeModel(
                                    2,
                                    knowledge.name,
                                    knowledge.errTotal,
                                    knowledge.id,
                                )
                            )
                        )
                    }
                }
                // The list is wrapped with Observable.just, so flatMap emits exactly one list per
                // response.
                Observable.just(data)
            }

        ob.toSubscribeWithoutLoading(
            compositeSubscription,
            mvpView,
            { mvpView.showChapterTree(it) },
            { mvpView.showChapterError(it) },
        )
    }

    override fun buildChapterTree(
        chapterList: List<Chapter>,
        bean: UnCategorizedQuestionIdsRes.DataBean?) {
        // Wraps the conversion in an Observable so its result reaches the view through the same
        // subscribe helper and error routing as the network calls. toTreeNodes gives each Chapter
        // a level, which is stored with its parent id and sort in the node model.
        val ob: Observable<MutableList<LazyLoadTreeNode<*>>> = Observable.create<MutableList<LazyLoadTreeNode<*>>> { subscriber ->
            val nodes = toTreeNodes(chapterList) { item, level ->
                WrongChapterTreeNodeModel(
                    level,
                    item.name,
                    item.errTotal,
                    item.id,
                    item.parentId.toLong(),
                    item.sort
                )
            }.toMutableList<LazyLoadTreeNode<*>>()
            subscriber.onNext(nodes)
            subscriber.onCompleted()
        }.map{
            // Uncategorized questions get their own node at the top
            if (bean != null && bean.questionIds != null && bean.questionIds.isNotEmpty()) {
                // Index 0 puts the uncategorized node first. For example, three chapter nodes plus
                // a bean with two question ids give four nodes with the bean at position 0. With a
                // null bean or no ids, the list is unchanged.
                it.add(0, LazyLoadTreeNode(bean, true))
            }
            it
        }
        ob.toSubscribe(
            compositeSubscription,
            mvpView,
            { mvpView.showTreeNodes(it) },
            { mvpView.onError(it) }
        )
    }

    override fun loadChapterQuestions(
        token: String,
        techId: Long,
        categoryId: Int,
        subjectId: Int,
        objIds: String?,
        from: Int,
        rows: Int,
        title: String
    ) {
        // from and rows select one page of results. title is not sent to jApi and is only passed
        // through to showQuestionIds along with the returned question_ids.
        val ob = jApi.getErrorQuestion(token, techId, categoryId, subjectId, objIds, from, rows, 1)
        ob.toSubscribeWithoutLoading(
            compositeSubscription,
            mvpView,
            { mvpView.showQuestionIds(it.data.question_ids, title) },
            { mvpView.showQuestionError(it) },
        )
    }
}
