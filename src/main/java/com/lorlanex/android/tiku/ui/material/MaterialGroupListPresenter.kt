/*
 * Loads the activity list in two chained requests: first the openId for the token, then the
 * activity list for that type, token and openId. A failed openId lookup does not stop the chain;
 * the list request is still made with a null openId. Only the list result reaches the view's list
 * or error callbacks, and the whole chain runs under toSubscribeWithLoading.
 */
package com.lorlanex.android.tiku.ui.material

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribeWithLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes
import com.lorlanex.android.tiku.ui.material.data.WxAppOpenIdRes

class MaterialGroupListPresenter<V : MaterialGroupListActivityContract.IMaterialGroupListView>(private val iTikuApi: ITikuApi) :
    BaseMvpPresenter<V>(), MaterialGroupListActivityContract.IMaterialGroupListPresenter<V> {

    override fun loadActivityList(activityType: Int, token: String) {
        iTikuApi.getWxAppOpenId(token)
            .flatMap { res: WxAppOpenIdRes ->
                val openid: String?
                if (res.isSuccessful && res.data != null) {
                    openid = res.data.openid
                    // The openId is delivered to the view partway through the chain, so it is
                    // skipped when the view is no longer active.
                    if (mvpView.isActive) {
                        mvpView.showOpenId(openid)
                    }
                } else {
                    openid = null
                }
                iTikuApi.getAppActivityList(activityType, token, openid)
            }
            .toSubscribeWithLoading(compositeSubscription,
                mvpView, { res: ActivityListRes? ->
                    if (res != null) {
                        if (res.isSuccessful) {
                            mvpView.showActivityList(res.data.list)
                        } else {
                            mvpView.showError(HqException(res.message))
                        }
                    }
                }, {
                    mvpView.showError(it)
                })
    }
}
