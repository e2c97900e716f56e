package com.lorlanex.android.tiku.ui.monthly

import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.tiku.R

/**
 * Header row holding the end time of the current monthly exam.
 */
class MonthlyExamTopModel(val endTime: Long) : Visitable {

    /**
     * The layout id doubles as the view type that picks the header holder.
     */
    override fun type(): Int {
        return layoutId
    }

    companion object {
        const val layoutId = R.layout.layout_monthly_exam_top
    }
}
