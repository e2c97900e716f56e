/*
 * Presenter for a chapter view of wrong questions that overrides three loading steps of
 * WrongQuestionChapterPresenter with JApi calls and RxJava pipelines. Each method builds an
 * Observable, subscribes it into the inherited compositeSubscription and hands either the result
 * or the error to the inherited mvpView, so a view must be attached before these methods run. The
 * chapter tree goes through the loading variant of the subscription helper, while knowledge nodes
 * and question ids use the variant without loading.
 */
package com.lorlanex.android.tiku.ui.wrong.destroy

import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes
import com.lorlanex.android.tiku.presenter.toTreeNodes
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionChapterContract
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionChapterPresenter
import com.lorlanex.android.tiku.ui.wrong.model.WrongChapterTreeNodeModel
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import rx.Observable

class WrongDestroyQuestionChapterPresenter<V: WrongQuestionChapterContract.WrongQuestionChapterMvpView>(
    private val jApi: JApi,
    private val tikuApi: ITikuApi,
) : WrongQuestionChapterPresenter<V>(jApi, tikuApi) {

    override fun buildChapterTree(
        chapterList: List<Chapter>,
        bean: UnCategorizedQuestionIdsRes.DataBean?
    ) {
        // Wraps the local tree conversion in an Observable so it runs through the same
        // subscription helper as the network calls; the lambda gets each chapter plus the index
        // toTreeNodes assigns, and the parent id is widened to Long for the model.
        val subscribe: Observable<List<TreeNode<WrongChapterTreeNodeModel>>> =
            Observable.create { subscriber ->
                subscriber.onNext(
                    toTreeNodes(chapterList) { chapterBean, index ->
                        WrongChapterTreeNodeModel(
                            index,
                            chapterBean.name,
                            chapterBean.questionTotal,
                            chapterBean.id,
                            chapterBean.parentId.toLong(),
                            chapterBean.sort,
                        )
                    }
                )
                // Exactly one list is emitted before the stream completes.
                subscriber.onCompleted()
            }
        subscribe.toSubscribe(compositeSubscription, mvpView, {
            mvpView.showTreeNodes(it)
        }, {
            mvpView.onError(it)
        })
    }

    override fun saveChapterSelection(
        studentId: String,
        objType: Int,
        chapterId: Long,
        categoryId: Long,
        subjectId: Long,
    ) {

        // Fetches the knowledge points under one chapter and turns them into flat tree nodes,
        // passing 2 as the first model argument where buildChapterTree passes the toTreeNodes
        // index.
        jApi.getKnowledgeByChapterIds(objType, chapterId, subjectId, studentId, categoryId)
            .flatMap { res ->
                val knowledgeNodes = arrayListOf<TreeNode<WrongChapterTreeNodeModel>>()

                // A failed, null or empty response yields an empty list instead of an error, so
                // the view still gets showChapterTree with no nodes; only an error from the
                // request itself reaches showChapterError.
                if (res.isSuccessful && res.data != null && res.data.isNotEmpty()) {
                    for (knowledge in res.data) {
                        val model = WrongChapterTreeNodeModel(
                            2,
                            knowledge.name,
                            knowledge.questionTotal,
                            knowledge.id,
                        )
                        knowledgeNodes.add(TreeNode(model))
                    }
                }

                Observable.just(knowledgeNodes)
            }
            .toSubscribeWithoutLoading(
                compositeSubscription,
                mvpView,
                {
                    mvpView.showChapterTree(it)
                },
                {
                    mvpView.showChapterError(it)
                }
            )
    }

    /**
     * 加载章节/知识点下的问题列表
     */
    override fun loadChapterQuestions(
        studentId: String,
        chapterId: Long,
        categoryId: Int,
        objType: Int,
        objIds: String?,
        pageIndex: Int,
        pageSize: Int,
        title: String,
    ) {
        // Requests the question ids for the chapter and the optional objIds, then hands them to
        // showQuestionIds together with the unchanged title.
        val questionsObservable = jApi.getDoneErrorQuestion(studentId, chapterId, categoryId, objType, objIds)
        questionsObservable.toSubscribeWithoutLoading(
            compositeSubscription,
            mvpView,
            {
                val questionIds = it.data.question_ids
                mvpView.showQuestionIds(questionIds, title)
            },
            {
                mvpView.showQuestionError(it)
            }
        )
    }
}
