package com.lorlanex.android.tiku.ui.mockexam.detail.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.databinding.MockItemRankGroupBinding
import com.lorlanex.android.tiku.ui.mockexam.detail.model.MockRankModel
import com.lorlanex.android.tiku.ui.mockexam.rank.MockExamRankDetailActivity

/**
 * 成绩排行榜 section of the mock exam page.
 */
class MockRankViewHolder(private val binding: MockItemRankGroupBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The tabs and pager are hidden when there are no ranks. "查看全部" is shown in every case.
     */
    fun bind(model: MockRankModel) {
        binding.sectionTitle.text = "成绩排行榜"
        val hasRanks = model.data.isNotEmpty()
        binding.tabLayout.visibility = if (hasRanks) View.VISIBLE else View.GONE
        binding.viewPager.visibility = if (hasRanks) View.VISIBLE else View.GONE
        // "查看全部" opens the contest's full rank list and rules
        binding.more.visibility = View.VISIBLE
        binding.more.text = "查看全部"
        binding.more.setOnClickListener { MockExamRankDetailActivity.start(it.context, model.mockActivityId) }
    }
}
