/*
 * Defines the contract for a paged comment list. The presenter likes or unlikes a comment and
 * posts new comments. The view is told about load errors and like errors, and gets a success
 * message.
 */
package com.lorlanex.android.tiku.ui.dayexercise.presenter

import com.lorlanex.android.platform.mvp.IGetPageDataMvpView
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter
import com.lorlanex.android.tiku.data.mynote.ThumbUpBean

class DayExerciseNoteContract {

    interface View<T> : IGetPageDataMvpView<T> {
        fun showLoadError(e: Throwable)
        fun showThumbUpError(e: Throwable)
        /**
         * The like result comes back with the comment id, and isThumbUp gives the direction that
         * was asked for.
         */
        fun showThumbUp(id: Long, thumbUpBean: ThumbUpBean, isThumbUp: Boolean)
        fun showCommentSuccess(msg: String)
    }

    interface Presenter<T> : IGetPageDataPresenter<View<T>> {
        fun thumbUpComment(pst: String, commentId: Long, thumbUp: Boolean)

        fun addComment(passport: String, type: Int, objId: Long, content: String)
    }

}
