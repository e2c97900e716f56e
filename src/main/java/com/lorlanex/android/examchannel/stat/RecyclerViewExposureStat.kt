/*
 * Decides which RecyclerView positions count as exposed and reports them only after they stay in
 * view for a dwell time. Scroll idle, or a delayed check after scrolling, runs handleExposure. It
 * splits the visible range into positions already exposed, new positions put into pendingItems,
 * and positions that left view, which are stored in lastExposed with their exit time. It then
 * schedules MSG_EXPOSURE after handleDelayMs. Every new check cancels that message first, so the
 * handler only flushes pending items after a quiet delay. Subclasses override reportExposure and
 * getVisiblePositions.
 */
package com.lorlanex.android.examchannel.stat

import android.os.Handler
import android.os.Message
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.velrono.data.server.mall.response.RecommendListRes
import com.lorlanex.android.examchannel.HomeCourseAdapterV2
import com.lorlanex.android.examchannel.model.StrategyManager
import com.lorlanex.android.examchannel.utils.ECPrefUtil
import com.yy.android.educommon.log.YLog

open class RecyclerViewExposureStat(
        private val adapter: RecyclerView.Adapter<*>,
        private val recyclerView: RecyclerView,
        private val secondCategoryId: Int
) : RecyclerView.OnScrollListener() {
    /**
     * When true, every pass logs the visible range and each reported item.
     */
    private val debugLog = true

    private var scrollCheckPending = false
    /**
     * Gates only the scheduling of reports and the onScrolled check; handleExposure still updates
     * the maps while this is false.
     */
    private var exposureEnabled = false
    private var exposureIntervalMs: Long = 5000 // 同一视图的曝光间隔
    private var handleDelayMs: Long = 3000 // 曝光开始到曝光完成时间间隔（曝光超过3秒才认为有效）

    // 用来存储已经曝光的元素
    private val exposedItems: MutableMap<Int, ExposureBean> = mutableMapOf()
    // 待曝光元素（本次触发曝光时机，所对应可见范围内的内容）
    private val pendingItems: MutableMap<Int, ExposureBean> = mutableMapOf()
    // 保存每个曝光元素的最近结束时间
    private val lastExposed: MutableMap<Int, ExposureBean> = mutableMapOf()


    /**
     * Both timings come from preferences, so the 5000 and 3000 defaults above are always replaced
     * before use.
     */
    init {
        exposureIntervalMs = ECPrefUtil.getExposureIntervalTime(recyclerView.context)
        handleDelayMs = ECPrefUtil.getExposureInvalidTime(recyclerView.context)
    }

    /**
     * The no-argument Handler binds to the Looper of the thread building this object, so it must
     * be created on a thread that has one; the flush runs on that thread.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            flushPending()
        }
    }

    /**
     * Reporting happens before the copy so reportExposure still sees the pending items; afterwards
     * they sit in exposedItems, and the next pass treats them as still visible rather than new.
     */
    private fun flushPending() {
        reportExposure()
        exposedItems.putAll(pendingItems)
        pendingItems.clear()
    }

    /**
     * Returns the live map itself, which subclass reportExposure implementations iterate.
     */
    fun getPendingItems(): MutableMap<Int, ExposureBean> = pendingItems

    /**
     * Requires the adapter to be a HomeCourseAdapterV2; the cast sits outside the try, so any
     * other adapter type makes this throw.
     */
    open fun reportExposure() {
        //推荐模块上报逻辑
        val adapterLocal = adapter as HomeCourseAdapterV2
        for (itemEntry in pendingItems) {
            if (debugLog) Log.i(TAG, "stat: $itemEntry")
            try {
                // Only view types 7, 6 and 10 produce a report; other types in the visible range
                // are passed over silently.
                when (adapterLocal.getItemViewType(itemEntry.key)) {
                    7 -> {
                        val dataBean = adapterLocal.getItem(itemEntry.key)
                        if (dataBean != null && dataBean is RecommendListRes.DataBean) {
                            // A null strategy sends id 0 and sort number 0 with null name and
                            // exam.
                            val recommendBean = StrategyManager.instance.getStrategy(secondCategoryId, 1)
                            ECStat.reportAppChannelExposure("精选好课", "课程横版卡片", dataBean.name, dataBean.id,
                                    recommendBean?.id ?: 0,
                                    recommendBean?.name,
                                    recommendBean?.strategyBelongExam,
                                    recommendBean?.strategySortNum ?: 0)
                        }
                    }
                    6 -> {
                        val dataBean = adapterLocal.getItem(itemEntry.key)
                        if (dataBean != null && dataBean is RecommendListRes.DataBean) {
                            val recommendBean = StrategyManager.instance.getStrategy(secondCategoryId, 1)
                            ECStat.reportAppChannelExposure("体验课", "课程横版卡片", dataBean.name, dataBean.id,
                                    recommendBean?.id ?: 0,
                                    recommendBean?.name,
                                    recommendBean?.strategyBelongExam,
                                    recommendBean?.strategySortNum ?: 0)
                        }
                    }
                    10 -> {
                        val dataBean = adapterLocal.getItem(itemEntry.key)
                        if (dataBean != null && dataBean is RecommendListRes.DataBean) {
                            val recommendBean = StrategyManager.instance.getStrategy(secondCategoryId, 3)
                            // For example, type 2 gives "视频卡片"; an unknown type still reports, but
                            // with an empty card type.
                            val type = when (dataBean.type) {
                                1 -> "文章卡片"
                                2 -> "视频卡片"
                                3 -> "话题卡片"
                                4 -> "动态卡片"
                                5 -> "课程竖版卡片"
                                else -> ""
                            }
                            val contentName = if (dataBean.type != 4) dataBean.name else ""//动态没有名称，设为空
                            ECStat.reportAppChannelExposure("更多推荐", type, contentName, dataBean.id,
                                    recommendBean?.id ?: 0,
                                    recommendBean?.name,
                                    recommendBean?.strategyBelongExam,
                                    recommendBean?.strategySortNum ?: 0)
                        }
                    }

                }
            } catch (e: Exception) {
                YLog.error(this, "RecyclerViewExposureStat onStat: ", e)
            }
        }
    }

    /**
     * Runs a check on every idle state, even while disabled, so the maps stay current for a later
     * startExposure.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            handleExposure(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Posts at most one delayed check while scrollCheckPending is true, limiting work during
        // continuous scrolling.
        if (!scrollCheckPending && exposureEnabled) {
            scrollCheckPending = true
            recyclerView.postDelayed({
                handleExposure(recyclerView)
            }, 1000)
        }


    }

    /**
     * Leftover pending items, for example from a pass made while disabled, get a fresh dwell
     * timer; otherwise the current view is checked now.
     */
    fun startExposure() {
        exposureEnabled = true
        if (pendingItems.isNotEmpty()) {
            handler?.apply {
                sendEmptyMessageDelayed(MSG_EXPOSURE, handleDelayMs)
            }
        } else {
            handleExposure(recyclerView)
        }
    }

    /**
     * lastExposed is kept, so the re-exposure interval still applies after a stop and a restart.
     */
    fun stopExposure() {
        exposureEnabled = false
        pendingItems.clear()
        exposedItems.clear()
        handler?.removeMessages(MSG_EXPOSURE)
    }

    private fun handleExposure(recyclerView: RecyclerView?) {
        // Cancelling first restarts the dwell: a pending item found visible again is re-added with
        // a new inTime, and one that scrolled away is dropped unreported.
        handler?.removeMessages(MSG_EXPOSURE)
        // With an empty adapter, this returns before any map changes.
        if (adapter.itemCount <= 0) return
        //get first and last position array
        val firstAndLast = getVisiblePositions()
        if (debugLog) {
            Log.i(TAG, "first: ${firstAndLast[0]} last:${firstAndLast[1]}")
        }
        // A -1 end means no usable visible range, so all maps keep their previous contents.
        if (firstAndLast[0] == -1 || firstAndLast[1] == -1) {
            return
        }
        val currentTime = System.currentTimeMillis()
        // Snapshot of the last exposed set; entries still visible are removed from it, and what
        // remains has left the view.
        val oldExposures: MutableMap<Int, ExposureBean> = mutableMapOf()
        oldExposures.putAll(exposedItems)
        exposedItems.clear()

        pendingItems.clear()
        //从第一个开始排查，被触发的曝光
        for (i in firstAndLast[0]..firstAndLast[1]) {
            //如果这个元素已经被曝光过，不再曝光
            val current = ExposureBean(i, currentTime)
            // Still visible since the last pass: carried over with its original inTime and not
            // reported again.
            if (oldExposures.containsKey(i)) {
                //#2.写入曝光开始时间
                exposedItems[i] = oldExposures.remove(i)!!
            } else if (lastExposed.containsKey(i)) {
                val lastExposedBean = lastExposed[i]
                // With exposureIntervalMs 5000 and outTime 10000, a return at 13000 gives 3000,
                // which is filtered; a return at 16000 gives 6000, which is pending again.
                if (currentTime - lastExposedBean!!.outTime > exposureIntervalMs) {
                    //#1.保存新元素
                    pendingItems[i] = current
                } else {
                    // 上次曝光还在间隔时间内，连续快速曝光的条目，滤掉
                    if (debugLog)
                        Log.i(TAG, "handleExposure: TIME_EXPOSURE_INTERVAL $i")
                }
            } else {
                //#1.保存新元素
                pendingItems[i] = current
            }
        }
        // 结束的 oldPending、进入缓存列表
        for ((key, value) in oldExposures) {
            // Each exposed position now out of range gets its exit time; lastExposed keeps one
            // entry per position, overwritten on each exit.
            value.outTime = currentTime
            lastExposed[key] = value
        }
        //#3.保存即将曝光的元素，并刷新当前待曝光的 position
        if (pendingItems.isNotEmpty() && exposureEnabled) {
            // Nothing is scheduled while disabled; startExposure schedules the flush later.
            handler?.sendEmptyMessageDelayed(MSG_EXPOSURE, handleDelayMs)
        }
    }

    /**
     * Assumes a StaggeredGridLayoutManager with at least two spans and reads only spans 0 and 1.
     * For example, first [4,5] and last [9,10] give the range 4..10. A -1 in either first span
     * gives -1 through min. The first end uses fully visible items, but the last end includes
     * partly visible ones.
     */
    open fun getVisiblePositions(): Array<Int> {
        val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
        var firstVisibleItemPositionX: Int
        var lastVisibleItemPositionX: Int
        val firstVisibleItemPositions: IntArray
        val lastVisibleItemPositions: IntArray
        firstVisibleItemPositions = IntArray(layoutManager.getSpanCount())
        layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItemPositions)
        firstVisibleItemPositionX = Math.min(firstVisibleItemPositions[0], firstVisibleItemPositions[1])
        lastVisibleItemPositions = IntArray(layoutManager.getSpanCount())
        layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions)
        lastVisibleItemPositionX = Math.max(lastVisibleItemPositions[0], lastVisibleItemPositions[1])
        return arrayOf(firstVisibleItemPositionX, lastVisibleItemPositionX)
    }


    companion object {
        private const val TAG = "ExposureStat"
        /**
         * The only message what-value sent to the handler, used both to schedule and to cancel the
         * flush.
         */
        const val MSG_EXPOSURE = 1
    }

}
