/*
 * Gathers the app's recent log files into a single zip archive and submits it with the user's
 * feedback text, then tells the view whether that worked. The work is a two-stage Rx chain. The
 * first stage builds the zip and emits its absolute path. flatMap hands that path to
 * FeedbackController, whose Boolean result is emitted in turn. toSubscribeWithLoading routes
 * success to onSubmitSuccess and any exception from either stage to showError.
 */
package com.lorlanex.android.tiku.ui.feedback

import android.content.Context
import com.zaltenex.edu.CLog
import com.zaltenex.newclass.ui.feedback.IFeedbackContract
import com.lorlanex.android.platform.kt.toSubscribeWithLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.local_log.FeedbackController
import com.lorlanex.android.tiku.utils.local_log.FeedbackLogLevelEnum
import com.lorlanex.android.tiku.utils.local_log.LocalLog
import com.lorlanex.android.tiku.utils.local_log.ZipUtils
import com.tencent.mars.xlog.Log
import com.yy.android.educommon.log.YLog
import java.io.File
import java.util.Calendar
import java.util.Date
import rx.Observable

class IFeedbackMvpPresenterImpl<V : IFeedbackContract.IFeedbackMvpView> : BaseMvpPresenter<V>(), IFeedbackContract.IFeedbackMvpPresenter<V> {

    override fun submitFeedback(context: Context, content: String, moduleId: Int, source: Int) {
        Observable
            .create<String?> {
                try {
                    // appid
                    val appId = Manifest.getAppId(context)
                    // file path
                    val zipFilePath: File =
                        File(LocalLog.getLogDir(context).toString() + File.separator + "log.zip")

                    val clogFileList: List<String?> = CLog.getLogFiles(appId)
                    // Three slots hold the per-day logs for today and the two days before, and the
                    // rest hold one entry per CLog file. For example, two CLog files give an array
                    // of 5.
                    val logFiles: Array<File?> = arrayOfNulls<File>(clogFileList.size + 3)
                    var index: Int = 0

                    if (YLog.isXLogEnabled()) {
                        // Flushes buffered xlog entries synchronously so that today's file holds
                        // them before it is read for compression.
                        Log.appenderFlush(true)
                    }
                    // log files of today and the two days before
                    val calendar: Calendar = Calendar.getInstance()
                    for (i in 0..2) {
                        calendar.add(Calendar.DATE, 0 - i)
                        val date: Date = calendar.getTime()
                        val logFileName = if (YLog.isXLogEnabled()) {
                            YLog.getXLogFileName(appId, date)
                        } else {
                            YLog.getLogFileName(date)
                        }
                        // Fills slots 0 to 2 in the order today, yesterday, two days ago. The CLog
                        // files then continue from index 3.
                        logFiles[index++] = LocalLog.getLogFilePath(context, logFileName)
                        calendar.add(Calendar.DATE, i)
                    }
                    for (path: String? in clogFileList) {
                        logFiles[index++] = File(path)
                    }
                    ZipUtils.compress(logFiles, zipFilePath)
                    // This path is the value that flatMap receives as it and passes as the log
                    // attachment.
                    it.onNext(zipFilePath.absolutePath)
                    it.onCompleted()
                } catch (e: Exception) {
                    it.onError(e)
                }
            }
            .flatMap {
                // Runs only after the zip stage has emitted. An error in the zip stage skips this
                // stage entirely.
                Observable.create<Boolean> { subscriber ->
                    try {
                        // Emits the controller's Boolean result unchanged. The view's next
                        // callback ignores that value, so a false result still reaches
                        // onSubmitSuccess.
                        subscriber.onNext(
                            FeedbackController.getInstance().feedback(
                                content,
                                it,
                                UserHelper.getNickname(),
                                UserHelper.getUserId().toInt(),
                                FeedbackLogLevelEnum.FEEDBACK,
                                source
                            )
                        )
                        subscriber.onCompleted()
                    } catch (e: Exception) {
                        // Any exception thrown while reading the user data or sending the feedback
                        // ends the chain here and reaches the view through showError.
                        subscriber.onError(e)
                    }
                }
            }
            .toSubscribeWithLoading(
                compositeSubscription,mvpView,
                next = {
                    mvpView.onSubmitSuccess()
                },
                error = {
                    mvpView.showError(it)
                }
            )
    }
}
