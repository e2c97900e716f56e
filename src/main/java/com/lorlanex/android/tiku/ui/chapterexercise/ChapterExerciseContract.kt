/*
 * Presenter contract for the chapter exercise screen. It joins the material, chapter and knowledge
 * presenter contracts into one type, bound to a single view type.
 */
package com.lorlanex.android.tiku.ui.chapterexercise

import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.presenter.MaterialChapterKnowledgeContract

/**
 * 章节练习界面Contract
 */
interface ChapterExerciseContract {
    interface IChapterExercisePresenter<V : MvpView> :
        MaterialChapterKnowledgeContract.IMaterialPresenter<V>,
        MaterialChapterKnowledgeContract.IChapterPresenter<V>,
        MaterialChapterKnowledgeContract.IKnowledgePresenter<V>
}
