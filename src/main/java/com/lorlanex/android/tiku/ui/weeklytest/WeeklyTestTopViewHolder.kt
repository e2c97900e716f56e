/*
 * Binds the banner row by comparing the model's endTime with the current clock. Inside the window
 * the row shows a colored countdown; otherwise it shows a fixed not-yet-open message.
 */
package com.lorlanex.android.tiku.ui.weeklytest

import android.content.Context
import android.graphics.Color
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.tiku.databinding.LayoutWeeklyTestTopBinding
import com.lorlanex.android.tiku.utils.TimeStringUtil

class WeeklyTestTopViewHolder(val binding: LayoutWeeklyTestTopBinding): BaseViewHolder<WeeklyTestTopModel>(binding.root) {
    override fun onBindViewHolder(context: Context?, data: WeeklyTestTopModel?, position: Int) {
        super.onBindViewHolder(context, data, position)
        data?.apply {
            // The countdown is only shown during the last 48 hours before the end time
            val remainingTime = endTime - System.currentTimeMillis()
            // Both bounds are exclusive: with exactly 172,800,000 ms left, or with endTime already
            // passed, the fallback text is shown.
            if ((remainingTime > 0L) && (remainingTime < 172_800_000)){
                binding.timeText.text = TimeStringUtil.getLessTimeSpannableStringBuilderByWeeklyTest(
                    (endTime - System.currentTimeMillis()),
                    Color.parseColor("#508FF1")
                )
            }else{
                // This text appears both before the window and after endTime, since only the
                // remaining time is checked.
                binding.timeText.text = "活动暂未开启"
            }
        }
    }
}
