/*
 * Declares the contract between the wrong-question chapter screen and its presenter. The presenter
 * loads chapters, builds a tree from chapters plus an optional uncategorized bucket, fetches a
 * node's question ids and saves chapter selections. The view receives tree nodes, child nodes for
 * an expanded node, question ids with a title string, and separate chapter, question and general
 * errors.
 */
package com.lorlanex.android.tiku.ui.wrong

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.ui.wrong.model.WrongChapterTreeNodeModel
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode

interface WrongQuestionChapterContract {

    interface WrongQuestionChapterMvpPresenter<V : MvpView> : MvpPresenter<V> {
        fun loadChapters(token:String, mode:Int, techId: Long)

        fun loadChapterQuestions(token:String, techId: Long, categoryId: Int, objType: Int, objIds: String?, from: Int, rows: Int, sortOrder: String)

        /**
         * The uncategorized bean is nullable, so the tree can be built from chapters alone.
         */
        fun buildChapterTree(chapters: List<Chapter>, uncategorizedDataBean: UnCategorizedQuestionIdsRes.DataBean?)

        fun saveChapterSelection(token: String, mode: Int, techId: Long, boxId: Long, chapterId: Long)
    }

    interface WrongQuestionChapterMvpView : MvpView {

        fun showTreeNodes(nodes: List<TreeNode<*>>)

        fun showQuestionIds(ids: LongArray, questionSortOrder: String)

        fun showSelectedChapters(chapterId: Long, selectedChapters: List<Long>)

        fun showChapterError(throwable: Throwable)

        fun showQuestionError(throwable: Throwable)

        fun onError(throwable: Throwable)

        /**
         * Carries the child nodes fetched for one node, as opposed to showTreeNodes, which carries
         * the whole root list.
         */
        fun showChapterTree(nodes: List<TreeNode<WrongChapterTreeNodeModel>>)

    }
}
