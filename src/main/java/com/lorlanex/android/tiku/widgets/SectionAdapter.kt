/*
 * Adapter over sections, each pairing a view type with an item list, laid end to end as one run of
 * positions. Each lookup walks mPairs summing list sizes, so it is linear in the section count,
 * and a null list counts as empty. Subclasses supply the holders.
 */
package com.lorlanex.android.tiku.widgets

import android.widget.SectionIndexer
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView

/**
 * 二维数组adapter
 */
abstract class SectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionIndexer {

    var mPairs: MutableList<Pair<Int, List<*>>> = ArrayList()

    fun getItem(position: Int): Any? {
        var lastSize = 0
        for ((index, item) in mPairs.withIndex()) {
            // With sizes [2, 3], position 3 falls in the range 2 until 5 of section 1, so it
            // returns that section's item at index 1.
            val range = (lastSize until lastSize + (item.second?.size ?: 0))
            if (position in range) {
                return mPairs[index].second!![position - lastSize]
            }
            lastSize += item.second?.size ?: 0
        }
        return null
    }


    override fun getItemCount(): Int {
        return mPairs.sumBy { it.second?.size ?: 0 }
    }

    override fun getItemViewType(position: Int): Int {
        // A null view type in the pair falls back to 0.
        return mPairs[getSectionForPosition(position)].first ?: 0
    }

    override fun getSections(): Array<Any> {
        TODO("Not yet implemented")
    }

    override fun getPositionForSection(sectionIndex: Int): Int {


        // Out-of-range indices clamp to the first or last section; with sizes [2, 3], index 5
        // becomes 1 and returns 2.
        val index = when {
            sectionIndex < 0 -> 0
            sectionIndex > mPairs.size - 1 -> mPairs.size - 1
            else -> sectionIndex
        }
        if (index == 0) {
            return 0
        }
        var count = 0
        for (i in 0 until index) {
            count += mPairs[i].second?.size ?: 0
        }
        return count
    }

    override fun getSectionForPosition(position: Int): Int {
        if (position == 0 && (mPairs.firstOrNull()?.second?.size ?: 0) > 0) {
            return 0
        }
        var lastSize = 0
        val size = mPairs.size
        for (index in 0 until size) {
            val range = (lastSize until lastSize + (mPairs[index].second?.size ?: 0))
            if (position in range) {
                return index
            }
            lastSize += mPairs[index].second?.size ?: 0
        }
        // Positions past the last item fall back to section 0.
        return 0
    }


    /**
     * 当前的[position]位置的item是否是当前section的第一个item
     */
    fun isSectionFirst(position: Int): Boolean {
        val distance = position - getPositionForSection(getSectionForPosition(position))
        return distance == 0
    }

    /**
     * 当前的[position]位置的item是否是当前section的最后一个item
     */
    fun isSectionLast(position: Int): Boolean {
        val sectionForPosition = getSectionForPosition(position)
        val positionUp = getPositionForSection(sectionForPosition)
        // With sizes [2, 3], position 4 is in section 1, which starts at 2, and 2 + 3 - 1 = 4, so
        // it is last.
        return position == positionUp + (mPairs[sectionForPosition].second?.size ?: 0) - 1
    }
}
