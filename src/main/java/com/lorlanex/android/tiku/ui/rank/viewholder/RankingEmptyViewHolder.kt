/*
 * Binds the ranking list's empty-state row, optionally stretching it to fill its parent's height.
 */
package com.lorlanex.android.tiku.ui.rank.viewholder

import android.view.ViewGroup
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.tiku.databinding.ItemRankingListEmptyBinding
import com.lorlanex.android.tiku.ui.rank.model.RankingEmptyModel

class RankingEmptyViewHolder(
    val binding: ItemRankingListEmptyBinding,
    val isMatchParent: Boolean = false
) : BaseViewHolder<RankingEmptyModel>(binding.getRoot()) {

    init {
        // This runs once at construction, so the height choice lasts for the holder's lifetime.
        if (isMatchParent) {
            binding.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}
