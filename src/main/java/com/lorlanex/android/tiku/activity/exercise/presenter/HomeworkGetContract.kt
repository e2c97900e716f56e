/*
 * Contract for fetching chapter practice questions. The view inherits its success, error and empty
 * callbacks from HomeworkMvpView. The presenter is generic so that subclassed contracts can keep
 * the same view bound.
 */
package com.lorlanex.android.tiku.activity.exercise.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter

/**
 * 备注：试题获取
 */
interface HomeworkGetContract {

    interface View : HomeworkMvpView

    interface Presenter<V : HomeworkMvpView?> : MvpPresenter<V> {
        /**
         * 章节练习的试题获取
         */
        fun getChapterHomework(token: String, categoryId: Int, bookId: Long, objId: Long, mode: Int, questionTypes: String, type: Int, num: Int)
    }
}
