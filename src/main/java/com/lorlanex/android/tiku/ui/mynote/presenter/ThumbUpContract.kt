package com.lorlanex.android.tiku.ui.mynote.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 * 点赞 / 取消点赞 a note or comment.
 */
interface ThumbUpContract {

    interface View : MvpView {
        fun onThumbUpSuccess(isThumbUp: Boolean, noteId: Long)

        /**
         * isRequestThumbUp tells whether the failed request was a like or an unlike.
         */
        fun onThumbUpFailed(isRequestThumbUp: Boolean, noteId: Long, error: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        /** [like] true likes the note, false takes the like back. */
        fun thumbUp(token: String, noteId: Long, like: Boolean)
    }
}
