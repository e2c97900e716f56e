package com.lorlanex.android.tiku.ui.mynote.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi

/**
 * Likes (delFlag 0) or un-likes (delFlag 1) a note.
 */
class ThumbUpPresenterImpl(private val jApi: JApi) : BaseMvpPresenter<ThumbUpContract.View>(),
    ThumbUpContract.Presenter<ThumbUpContract.View> {

    override fun thumbUp(token: String, noteId: Long, like: Boolean) {
        // The server takes delFlag 0 to like and 1 to un-like, so the Boolean is inverted here.
        // Every callback passes back like and noteId, so the view knows which note and which
        // action the result is for.
        jApi.thumbUpComment(token, noteId, if (like) 0 else 1).toSubscribeWithoutLoading(compositeSubscription, mvpView, { res ->
            if (res.isSuccessful) {
                mvpView.onThumbUpSuccess(like, noteId)
            } else {
                // A response that arrives but is not successful becomes an HqException with its
                // status code and message. The view then gets the same failure callback as for a
                // thrown error.
                mvpView.onThumbUpFailed(like, noteId, HqException(res.statusCode, res.message))
            }
        }, { throwable ->
            mvpView.onThumbUpFailed(like, noteId, throwable)
        })
    }
}
