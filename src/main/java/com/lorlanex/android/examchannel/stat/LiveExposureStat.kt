/*
 * Reports exposure of live cards in a linear RecyclerView, reusing the base class's visibility
 * tracking and dwell timer. When the timer fires, the base class calls reportExposure, which looks
 * up each pending position in the LiveAdapter and sends one channel exposure event per item
 * through ECStat.
 */
package com.lorlanex.android.examchannel.stat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.examchannel.model.StrategyManager
import com.lorlanex.android.examchannel.viewholder.HomeMallLiveGroupViewHolder
import com.yy.android.educommon.log.YLog

class LiveExposureStat(
        private var adapter: HomeMallLiveGroupViewHolder.LiveAdapter,
        private val recyclerView: RecyclerView,
        private val secondCategoryId: Int,
): RecyclerViewExposureStat(adapter,recyclerView, secondCategoryId) {



    /**
     * Only this subclass's reference changes; the base class keeps the constructor adapter for its
     * itemCount check, so both should refer to the same data.
     */
    fun setAdapter(adapter: HomeMallLiveGroupViewHolder.LiveAdapter) {
        this.adapter = adapter
    }



    override fun reportExposure() {
        //直播上报
        for (itemEntry in getPendingItems()) {
            // Each item is wrapped separately, so a failed lookup or report for one position is
            // logged and the loop moves on to the rest.
            try {
                val dataBean = adapter.getItem(itemEntry.key)
                // The strategy is looked up with kind 2; when it is null, the strategy id and sort
                // number are sent as 0 and the other strategy fields as null.
                val recommendBean = StrategyManager.instance.getStrategy(secondCategoryId, 2)
                ECStat.reportAppChannelExposure(getPageName(), "直播卡片", dataBean.title, dataBean.id.toLong(),
                        recommendBean?.id ?: 0,
                        recommendBean?.name,
                        recommendBean?.strategyBelongExam,
                        recommendBean?.strategySortNum ?: 0)
            } catch (e: Exception) {
                YLog.error(this, "LiveExposureStat onStat: ", e)
            }
        }


    }

    fun getAdapter(): HomeMallLiveGroupViewHolder.LiveAdapter {
        return this.adapter
    }

    private fun getPageName(): String {
        return "直播"
    }

    /**
     * Counts only fully visible items; -1 from either end makes the base handleExposure return
     * early.
     */
    override fun getVisiblePositions(): Array<Int> {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        return arrayOf(first,last)
    }
}
