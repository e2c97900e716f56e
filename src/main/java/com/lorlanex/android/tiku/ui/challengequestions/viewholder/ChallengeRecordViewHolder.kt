/*
 * Binds one challenge record to a list row. The header group shows only on the first row, and the
 * status icon shows a win, loss or draw. The row also fills in both players' correct counts and
 * durations and the end date and time. A click on the row passes the record and its bind position
 * to the listener.
 */
package com.lorlanex.android.tiku.ui.challengequestions.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.data.brush.entity.ChallengeRecordBean
import com.lorlanex.android.tiku.databinding.ItemChallengeRecordListBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChallengeRecordViewHolder(
    private val binding: ItemChallengeRecordListBinding,
    private val baseOnItemClickListener: AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<ChallengeRecordBean>
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both formats use the device's default locale, and each view holder creates its own
     * instances.
     */
    var dateFormat: SimpleDateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
    var timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    fun bind(recordBean: ChallengeRecordBean, position: Int) {
        if (position == 0) {
            binding.topGroup.visibility = View.VISIBLE
        } else {
            binding.topGroup.visibility = View.GONE
        }
        // isSuccessful is checked first; otherwise a result of 0 means failed and any other result
        // means draw, e.g. isSuccessful false with result 1 shows the draw icon.
        if (recordBean.isSuccessful) {
            binding.ivStatus.setImageResource(R.mipmap.challenge_record_success_ic)
        } else {
            if (recordBean.result == 0) {
                binding.ivStatus.setImageResource(R.mipmap.challenge_record_failed_ic)
            } else {
                binding.ivStatus.setImageResource(R.mipmap.challenge_record_draw_ic)
            }
        }

        binding.tvMyRightCount.text = "正确" + recordBean.correctNum + "题"
        binding.tvOpponentRightCount.text = "正确" + recordBean.opCorrectNum + "题"
        // The 1000L factor makes the product a Long before TimeUtils.formatDuration; both players'
        // durations are scaled the same way.
        binding.tvMyTime.text = TimeUtils.formatDuration(recordBean.duration * 1000L)
        binding.tvOpponentTime.text = TimeUtils.formatDuration(recordBean.opDuration * 1000L)

        // endTime goes straight into Date, which reads it as milliseconds since the epoch.
        binding.tvCompetitionDate.text = dateFormat.format(Date(recordBean.endTime))
        binding.tvCompetitionTime.text = timeFormat.format(Date(recordBean.endTime))

        // The lambda keeps the position passed to bind, not the holder's position at click time.
        binding.root.setOnClickListener {
            baseOnItemClickListener.onItemClick(recordBean, position)
        }
    }
}
