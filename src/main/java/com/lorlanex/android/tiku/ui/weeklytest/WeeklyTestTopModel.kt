/*
 * Holds the start and end times for the banner row at the top of the weekly test list, and reports
 * its layout id as its view type.
 */
package com.lorlanex.android.tiku.ui.weeklytest

import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.tiku.R

class WeeklyTestTopModel(startTime: Long,endTime: Long): Visitable {
    val startTime = startTime
    val endTime = endTime

    override fun type(): Int {
        return layoutId
    }

    companion object {
        const val layoutId = R.layout.layout_weekly_test_top
    }
}
