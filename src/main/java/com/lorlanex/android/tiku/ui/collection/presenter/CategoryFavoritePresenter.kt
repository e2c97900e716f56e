/*
 * Fetches a category's favorites through JApi and passes the outcome to the attached view:
 * successful responses go to showFavorites, and failures become onError calls.
 */
package com.lorlanex.android.tiku.ui.collection.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi

class CategoryFavoritePresenter<V: CategoryFavoriteContract.View>(val jApi : JApi)
    : BaseMvpPresenter<V>(), CategoryFavoriteContract.Presenter<V> {

    override fun getFavoriteByCategoryId(passport: String, categoryId: Int) {

        // The subscription is registered in compositeSubscription together with mvpView.
        jApi.getFavoriteByCategoryId(passport, categoryId)
            .toSubscribe(compositeSubscription,
                mvpView,
                next = { res ->
                    if (res.isSuccessful) {
                        mvpView.showFavorites(res.data)
                    } else {
                        // A response that arrives but is not marked successful becomes an
                        // HqException carrying the server message, so the view handles it like a
                        // transport error.
                        mvpView.onError(HqException(res.message))
                    }
                },
                error = { mvpView.onError(it) }
            )
    }
}
