/*
 * Defines the contract between the home page fragment and its presenter. The presenter receives
 * load, refresh and sign-up requests carrying credentials and category ids, and answers through
 * the view's show methods. The page, exam group, chapter record and general failures each have
 * their own error callback.
 */
package com.lorlanex.android.tiku.ui.home.index

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeClassifyExamModel
import com.lorlanex.android.tiku.ui.home.index.model.HomePageModel
import com.lorlanex.android.tiku.ui.home.index.response.MockSubjectBean

interface HomeFragmentContract {

    interface IHomeFragmentMvpView : MvpView {
        /**
         * The home fragment names the flag finishRefresh and, when it is true, reports a finished
         * refresh to its parent fragment.
         */
        fun showPageModel(model: HomePageModel, isHome: Boolean)
        fun showClassifyExam(model: HomeClassifyExamModel)
        fun showExamError(throwable: Throwable)
        fun showMockSubject(model: MockSubjectBean)
        fun showHomeError(throwable: Throwable)
        fun showChapterRecord(model: HomeChapterRecordModel)
        fun showRecordError(throwable: Throwable)
        fun showUnreadCount(count: Int)
        fun onFailure(throwable: Throwable)
        fun showToast(msg: String)
        fun showTitle(msg: String)
    }

    /**
     * The type parameter lets any MvpView implement the contract; the home fragment binds it to
     * IHomeFragmentMvpView.
     */
    interface IHomeFragmentMvpPresenter<V : MvpView> : MvpPresenter<V> {
        fun selectCategory(category: Int)
        fun refreshExamGroup(passport: String, categoryId: Int, secondCategoryId: Int)
        fun examGroupSignUp(token: String, mockSubjectListBean: MockSubjectBean)
        fun getPageModel(passport: String, vipExpire: Long, secondCategoryId: Int, categoryId: Int, targetTime: Long, appId: String, isPullRefresh: Boolean)
        fun refreshChapterRecord(passport: String, categoryId: Int)
    }
}
