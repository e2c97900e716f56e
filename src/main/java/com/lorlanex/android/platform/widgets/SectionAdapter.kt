/*
 * Uses each section's Int key as the view type of every item in that section.
 */
package com.lorlanex.android.platform.widgets

abstract class SectionAdapter : GenericSectionAdapter<Int>() {
    override fun getItemViewType(position: Int): Int {
        return mPairs[getSectionForPosition(position)].first ?: 0
    }
}
