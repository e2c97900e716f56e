/*
 * Drives trace-log uploads. A daemon-handler loop asks the server whether an upload task exists,
 * and when the reply holds exactly one task, uploadXlog runs a chain: fetch a token, hand the
 * matching log files to XlogUploader through a DateFileFilter, then report the file URL back with
 * ReportXlogFileRequest. Every stage shares the isUploading flag, so only one upload runs at a
 * time. Each completion branch clears that flag and passes a numeric result to the optional
 * IUpLoadLogCallBack. lastQueryTime links queryUploadXlog to startQueryLoop, so restarting the
 * loop does not query early.
 */
package sg.bigo.opensdk.log

import android.os.Looper
import app.debug.DebugLog2
import app.logging.Log2
import app.sdk.common.utils.HandlerThreads
import app.sdk.common.utils.JoinUuidResult
import app.sdk.common.utils.NetworkUtils2
import sdk.stats.keys.StatKeys
import sdk.storage.StatPrefs
import app.stats.LogUploader
import app.stats.XLogConfigManager
import app.upload.model.TokenResult
import app.upload.model.UploadFileParams
import app.upload.model.XlogUploadResult
import sdk.net.request.FindTaskRequest
import sdk.net.request.GetBfsTokenRequest
import sdk.net.request.ReportXlogEntry
import sdk.net.request.ReportXlogFileRequest
import xlog.upload.UploadTask
import xlog.upload.XlogUploader
import xlog.upload.executor.ExecutorHolder
import java.io.File
import java.io.FileFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import app.audio.MediaUtils
import sg.bigo.opensdk.api.IUpLoadLogCallBack
import sg.bigo.opensdk.api.impl.AVContext
import sg.bigo.opensdk.api.impl.Constants

class TraceLogUploader(private val avContext: AVContext) : LogUploader {

    /**
     * Gates both the periodic loop and queryUploadXlog; turning it off ends the loop at its next
     * run, because uploadLoadXlogTask only reposts itself while this is true.
     */
    @JvmField var enableAutoUploadXlog = false
    /**
     * Wall-clock time of the last query sent; it starts at 0, so the first startQueryLoop sees a
     * huge interval and queries at once.
     */
    private var lastQueryTime: Long = 0L
    /**
     * Handles the FindTaskRequest reply. It reports stage 1 with the reply code, or 64500 when the
     * reply is null. Only a successful reply whose data holds exactly one task starts an upload,
     * with type 1 and no user callback. The task's start and end times pick the dates, and without
     * task info the three recent dates from getRecentDates are used.
     */
    private val callBack: (JoinUuidResult?) -> Unit = callBack@{ info ->
        MediaUtils.reportUploadResult(avContext, 1, 1, info?.code ?: 64500)
        if (info != null && info.isSuccess()) {
            DebugLog2.debug(TAG, "query response : $info")
            val data: String = info.result?.optString("data") ?: return@callBack
            val fileParams = UploadFileParams(data)
            if (fileParams.taskCount == 1) {
                DebugLog2.debug(TAG, "exist upload xlog task, before uploadXlog ")
                val dates = fileParams.taskInfo?.let {
                    val start = it.startTime
                    val end = it.endTime
                    TraceLogUtils.getXlogDates(start, end)
                } ?: MediaUtils.getRecentDates(3)
                uploadXlog(null, dates, 1)
            } else {
                DebugLog2.debug(TAG, "not exist upload xlog task")
            }
        }
    }
    /**
     * Single-flight guard: compareAndSet in uploadXlog claims it, and each completion path clears
     * it, so a second call made while one is running gets result 5.
     */
    private val isUploading by lazy { AtomicBoolean(false) }
    /**
     * Self-rescheduling loop body: each run queries and then reposts itself after queryInterval,
     * rereading the config every time; once either flag is false it stops reposting and the loop
     * ends.
     */
    private val uploadLoadXlogTask: Runnable by lazy {
        Runnable {
            if (enableAutoUploadXlog && XLogConfigManager.getXLogConfig().xlogEnable) {
                queryUploadXlog()
                HandlerThreads.getDaemonHandler().postDelayed(uploadLoadXlogTask, XLogConfigManager.getXLogConfig().queryInterval)
            }
        }
    }

    /**
     * 开启询问服务器是否开启日志上传循环
     */
    override fun startQueryLoop() {
        if (!XLogConfigManager.getXLogConfig().xlogEnable) {
            DebugLog2.debug(TAG, "startQueryWeatherUploadLoop but xlog enable is false, so return")
            return
        }
        // With auto upload off, any pending loop run is cancelled so an already scheduled query
        // does not fire.
        if (!enableAutoUploadXlog) {
            DebugLog2.debug(TAG, "startQueryWeatherUploadLoop but xlog query loop enable is false, so return")
            Log2.info(TAG, "stopQueryWeatherUploadLoop")
            HandlerThreads.getDaemonHandler().removeCallbacks(uploadLoadXlogTask)
            return
        }
        // 先停止查询，以免重复查询
        HandlerThreads.getDaemonHandler().removeCallbacks(uploadLoadXlogTask)

        // 最近一次查询时间距离现在时间间隔 - 比如 2:00，开启循环，当前查询的时间是 2:20, 说明离当前一次查询时间间隔是 20min
        val interval = System.currentTimeMillis() - lastQueryTime
        DebugLog2.debug(TAG, "startQueryWeatherUploadLoop, It's ${interval / 1000}s since the last query, " +
                "queryWhetherUploadXlogInterval : ${XLogConfigManager.getXLogConfig().queryInterval / 1000}s")
        // 如果距离上次查询时间已经超过 queryWhetherUploadXlogInterval, 则立即查询，否则等到(queryWhetherUploadXlogInterval - 间隔时间)后查询
        // 比如 间隔 20min 时启动查询，queryWhetherUploadXlogInterval = 1h, 则等到 40min 再查询，此时距离上次查询时间已经过去 1h 了
        if (interval < XLogConfigManager.getXLogConfig().queryInterval && interval >= 0) {
            HandlerThreads.getDaemonHandler()
                    .postDelayed(uploadLoadXlogTask, XLogConfigManager.getXLogConfig().queryInterval - interval)
        } else {
            HandlerThreads.getDaemonHandler().post(uploadLoadXlogTask)
        }
    }

    /**
     * Stops asking the server until startQueryLoop runs again.
     */
    fun stopQueryWeatherUploadLoop() {
        Log2.info(TAG, "stopQueryWeatherUploadLoop")
        HandlerThreads.getDaemonHandler().removeCallbacks(uploadLoadXlogTask)
    }

    override fun queryUploadXlog() {
        Log2.debug(TAG, "queryWhetherUploadXlog")
        if (!enableAutoUploadXlog) {
            DebugLog2.debug(TAG, "queryWhetherUploadXlog but enableAutoUploadXlog is false, so return")
            return
        }
        if (!XLogConfigManager.getXLogConfig().xlogEnable){
            DebugLog2.debug(TAG, "queryWhetherUploadXlog but log enable is false, so return")
            return
        }
        // The request is sent asynchronously and callBack handles its reply; lastQueryTime is
        // stamped right after sending, whatever the reply, so startQueryLoop measures from the
        // send.
        FindTaskRequest(avContext.developerInfo.developerName, callBack).sendAsync()
        lastQueryTime = System.currentTimeMillis()
    }

    /**
     * Runs the token, upload and report chain. Type 1 marks an upload started from a server task,
     * and the stage reports tag it 1, any other type 2. The checks run in order: disabled config
     * gives 6, no network gives 1, an upload already running gives 5. Only the last check touches
     * isUploading, by setting it.
     */
    fun uploadXlog(back: IUpLoadLogCallBack?, dates: List<String>, type: Int) {
        try {
            if (!XLogConfigManager.getXLogConfig().xlogEnable){
                DebugLog2.debug(TAG, "uploadXlog but log enable is false, so return")
                back?.onUploadLogResult(6)
                return
            }
            // 网络不可用时，无需上报日志
            if (!NetworkUtils2.isConnected(StatKeys.context)) {
                Log2.debug(TAG, "uploadXlog but network is unAvailable, so return")
                back?.onUploadLogResult(1)
                return
            }
            if (!isUploading.compareAndSet(false, true)) {
                Log2.debug(TAG, "uploadXlog is processing, return")
                back?.onUploadLogResult(5)
                return
            }
            DebugLog2.debug(TAG, "upload xlog, start getBfsToKen")
            // 1. getBfsToken
            val tokenRequest = GetBfsTokenRequest(avContext.developerInfo.developerName) { infor ->
                val token: TokenResult = TokenResult(infor?.result?.optString("data"))
                // Stage 2 report of the token request, with 64500 reported when the reply is null.
                MediaUtils.reportUploadResult(avContext, 2, (if (type == 1) 1 else 2).toByte(), infor?.code
                        ?: 64500)
                // Without a token nothing can be uploaded, so the flag is cleared here and result
                // 2 is returned.
                if (token.token.isNullOrEmpty()) {
                    DebugLog2.error(TAG, "getBfsToKen failed, can not uplodad xlog")
                    isUploading.set(false)
                    back?.onUploadLogResult(2)
                } else {
                    DebugLog2.debug(TAG, "getBfsToKen success, start uploadXlog, dates : $dates")
                    // saveDay is captured now for the expiry date computed once the upload
                    // finishes.
                    val saveDay = token.saveDay
                    val params = XlogUploader.UploadConfig().also {
                        it.extra = token.token
                        // Only files whose names contain one of the requested date strings are
                        // uploaded.
                        it.fileFilter = DateFileFilter(dates)
                        it.callback = object : XlogUploader.UploadCallback {
                            // Upload failure gives result 3 and a stage 3 report carrying the
                            // uploader's error code.
                            override fun onError(p0: Int, p1: String?, p2: Throwable?) {
                                DebugLog2.error(TAG, "uploadXlog onUploadFailure p0 : $p0, p1 : $p1, p2 : $p2")
                                back?.onUploadLogResult(3)
                                isUploading.set(false)
                                MediaUtils.reportUploadResult(avContext, 3, (if (type == 1) 1 else 2).toByte(), p0)
                            }

                            override fun onResult(p0: Int, p1: String?) {
                                try {
                                    DebugLog2.debug(TAG, "uploadXlog onUploadSuccess p0 : $p0, p1 : $p1, saveDay : $saveDay")
                                    MediaUtils.reportUploadResult(avContext, 3, (if (type == 1) 1 else 2).toByte(), p0)
                                    // 上传日志结果
                                    if (p1.isNullOrEmpty()) {
                                        DebugLog2.error(TAG, "uploadXlog success but xlog sdk not return result json, so fail")
                                        isUploading.set(false)
                                        back?.onUploadLogResult(3)
                                    } else {
                                        val result = XlogUploadResult(p1)
                                        // Expiry is today plus saveDay days. Calendar is lenient
                                        // by default, so a DAY_OF_YEAR past the year end rolls
                                        // into the next year: in a non-leap year, day 360 plus 7
                                        // lands on day 2 of the next year.
                                        val expireDate = Calendar.getInstance().apply {
                                            set(Calendar.DAY_OF_YEAR, get(Calendar.DAY_OF_YEAR) + saveDay)
                                        }.time
                                        result.expire = SimpleDateFormat("yyyy-MM-dd").format(expireDate)
                                        // An empty url leaves nothing to report, so it ends the
                                        // chain with result 4.
                                        if (result.url.isNotEmpty()) {
                                            DebugLog2.debug(TAG, "uploadXlog success, start report xlog to web")
                                            // 2. 上报日志
                                            val request = ReportXlogFileRequest(
                                                    ReportXlogEntry(avContext.developerInfo.developerName,
                                                            result.url, result.expire, result.durationSeconds, type
                                                    ) { resp ->
                                                        val reportType = if (type == 1) 1 else 2
                                                        val code = resp?.code ?: 64500
                                                        val suc = resp?.isSuccess() ?: false
                                                        MediaUtils.reportUploadResult(avContext, 4, reportType.toByte(), code)
                                                        DebugLog2.info(TAG, "finish report xlog, result : $resp")
                                                        // Final step of the chain: result 0 only when the
                                                        // report reply succeeded, otherwise 4, and a null
                                                        // reply counts as failure.
                                                        back?.onUploadLogResult(if (suc) 0 else 4)
                                                        isUploading.set(false)
                                                    }
                                            )
                                            request.sendAsync()
                                        } else {
                                            DebugLog2.error(TAG, "uploadXlog success but xlog sdk return invalid json, so fail")
                                            back?.onUploadLogResult(4)
                                            isUploading.set(false)
                                        }
                                    }
                                } catch (exp: Exception) {
                                    // An exception here ends the upload as a bad result and
                                    // clears isUploading so later uploads can start.
                                    DebugLog2.error(TAG, "onUploadSuccess error", exp)
                                    isUploading.set(false)
                                    back?.onUploadLogResult(4)
                                }
                            }
                        }
                        // Flags come from the stored upload-key preference.
                        it.flags = StatPrefs.getString(StatKeys.uploadKey)
                        val config = XLogConfigManager.getXLogConfig()
                        // baseUrl is set only when the region's bfs URL is non-empty; otherwise it
                        // is left as UploadConfig has it.
                        val logUrl = if (config.isChina) config.bfsUrlCn else config.bfsUrl
                        if (logUrl.isNotEmpty()) {
                            logUrl.let { url ->
                                it.baseUrl = if (XLogConfigManager.getXLogConfig().isChina) {
                                    XLogConfigManager.getXLogConfig().bfsUrlCn
                                } else XLogConfigManager.getXLogConfig().bfsUrl
                            }
                        }
                    }
                    // On the main looper the upload runs as an UploadTask on ExecutorHolder's
                    // executor; on any other thread XlogUploader.upload is called directly with
                    // the same config fields.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        val task = UploadTask(params)
                        ExecutorHolder.executor.execute(task)
                    } else {
                        XlogUploader.upload(params.callback, params.flags, params.count,
                                params.timeoutMs, params.baseUrl, params.extra, params.fileFilter)
                    }
                }
            }
            tokenRequest.sendAsync()
        } catch (exp: Exception) {
            DebugLog2.error(TAG, "uploadXlog error", exp)
        }
    }

    /**
     * Accepts a file when its non-empty name contains any of the date strings: with dates [a, b],
     * a name containing b is accepted. Null or empty names are rejected, and so is every file when
     * dates is empty.
     */
    class DateFileFilter(private val dates: List<String>) : FileFilter {
        override fun accept(file: File?): Boolean {
            return file?.name?.takeIf { it.isNotEmpty() }?.let { fileName ->
                dates.find { fileName.contains(it) }
            } != null
        }

    }

    companion object {
        private val TAG = Constants.stringTag("TraceLog_Uploader")
    }
}
