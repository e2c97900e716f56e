/*
 * Loads a material package's documents and refreshes their download state from the system
 * DownloadManager. For each document in the server response, it looks up a saved download record
 * by file URL, then queries DownloadManager with that record's id to fill in the id, status and
 * local path. downloadDocuments later re-queries one download id and updates the matching models
 * in place. Results reach the view through showDocuments or showError, and through onRefresh or
 * onError.
 */
package com.lorlanex.android.tiku.ui.material

import android.app.DownloadManager
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.TikuApp
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.storage.dao.DownloadFileDao
import com.lorlanex.android.tiku.ui.material.model.DocumentDownloadModel
import com.lorlanex.android.tiku.utils.UserHelper
import rx.Observable

class MaterialPackageDetailPresenterImpl<V : MaterialPackageDetailActivityContract.MaterialPackageDetailMvpView>(iTikuApi: ITikuApi, downloadManager: DownloadManager) : BaseMvpPresenter<V>(), MaterialPackageDetailActivityContract.MaterialPackageDetailPresenter<V> {

    private val tikuApi: ITikuApi
    private val downloadManager: DownloadManager


    init {
        this.tikuApi = iTikuApi
        this.downloadManager = downloadManager
    }

    override fun loadDocuments(packageId: Long) {
        // The server list is reduced to DocumentDownloadModel objects inside flatMap, so the
        // database and DownloadManager lookups run as part of the same subscription.
        val observable = tikuApi.getDocuments(UserHelper.getAuthorization(), packageId)
                .flatMap {
                    val list = mutableListOf<DocumentDownloadModel>()
                    val res = it
                    // A failed response or an empty document list emits an empty list rather than
                    // an error, so the view still receives showDocuments.
                    if (res.isSuccessful && !res.data.isEmpty()) {
                        val dao = TikuApp.getDbProxy().downloadFileDao
                        res.data.forEach {
                            val model = DocumentDownloadModel(it)

                            // Documents are matched to earlier downloads only by URL; a document
                            // with no stored record keeps the model's default download fields.
                            val queryList = dao.queryBuilder()
                                    .where(DownloadFileDao.Properties.FileUrl.eq(it.documentUrl))
                                    .list()

                            if (!queryList.isEmpty()) {
                                //默认获取第一个download id
                                val downloadId = queryList[0].downloadId

                                downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
                                        .apply {
                                            // downloadId, state and path are set only when
                                            // DownloadManager still has a row for that id; a
                                            // removed download leaves the model unset even though
                                            // a database record exists.
                                            if (moveToFirst()) {
                                                val path = getString(getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                                                val status = getInt(getColumnIndex(DownloadManager.COLUMN_STATUS))

                                                model.downloadId = downloadId
                                                model.downloadState = status
                                                model.fileLocalPath = path
                                            }
                                            // The cursor is closed whether or not it had a row.
                                            close()
                                        }
                            }

                            list.add(model)
                        }
                    }

                    Observable.just(list)
                }
        observable.toSubscribe(compositeSubscription, mvpView, {
            mvpView.showDocuments(it)
        }, {
            mvpView.showError(it)
        })
    }

    override fun downloadDocuments(documents: List<DocumentDownloadModel>, downloadId: Long) {

        // The work runs inside Observable.create, so nothing is queried until toSubscribe
        // subscribes.
        val observable = Observable.create<List<DocumentDownloadModel>> {
            var documentList = mutableListOf<DocumentDownloadModel>()

            // Only documents whose stored downloadId equals the given id are refreshed. For
            // example, with ids 5, 7 and 5 and downloadId 5, the first and third are updated.
            documents.forEach {
                if (it.downloadId == downloadId) {
                    documentList.add(it)
                }
            }

            documentList.forEach {
                // Each matching document runs the same query by downloadId, so all of them receive
                // the same status and path.
                val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))

                if (cursor.moveToFirst()) {
                    val path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))

                    it.downloadState = status
                    it.fileLocalPath = path
                }
                cursor.close()
            }

            // The full input list is emitted. The filtered entries are the same objects, so their
            // updates are already visible through documents.
            it.onNext(documents)
            it.onCompleted()
        }

        // The emitted list is not passed on; the view is told to refresh from the models it
        // already holds.
        observable.toSubscribe(compositeSubscription, mvpView, {
            mvpView.onRefresh() }, {
            mvpView.onError(it)
        })
    }
}
