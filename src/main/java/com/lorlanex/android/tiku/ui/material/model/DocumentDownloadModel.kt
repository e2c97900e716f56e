/*
 * Holds one course document with its selection flag, DownloadManager task id, last known status
 * and local path, and decides whether it may be downloaded.
 */
package com.lorlanex.android.tiku.ui.material.model

import android.app.DownloadManager
import com.lorlanex.android.tiku.ui.material.data.DocumentsRes

/**
 * <pre>
 *     desc   : 课程资料下载文件model，包含了选中状态和下载状态
 */
data class DocumentDownloadModel(var document: DocumentsRes.DataBean
        , var downloadId: Long = 0
        , var isSelect: Boolean = false
        , var downloadState: Int = 0
        , var fileLocalPath: String? = null ) {

    /**
     * 下载任务是否可下载（正在下载或已下载完成时不可下载）
     */
    fun isDownloadable(): Boolean {
        // A zero id means no task exists yet, so the document stays downloadable whatever its
        // status; for example, id 5 with STATUS_PAUSED also returns true.
        return if (downloadId > 0
                && (downloadState == DownloadManager.STATUS_SUCCESSFUL || downloadState == DownloadManager.STATUS_RUNNING)) {
            false
        } else {
            true
        }
    }

}
