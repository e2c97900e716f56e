/*
 * Defines the view and presenter contract for the mock contest page. loadMockExam takes the
 * authorization first, then three ids, and the result arrives through onModelLoaded or one of the
 * two error callbacks. submitSubject reports success through onSubjectLoaded.
 */
package com.lorlanex.android.tiku.ui.mockexam.detail

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.data.mockexam.bean.MockSubjectListDataBean
import com.lorlanex.android.tiku.ui.mockexam.detail.model.MockModel

interface MockExamContract {

    interface IMockExamMvpView : MvpView {

        /**
         * 页面数据加载成功回调
         */
        fun onModelLoaded(model: MockModel)

        fun showLoadError(th: Throwable)

        fun showRankError(th: Throwable)

        /**
         * 提报成功回调
         */
        fun onSubjectLoaded(data: MockSubjectListDataBean.MockSubjectListBean)
    }

    interface IMockExamPresenter<V : MvpView> : MvpPresenter<V> {

        fun loadMockExam(
            data: String,
            imgType: Int,
            categoryId: Int?,
            forbidCacheCourseId: Long?
        )

        fun submitSubject(data: String, subjectListBean: MockSubjectListDataBean.MockSubjectListBean)
    }

}
