package com.lorlanex.android.tiku.activity.exercise.presenter

import com.lorlanex.android.tiku.model.wrapper.Homework
import com.lorlanex.android.tiku.presenter.EmptyMvpView

/**
 *desc   :存放成功,失败之类的接口,最底层的接口
 */
interface HomeworkMvpView : EmptyMvpView {
    /**
     * 显示试题
     */
    fun showHomework(data: Homework)

    /**
     * 显示错误
     */
    fun showHomeworkError(error: Throwable)
}
