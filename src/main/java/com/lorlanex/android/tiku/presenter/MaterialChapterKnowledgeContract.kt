/*
 * Declares the MVP view and presenter contracts for loading teaching materials, chapters and
 * knowledge points. Every view here extends ErrorMvpView, so a presenter can route failures to one
 * shared error callback. Each presenter interface is generic over its view type, so an
 * implementation can bind a narrower view. Chapter and knowledge views accept both a flat list and
 * a tree of TreeNode<N>, and the caller chooses the node payload type.
 */
package com.lorlanex.android.tiku.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.storage.bean.Knowledge
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode

interface MaterialChapterKnowledgeContract {

    interface IMaterialMvpView : ErrorMvpView {
        fun showMaterialList(materials: List<Materiale>?)
    }

    interface IMaterialPresenter<V : MvpView> : MvpPresenter<V> {
        fun getMaterialList(token: String, categoryId: Int)
    }

    interface IChapterMvpView<N> : ErrorMvpView {

        fun showChapterList(chapters: List<Chapter>)
        fun showChapterTree(chapterTrees: List<TreeNode<N>>)
    }

    interface IChapterPresenter<V : MvpView> : MvpPresenter<V> {
        /**
         * 加载缓存和加载接口更新
         */
        fun getChapterList(sid: String, categoryId: Long, kjid: Int, courseId: Int)

        /**
         * 仅加载接口，不加载缓存
         */
        fun getChapterListFromNetwork(sid: String, categoryId: Long, kjid: Int, courseId: Int)
    }

    interface IKnowledgeMvpView<N> : ErrorMvpView {

        fun showKnowledgeList(knowledges: List<Knowledge>)

        fun showKnowledgeTree(knowledges: List<TreeNode<N>>)

        /**
         * A failure callback for knowledge loading, separate from the error callback that
         * ErrorMvpView supplies.
         */
        fun showKnowledgeError(t: Throwable)
    }

    interface IKnowledgePresenter<V : MvpView> : MvpPresenter<V> {
        fun getKnowledgeList(sid: String, type: Int, chapterId: Long, sectionId: Long, ckid: Long)

        fun getKnowledgeTree(sid: String, type: Int, chapterId: Long, sectionId: Long, ckid: Long)
    }
}
