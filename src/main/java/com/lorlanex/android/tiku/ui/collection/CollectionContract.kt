/*
 * Declares the presenter and view contracts for loading chapters and knowledge points, each
 * pairing an MvpPresenter with an ErrorMvpView. Views receive either a flat list or tree nodes
 * whose payload type N the view chooses.
 */
package com.lorlanex.android.tiku.ui.collection

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.presenter.ErrorMvpView
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.storage.bean.Knowledge
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode

interface CollectionContract {

    interface IChapterPresenter<V: MvpView> : MvpPresenter<V> {

        fun loadChapters(authorization: String, subjectId: Long, paperId: Long, parentId: Long)

        fun refreshChapters(authorization: String, subjectId: Long, paperId: Long, parentId: Long)
    }

    /**
     * N is the payload type of each TreeNode passed to onGetChapterTree.
     */
    interface IChapterMvpView<N> : ErrorMvpView {

        fun onGetChapterList(chapters: List<Chapter>)

        fun onGetChapterTree(nodes: List<TreeNode<N>>)
    }

    interface IKnowledgePresenter<V: MvpView> : MvpPresenter<V> {

        fun loadKnowledge(authorization: String, subjectId: Long, chapterId: Long, sectionId: Long, knowledgeId: Long)

        fun refreshKnowledge(authorization: String, subjectId: Long, chapterId: Long, sectionId: Long, knowledgeId: Long)
    }

    /**
     * Besides the ErrorMvpView callbacks, this adds onLoadKnowledgeFailed for a knowledge load
     * that fails.
     */
    interface IKnowledgeMvpView<N> : ErrorMvpView {

        fun onGetKnowledgeList(knowledge: List<Knowledge>)

        fun onLoadKnowledgeFailed(error: Throwable)

        fun onGetKnowledgeTree(tree: List<TreeNode<N>>)
    }
}
