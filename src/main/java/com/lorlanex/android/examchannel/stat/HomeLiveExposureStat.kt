/*
 * Tracks exposure for a linear RecyclerView with the timing and bookkeeping inherited from
 * RecyclerViewExposureStat, but its reportExposure is empty, so due items are moved to the exposed
 * set without any report being sent.
 */
package com.lorlanex.android.examchannel.stat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HomeLiveExposureStat(
        private var adapter: RecyclerView.Adapter<*>,
        private val recyclerView: RecyclerView,
        private val secondCategoryId: Int,
): RecyclerViewExposureStat(adapter, recyclerView, secondCategoryId) {


    /**
     * Replaces only this class's own reference; the base class keeps the constructor adapter and
     * still uses it for its itemCount check.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter
    }

    fun getAdapter(): RecyclerView.Adapter<*> = this.adapter

    override fun reportExposure() {
    }

    override fun getVisiblePositions(): Array<Int> {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Both lookups give -1 when no item is fully visible, and the base class then skips the
        // pass.
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        return arrayOf(first, last)
    }


}
