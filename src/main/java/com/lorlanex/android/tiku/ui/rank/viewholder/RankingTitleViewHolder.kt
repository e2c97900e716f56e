/*
 * Binds the column-label row above the ranked items. Label text comes from RankingBean's lookups,
 * keyed by the model's type.
 */
package com.lorlanex.android.tiku.ui.rank.viewholder

import android.content.Context
import android.view.View
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.tiku.data.rank.RankingBean
import com.lorlanex.android.tiku.databinding.ItemRankingListTitleBinding
import com.lorlanex.android.tiku.ui.rank.model.RankingTitleModel

class RankingTitleViewHolder(
    val binding: ItemRankingListTitleBinding
) : BaseViewHolder<RankingTitleModel>(binding.getRoot()) {

    override fun onBindViewHolder(context: Context?, model: RankingTitleModel?, position: Int) {
        super.onBindViewHolder(context, model, position)
        model?.let {
            when (it.type) {
                // Types 5 and 6 hide the third label to match the item rows, which hide their
                // first index for those types. INVISIBLE keeps the label's space.
                5, 6 -> {
                    binding.tvThirdLabel.visibility = View.INVISIBLE
                }
                else -> {
                    binding.tvThirdLabel.visibility = View.VISIBLE
                    binding.tvThirdLabel.text = RankingBean.getFirstIndexLabel(it.type)
                }
            }
            // The fourth label is set for every type, including 5 and 6.
            binding.tvFourthLabel.text = RankingBean.getSecondIndexLabel(it.type)
        }
    }
}
