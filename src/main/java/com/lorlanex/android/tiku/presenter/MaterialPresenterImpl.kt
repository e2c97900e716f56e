/*
 * Loads the material list for a category from the network, saves it to MaterialeStorage as a side
 * step, then hands it to the view. Results and errors reach the view through toSubscribe, which is
 * tied to the presenter's compositeSubscription.
 */
package com.lorlanex.android.tiku.presenter

import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.storage.MaterialeStorage

open class MaterialPresenterImpl<V : MaterialChapterKnowledgeContract.IMaterialMvpView>(private val iJApi: JApi) : BaseMvpPresenter<V>(),
        MaterialChapterKnowledgeContract.IMaterialPresenter<V> {

    override fun getMaterialList(token: String, categoryId: Int) {
        val materialListObservable = ApiFactory.getInstance().jApi
                .loadMaterialList(token, categoryId)
                .doOnNext { dataResListRes ->
                    if (dataResListRes?.isSuccessful == true && dataResListRes.data?.isEmpty() == false) {
                        MaterialeStorage.getInstance().saveMateriales(dataResListRes.data)
                    }
                }
        materialListObservable.toSubscribe(compositeSubscription, mvpView, {
            mvpView.showMaterialList(it.data)
        }, {
            mvpView.onError(it)
        })
    }
}
