/*
 * Declares the presenter and view contracts for the wrong-question category screen, where the
 * presenter turns token, tech id, category and object-type arguments into network requests and
 * hands the parsed results back to the view. The view separates results by kind: the combined
 * model, chapters, materials and question ids. It also has two error callbacks, one only for
 * question-id fetches and one for everything else.
 */
package com.lorlanex.android.tiku.ui.wrong

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.ui.wrong.model.WrongQuestionCategoryModel

interface WrongQuestionCategoryContract {

    interface WrongQuestionCategoryMvpPresenter<V : MvpView> : MvpPresenter<V> {
        //刷新总数，错题
        fun loadModel(token: String, techId: Long, categoryId: Int, objType: Int, mode: Int)

        //拉取错题
        fun loadErrorQuestions(token: String, techId: Long, categoryId: Int, objType: Int, objIds: String?, from: Int, rows: Int, isTotal: Int, needTotal: Boolean)

        //拉取章节列表
        fun loadChapterList(token: String, techId: Long, mode: Int, categoryId: Int)

        //拉取材料列表
        fun loadMaterialList(token: String, categoryId: Int)

        //拉取已做错题
        fun getDoneErrorQuestion(token: String, techId: Long, categoryId: Int, objType: Int, objIds: String?)

    }

    interface WrongQuestionCategoryMvpView : MvpView {
        //全部错题，已做错题
        fun showModel(data: WrongQuestionCategoryModel)

        //章节列表
        fun showChapters(chapters: List<Chapter>)

        //拉取的错题id及总数
        fun showQuestionIds(questionIds: LongArray, total: Int, isAll: Boolean)

        //错题拉取错误
        fun showErrorQuestionError(throwable: Throwable)

        fun showMaterials(materiales: List<Materiale>)

        fun onError(throwable: Throwable)
    }
}
