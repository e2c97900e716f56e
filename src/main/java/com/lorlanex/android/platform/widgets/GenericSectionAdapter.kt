/*
 * Flattens sections, each a key paired with a list of items, into one run of RecyclerView
 * positions. Item count and lookup walk the sections, adding up their sizes. getPositionForSection
 * gives a section's first position, getSectionForPosition finds the section holding a position,
 * and the remaining helpers combine the two.
 */
package com.lorlanex.android.platform.widgets

import android.widget.SectionIndexer
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView

abstract class GenericSectionAdapter<F> : RecyclerView.Adapter<SectionViewHolder>(), SectionIndexer {

    /**
     * Each pair's first is the section key and its second is the section's items; a null item list
     * counts as an empty section.
     */
    var mPairs: MutableList<Pair<F, List<*>>> = ArrayList()

    /**
     * 获取position在section里的索引
     */
    open fun getPositionInSection(index: Int): Int {
        // Example: with sections of sizes 3 and 2, index 4 lies in section 1, which starts at 3,
        // giving 1.
        return index - getPositionForSection(getSectionForPosition(index))
    }

    fun getItem(index: Int): Any? {
        var counter = 0
        for (section in mPairs.indices) {
            // Counter holds the first flat position of the current section as the sections are
            // scanned in order.
            if (index >= counter && index < counter + (mPairs[section].second?.size ?: 0)) {
                return mPairs[section].second!![index - counter]
            }
            counter += mPairs[section].second?.size ?: 0
        }
        // Reached for negative or past-the-end indexes.
        return null
    }

    override fun getItemCount(): Int {
        var size = 0
        for (pair in mPairs) {
            size += pair.second?.size ?: 0
        }
        return size
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        var sectionIndex = sectionIndex
        if (sectionIndex < 0) sectionIndex = 0
        // Out-of-range indexes are clamped to the first or last section.
        if (sectionIndex > mPairs.size - 1) sectionIndex = mPairs.size - 1
        if (sectionIndex == 0) return 0
        var counter = 0
        for (section in 0 until sectionIndex) {
            counter += mPairs[section].second?.size ?: 0
        }
        return counter
    }

    override fun getSectionForPosition(position: Int): Int {
        if (position == 0 && (mPairs.isEmpty() || (mPairs[0].second?.size ?: 0) > 0)) return 0
        var counter = 0
        for (section in mPairs.indices) {
            if (position >= counter && position < counter + (mPairs[section].second?.size ?: 0)) return section
            counter += mPairs[section].second?.size ?: 0
        }
        // Positions outside every section fall back to section 0.
        return 0
    }

    /**
     * is this the first position inside it's section?
     */
    fun isSectionFirst(position: Int): Boolean {
        return getPositionForSection(getSectionForPosition(position)) == position
    }

    /**
     * is this the last position inside it's section?
     */
    fun isSectionLast(position: Int): Boolean {
        val sectionPos = getSectionForPosition(position)
        val firstInSection = getPositionForSection(sectionPos)
        // Example: with sizes 3 and 2, position 4 is in section 1, which starts at 3; 3 + 2 - 1 =
        // 4, so it is the last.
        return position == firstInSection + (mPairs[sectionPos].second?.size ?: 0) - 1
    }

    override fun getSections(): Array<Any> {
        return emptyArray()
    }

}
