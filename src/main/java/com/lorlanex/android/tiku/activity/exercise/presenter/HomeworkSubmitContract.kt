/*
 * Contract for submitting answered homework. The view receives either the SubmitHomework result or
 * an error. The presenter takes the answers as a prebuilt JSON string together with the paper
 * identifiers.
 */
package com.lorlanex.android.tiku.activity.exercise.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.model.wrapper.SubmitHomework

interface HomeworkSubmitContract {
    interface View : MvpView {
        /**
         * 展示提交结果
         */
        fun showSubmitResult(data: SubmitHomework)

        /**
         * 显示错误
         */
        fun showSubmitError(error: Throwable)
    }

    /**
     * V is bounded by a nullable View, the same as in the other contracts.
     */
    interface Presenter<V : View?> : MvpPresenter<V> {
        /**
         * 提交作业
         */
        fun submitHomework(passport: String, mode: Int, bookId: Long, paperId: Long, userPaperId: Long, tempId: Long, categoryId: Long, jsonAnswerList: String, homeWorkName: String)
    }
}
