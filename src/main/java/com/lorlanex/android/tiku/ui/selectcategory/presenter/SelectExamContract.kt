/*
 * Defines the view and presenter roles for choosing an exam category. The presenter loads
 * categories, turns them into a flat or grouped list and records the chosen exam. The view shows
 * those lists, the selection and errors.
 */
package com.lorlanex.android.tiku.ui.selectcategory.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.storage.bean.Categories
import com.lorlanex.android.tiku.ui.selectcategory.model.GroupCategory
import rx.Observable

interface SelectExamContract {
    interface ISelectExamMvpView : MvpView {
        fun showCategories(categories: List<Categories>)
        fun showGroupCategories(categories: List<GroupCategory>)
        fun showSelectedCategory(exam: Categories)
        fun onFailure(throwable: Throwable)
        fun showError(throwable: Throwable)
    }

    interface ISelectExamMvpPresenter<T : MvpView> : MvpPresenter<T> {
        fun loadCategories(appId: String)
        /**
         * Receives the stream built by loadCategories, and implementations subscribe it and pick
         * the view method.
         */
        fun handleCategories(categoriesObservable: Observable<List<Categories>>)
        fun updateIntentExam(token: String, userId: Long, categories: Categories, isGroup: Boolean)
    }
}
