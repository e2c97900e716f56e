package com.lorlanex.android.tiku.ui.exerciserecord

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 * Contract between the exercise record list and its presenter: homework and paper records are
 * loaded page by page, and the view is told whether another page follows.
 */
interface ExerciseRecordContract {
    interface IExerciseRecordMvpView : MvpView {
        fun onRecordListLoaded(list: List<RecordModel<Any?>>)
        fun onNoMoreData()
        fun onHasMoreData()
        fun onError(throwable: Throwable)
    }

    interface IExerciseRecordPresenter<V : IExerciseRecordMvpView> : MvpPresenter<V> {
        fun loadMoreHomeworkRecord(boxId: Long, categoryId: Long, recordType: Int)
        fun refreshHomeworkRecord(boxId: Long, categoryId: Long, recordType: Int)
        fun loadMorePaperRecord(boxId: Long, categoryId: Long, recordType: Int, paperType: Int)
        fun refreshPaperRecord(boxId: Long, categoryId: Long, recordType: Int, paperType: Int)
    }
}
