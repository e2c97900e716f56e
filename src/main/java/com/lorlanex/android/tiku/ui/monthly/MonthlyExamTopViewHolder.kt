package com.lorlanex.android.tiku.ui.monthly

import android.content.Context
import android.graphics.Color
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.tiku.databinding.LayoutMonthlyExamTopBinding
import com.lorlanex.android.tiku.model.PaperInfo
import com.lorlanex.android.tiku.utils.TimeStringUtil

/**
 * Header of the monthly exam list, with the countdown to endTime.
 */
class MonthlyExamTopViewHolder(val binding: LayoutMonthlyExamTopBinding) : BaseViewHolder<MonthlyExamTopModel>(binding.root) {
    override fun onBindViewHolder(context: Context?, data: MonthlyExamTopModel?, position: Int) {
        super.onBindViewHolder(context, data, position)
        data?.apply {
            // The countdown shows only while the exam is open, the last five days before endTime.
            if (PaperInfo.isMonthExamOpen(endTime)) {
                // Remaining time is endTime minus now. Example: an endTime two days ahead gives
                // 172,800,000 ms.
                binding.tvTime.text = TimeStringUtil.getLessTimeSpannableStringBuilderByWeeklyTest(
                    endTime - System.currentTimeMillis(),
                    Color.parseColor("#508FF1")
                )
            } else {
                binding.tvTime.text = "活动暂未开启"
            }
        }
    }
}
