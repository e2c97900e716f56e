/*
 * Pairs the presenter calls and view callbacks for the material group detail screen: each of the
 * three presenter methods is answered by one success callback and its own error callback on the
 * view.
 */
package com.lorlanex.android.tiku.ui.material

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.ui.material.data.ActivityDetailRes
import com.lorlanex.android.tiku.ui.material.data.DocumentsRes

interface MaterialGroupDetailActivityContract {
    interface IMaterialGroupDetailPresenter<V : MvpView> : MvpPresenter<V> {
        fun loadDocuments(pid: Long)
        /**
         * createGroup takes activityId before openId, while loadActivityDetail takes openId first.
         */
        fun createGroup(activityId: Int, openId: String)
        fun loadActivityDetail(openId: String, activityId: Int)
    }

    interface IMaterialGroupDetailMvpView : MvpView {
        fun showDocuments(list: List<DocumentsRes.DataBean>)
        fun showDocumentsError(error: Throwable)
        fun showActivityDetail(dataBean: ActivityDetailRes.DataBean)
        fun showActivityDetailError(error: Throwable)
        fun showCreateGroupError(error: Throwable)
        /**
         * Called with no data once a group has been created successfully.
         */
        fun onGroupCreated()
    }
}
