package com.lorlanex.android.tiku.ui.mynote.presenter

import com.lorlanex.android.platform.mvp.IGetPageDataMvpView

/**
 * 我的笔记: the pages of the user's notes of an exam, liking and deleting them.
 */
interface MyNoteContract {

    interface MyNoteMvpView<T> : IGetPageDataMvpView<T>, ThumbUpContract.View {
        /**
         * The comment id tells the view which row was deleted or failed.
         */
        fun onDeleteSuccess(commentID: Long)

        fun onDeleteFailed(commentID: Long, throwable: Throwable)
    }
}
