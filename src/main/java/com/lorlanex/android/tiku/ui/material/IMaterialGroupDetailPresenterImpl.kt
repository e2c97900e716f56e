/*
 * Presenter for the material group detail screen: each method calls one ITikuApi endpoint with the
 * current user's authorization, keeps the subscription in compositeSubscription, and routes the
 * outcome to a matching view method. A response that arrives but is not successful is wrapped in
 * an HqException carrying its message, so the view receives server rejections and call failures
 * through the same error method. Documents and group creation go through toSubscribeWithLoading,
 * while the activity detail lookup uses plain toSubscribe.
 */
package com.lorlanex.android.tiku.ui.material

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.kt.toSubscribeWithLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.utils.UserHelper

class IMaterialGroupDetailPresenterImpl<V : MaterialGroupDetailActivityContract.IMaterialGroupDetailMvpView>(
    private val iTikuApi: ITikuApi
) : BaseMvpPresenter<V>(),
    MaterialGroupDetailActivityContract.IMaterialGroupDetailPresenter<V> {

    override fun loadDocuments(pid: Long) {
        iTikuApi.getDocuments(UserHelper.getAuthorization(), pid)
            .toSubscribeWithLoading(compositeSubscription, mvpView, {
                if (it.isSuccessful) {
                    mvpView.showDocuments(it.data)
                } else {
                    mvpView.showDocumentsError(HqException(it.message))
                }
            }, {
                mvpView.showDocumentsError(it)
            })
    }

    override fun loadActivityDetail(openId: String, activityId: Int) {
        // The argument order here is openId then activityId, the reverse of the createGroup call
        // below.
        iTikuApi.getActivityDetail(
                UserHelper.getAuthorization(),
                openId,
                activityId
        ).toSubscribe(compositeSubscription, mvpView, {
            if (it.isSuccessful) {
                mvpView.showActivityDetail(it.data)
            } else {
                mvpView.showActivityDetailError(HqException(it.message))
            }
        }, {
            mvpView.showActivityDetailError(it)
        })
    }

    override fun createGroup(activityId: Int, openId: String) {
        iTikuApi.createGroup(
                UserHelper.getAuthorization(),
                activityId,
                openId
        ).toSubscribeWithLoading(
                compositeSubscription, mvpView, {
            if (it.isSuccessful) {
                // Only success is signalled; no response data is passed on.
                mvpView.onGroupCreated()
            } else {
                mvpView.showCreateGroupError(HqException(it.message))
            }
        }, {
            mvpView.showCreateGroupError(it)
        })
    }

}
