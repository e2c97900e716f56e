/*
 * Holds one paper and whether a local record exists for it as a list row, and reports the item
 * layout id as its view type.
 */
package com.lorlanex.android.tiku.ui.weeklytest

import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.model.PaperInfo

class WeeklyTestModel(paperInfo: PaperInfo, hasRecord: Boolean = false) : Visitable {
    val paperInfo: PaperInfo = paperInfo
    val hasRecord: Boolean = hasRecord

    override fun type(): Int {
        return layoutId
    }

    companion object {
        const val layoutId = R.layout.item_weekly_test
    }
}
