/*
 * Declares the MVP contract for category favorites: the presenter loads favorites by passport and
 * category id, and the view receives the list or an error.
 */
package com.lorlanex.android.tiku.ui.collection.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.tiku.data.favorite.CategoryFavoriteBean
import com.lorlanex.android.tiku.presenter.ErrorMvpView

interface CategoryFavoriteContract {
    interface View: ErrorMvpView {
        fun showFavorites(favoriteBeans: List<CategoryFavoriteBean>?)
    }

    interface Presenter<V: View>: MvpPresenter<V> {
        fun getFavoriteByCategoryId(passport: String, categoryId: Int)
    }
}
