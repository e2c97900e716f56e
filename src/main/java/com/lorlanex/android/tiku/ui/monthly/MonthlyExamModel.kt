package com.lorlanex.android.tiku.ui.monthly

import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.model.PaperInfo

/**
 * One paper row in the monthly exam list; hasRecord tells whether a saved exercise record of the
 * paper exists, endTime is the end of the current monthly exam.
 */
class MonthlyExamModel(val paperInfo: PaperInfo, val hasRecord: Boolean, val endTime: Long) : Visitable {

    /**
     * The layout id doubles as the view type that picks this row's holder.
     */
    override fun type(): Int {
        return layoutId
    }

    companion object {
        const val layoutId = R.layout.item_monthly_exam
    }
}
