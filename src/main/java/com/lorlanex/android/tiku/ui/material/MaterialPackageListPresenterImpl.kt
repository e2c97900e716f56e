/*
 * Loads the user's material packages in two chained requests. It fetches an openid for the token,
 * and then it requests packages with the token and that openid. A successful package response
 * passes its data to showPackages. An unsuccessful one becomes an HqException with the response
 * message, and a stream error goes to onError directly.
 */
package com.lorlanex.android.tiku.ui.material

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.platform.server.entity.Status
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.ui.material.data.UserPackRes
import rx.Observable

class MaterialPackageListPresenterImpl<V : MaterialPackageListActivityContract.MaterialPackageListMvpView>(iTikuApi: ITikuApi) : BaseMvpPresenter<V>(), MaterialPackageListActivityContract.MaterialPackageListPresenter<V> {

    private val tikuApi: ITikuApi

    init {
        this.tikuApi = iTikuApi
    }

    override fun loadPackList(token: String) {
        // flatMap makes the package request depend on the openid result; the second call is made
        // only when that response succeeds with non-null data.
        val wxObservable = tikuApi.getWxAppOpenId(token).flatMap({
            val userPackObservable: Observable<UserPackRes>
            if (it.isSuccessful && it.data != null) {
                val wxResult = it.data
                val openid = wxResult.openid
                userPackObservable = tikuApi.getUserPack(token, openid)
            } else {
                // A locally built response replaces the network call, so the subscriber below
                // handles it like a real one.
                val res = UserPackRes()
                val status = Status()
                status.code = 0//未获取到openid时直接返回空结果，不再查询资料包列表
                res.mStatus = status
                userPackObservable = Observable.just(res)
            }
            userPackObservable
        })
        wxObservable.toSubscribe(compositeSubscription, mvpView, {
            // The response's isSuccessful check, not the stream, decides between showing packages
            // and reporting an error.
            if (it.isSuccessful) {
                mvpView.showPackages(it.data)
            } else {
                mvpView.onError(HqException(it.message))
            }
        }, {
            mvpView.onError(it)
        })
    }
}
