/*
 * Collects SDK statistic events into an active report, snapshots that report into a bounded queue
 * when media data arrives or on stop, and uploads queued reports one at a time. All mutations of
 * the report, the queue and the cache run in runnables posted to one handler thread, so events,
 * starts, stops and uploads run one after another. Events that arrive before start wait in
 * pendingEvents and join the next active report. Reports that fail to send go to a file cache
 * under one key and are reloaded when the queue empties. The active report is kept under a second
 * key, so the next launch can queue it with curState 2.
 */
package sg.bigo.opensdk.libreport.statistic

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import app.sdk.common.utils.NetworkUtils2
import sg.bigo.opensdk.libreport.cache.FileCache
import sg.bigo.opensdk.libreport.cache.ICache
import sg.bigo.opensdk.libreport.cache.LimitedArrList
import sg.bigo.opensdk.libreport.proto.LibOpenEvent
import sg.bigo.opensdk.libreport.proto.LibOpenEvents
import sg.bigo.opensdk.libreport.proto.SDKReportInfo
import sg.bigo.opensdk.libreport.report.HttpReport
import sg.bigo.opensdk.libreport.report.IReport
import sg.bigo.opensdk.utils.Log

internal class StatisticReporter(context: Context) {

    /**
     * Sends the head of the queue on each run and keeps rescheduling itself until the queue and
     * the old cache are both empty.
     */
    var reportTask: ReportTask
    var startTime: Long = 0
    /**
     * When this is zero, currentIndex returns 0 whatever the clock says.
     */
    var roomCreateTs: Long = 0
    // upper 32 bits of every trace id
    var joinTs: Long = 0
    /**
     * Null before start and after stop; read and replaced only on the handler thread.
     */
    var currentReport: SDKReportInfo? = null
    // events received before a report is started
    var pendingEvents: MutableList<LibOpenEvent>
    lateinit var handlerThread: HandlerThread
    lateinit var handler: Handler
    /**
     * Divisor in currentIndex; start replaces it.
     */
    var interval = DEFAULT_INTERVAL.toInt() // in millisecond
    var reportQueue: LimitedArrList<SDKReportInfo>
    var cache: ICache<SDKReportInfo>

    init {
        // Each change the list reports posts reportTask after REPORT_DELAY_MS, so adding to the
        // queue is what starts uploading.
        reportQueue = object : LimitedArrList<SDKReportInfo>(QUEUE_LIMIT) {
            override fun notifyChanged(changed: Boolean) {
                if (changed) {
                    handler.postDelayed(reportTask, REPORT_DELAY_MS)
                }
            }
        }
        val report: HttpReport = HttpReport()
        reportTask = ReportTask(report)
        pendingEvents = ArrayList()
        val cachePath = context.cacheDir.absolutePath + "/" + CACHE_DIR_NAME
        cache = FileCache(
            cachePath,
            CACHE_SIZE,
            QUEUE_LIMIT
        )
        handlerThread = HandlerThread("Statistic-report")
        handlerThread.start()
        // The queue callback uses handler, so handler must exist before the first add; the restore
        // runnable below is posted only after this line.
        handler = Handler(handlerThread.looper)

        // restore reports left over from a previous run
        handler.post(object : Runnable {
            override fun run() {
                val oldList = cache.loadAll(CACHE_OLD_KEY)
                if (oldList != null) {
                    Log.debug(
                        TAG, "StatisticRepoerter() called " +
                                "${oldList}"
                    )
                    reportQueue.addAllAndNotify(oldList.toList(), false)
                }

                val curReport = cache.load(CACHE_CUR_KEY)
                if (curReport != null) {
                    // A report that was still active when the previous process ended is queued as
                    // finished (curState 2). Its key is then cleared so the next launch does not
                    // queue it again.
                    reportQueue.add(curReport.also { it.curState = 2 })
                    cache.save(CACHE_CUR_KEY, null)
                }
            }
        })
    }

    inner class ReportTask(var report: HttpReport) : Runnable {

        override fun run() {
            // Every queue change posts another copy of this task, so pending copies are removed
            // first and only one scheduled run remains.
            handler.removeCallbacks(this)
            if (reportQueue.isEmpty()) {
                val cacheList = cache.loadAll(CACHE_OLD_KEY)
                if (cacheList != null) {
                    reportQueue.addAll(cacheList)
                }
            }
            if (reportQueue.isEmpty()) {
                return
            }
            // Only the head is handled per run; the rest wait for later runs REPORT_DELAY_MS
            // apart.
            val reportInfo = reportQueue[0]
            if (reportInfo != null) {
                if (reportInfo.isValid()) {
                    val reportResult = report.report2(reportInfo)
                    if (reportResult == IReport.ReportResult.SUCCESS) {
                        // Logs only when the queue size before removal is a multiple of 20, e.g.
                        // 40, to limit log volume.
                        if (reportQueue.size != 0 && reportQueue.size % 20 == 0) {
                            Log.error(
                                TAG, "report CODE_NOERR called $ size: ${reportQueue.size} " +
                                        ",send data size ${reportInfo.size()}"
                            )
                        }
                        reportQueue.remove(reportInfo)
                    } else if (reportResult == IReport.ReportResult.FAILURE) {
                        Log.debug(
                            TAG, "report CODE_NETWORK called $ size: ${reportQueue.size} " +
                                    ",send data size ${reportInfo.size()}"
                        )
                        // Network failure: the report moves from memory to the old-key cache and
                        // is retried once the queue has drained.
                        cache.append(CACHE_OLD_KEY, reportInfo)
                        reportQueue.remove(reportInfo)
                    } else if (reportResult == IReport.ReportResult.ERROR) {
                        Log.debug(
                            TAG, "report CODE_DATAERR called $ size: ${reportQueue.size} " +
                                    ",send data size ${reportInfo.size()}"
                        )
                        reportQueue.remove(reportInfo)
                    } else {
                        // Any other result leaves the report at the head, so the next run tries it
                        // again.
                        Log.debug(
                            TAG, "report else called $ size: ${reportQueue.size} " +
                                    ",send data size ${reportInfo.size()}"
                        )
                    }
                } else {
                    // invalid report: drop it and continue
                    reportQueue.remove(reportInfo)
                }
            }
            // Also runs after a success; the loop ends only through the early return when nothing
            // is left to send.
            handler.postDelayed(this, REPORT_DELAY_MS)
        }

    }

    fun addEvent(event: LibOpenEvent) {
        handler.post(object : Runnable {
            override fun run() {
                Log.debug(
                    TAG, "addStaticticEvent:" + LibOpenEvents.EVENT_ID.nameOf(
                        event.eventId
                    ) + " " + event.toString()
                )
                // The triggering event goes in first and the held events follow it; a leaveChannel
                // event marks the report finished with curState 2.
                currentReport?.apply {
                    cEvents.eventList.add(event)
                    cEvents.eventList.addAll(pendingEvents)
                    pendingEvents.clear()
                    if (event.eventId == LibOpenEvents.EVENT_ID.leaveChannel) {
                        curState = 2
                    }
                } ?: run {
                    // no active report yet: keep the event until one is started
                    if (event.eventId != LibOpenEvents.EVENT_ID.leaveChannel) {
                        pendingEvents.add(event)
                    }
                }
            }
        })

    }

    fun addMediaData(audioData: ByteArray?, videoData: ByteArray?, seq: UInt) {
        // The key is built on the caller thread with the joinTs of that moment, so a later start
        // does not change it.
        val key = packKey(seq)
        handler.post(object : Runnable {
            override fun run() {
                val info = buildReportInfoFor(seq)
                // With no active report the media data is dropped and nothing is queued.
                info?.apply {
                    this.traceId = key.toULong()
                    this.audioData = audioData
                    this.videoData = videoData
                    reportQueue.add(this)
                }
            }
        })
    }

    fun currentIndex(): UInt {
        // Example: roomCreateTs 6000, 3000 ms since startTime, interval 3000 gives (6000 + 3000) /
        // 3000 = 3.
        var resultProxy: Long = if (roomCreateTs == 0L) 0 else
            (roomCreateTs + (NetworkUtils2.getCurrentTimeMillis().toLong() - startTime)) / interval

        // Truncation of precision
        return resultProxy.toInt().toUInt()
    }

    /**
     * Snapshots the current report under the given sequence and resets it for the next period.
     */
    private fun buildReportInfoFor(seq: UInt): SDKReportInfo? {
        return currentReport?.let {
            var info: SDKReportInfo = SDKReportInfo()
            // A report still in state 0 with no joinChannelComplete event is marked state 1.
            if (it.curState == 0.toByte() && !containsOpenEvent(it.cEvents.eventList)) {
                it.curState = 1
            }
            it.traceId = packKey(seq).toULong()
            // The snapshot takes the data, then the same active object is reset, so the next
            // period starts empty while currentReport stays set.
            info.copyFrom(it)
            it.reset()
            info
        }

    }

    private fun containsOpenEvent(list: List<LibOpenEvent>?): Boolean {
        if (list != null) {
            list.forEach {
                if (it.eventId == LibOpenEvents.EVENT_ID.joinChannelComplete) {
                    return true
                }
            }
        }
        return false
    }

    /// joinTs in the upper 32 bits, seq in the lower 32 bits
    fun packKey(seq: UInt): Long {
        // Example: joinTs 5 and seq 7 give 5 * 2^32 + 7; seq.toLong() zero-extends, so seq fills
        // the low 32 bits exactly.
        return ((joinTs shl 32) or seq.toLong())
    }

    fun cancelPendingTasks() {
        // Also removes the scheduled reportTask and any posted start, stop or event runnables that
        // have not run yet.
        handler.removeCallbacksAndMessages(null)
    }

    fun start(
        reportInfo: SDKReportInfo,
        roomCreateTs: Long,
        startTime: Long,
        interval: Int,
        joinTimestamp: Long
    ) {
        // These fields are written on the caller thread, unlike the report state, which changes
        // only inside the posted runnable.
        this.startTime = startTime
        this.roomCreateTs = roomCreateTs
        this.interval = interval
        this.joinTs = joinTimestamp
        reportInfo.traceId = packKey(currentIndex()).toULong()
        handler.post(object : Runnable {
            override fun run() {
                Log.debug(
                    TAG, "start() called with: reportInfo = ${reportInfo.toString()}, " +
                            "roomCreateTs = $roomCreateTs, joinTs = $startTime, interval = $interval"
                )
                // A report left active by an earlier start is queued as it is, without the
                // snapshot and reset that stop does.
                currentReport?.apply {
                    reportQueue.add(this)
                }
                currentReport = reportInfo
                // Persisted so that a crash before stop leaves this report to be restored at the
                // next launch.
                cache.save(CACHE_CUR_KEY, currentReport)
            }
        })
    }

    fun stop(audioData: ByteArray?, videoData: ByteArray?) {
        // The key uses the index at call time; the snapshot below computes the index again when it
        // runs, and its traceId is then overwritten with this key.
        val stopKey = packKey(currentIndex())
        handler.post(object : Runnable {
            override fun run() {
                Log.debug(
                    TAG, "stop() called with: audioData = $audioData, videoData = $videoData"
                )
                val info = buildReportInfoFor(currentIndex())
                info?.apply {
                    this.traceId = stopKey.toULong()
                    this.audioData = audioData
                    this.videoData = videoData
                    reportQueue.add(this)
                }
                currentReport = null
                pendingEvents.clear()
                // Saving null clears the persisted active report, so nothing is restored for a
                // session that ended normally.
                cache.save(CACHE_CUR_KEY, currentReport)
            }
        })
    }
}

const val TAG: String = "StatisticReporter"

const val CACHE_DIR_NAME = "aestron_cache"

const val CACHE_OLD_KEY = "aestron_cache_old"

const val CACHE_CUR_KEY = "aestron_cache_cur"

/**
 * Passed to FileCache along with QUEUE_LIMIT.
 */
const val CACHE_SIZE = 100000L

/**
 * Capacity of the in-memory queue; also passed to FileCache.
 */
const val QUEUE_LIMIT = 500

/**
 * Delay between upload attempts, and after each queue change before reportTask runs.
 */
const val REPORT_DELAY_MS = 500L

/**
 * Default divisor for currentIndex until start sets a value.
 */
const val DEFAULT_INTERVAL = 3000L // in millisecond
