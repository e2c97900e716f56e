/*
 * Contract for the material package detail screen: the presenter loads a package's documents and
 * downloads a chosen list of them for a package id, while the view exposes showDocuments, two
 * error callbacks and onRefresh.
 */
package com.lorlanex.android.tiku.ui.material

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.ui.material.model.DocumentDownloadModel

interface MaterialPackageDetailActivityContract {
    interface MaterialPackageDetailPresenter<V : MvpView> : MvpPresenter<V> {
        fun loadDocuments(pid: Long)
        fun downloadDocuments(documents: List<DocumentDownloadModel>, packageId: Long)
    }

    interface MaterialPackageDetailMvpView : MvpView {
        fun showDocuments(documentList: MutableList<DocumentDownloadModel>)
        fun showError(throwable: Throwable)
        fun onError(throwable: Throwable)
        fun onRefresh()
    }
}
