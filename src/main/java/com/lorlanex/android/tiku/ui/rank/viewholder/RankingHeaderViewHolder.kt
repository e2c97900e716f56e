/*
 * Fills the ranking list's header row from the model's ranking bean: the rank number, the avatar
 * loaded with Glide, the name and the description. The bean's type picks between two header
 * styles. The second style also makes the root transparent and removes the panel's side margins.
 */
package com.lorlanex.android.tiku.ui.rank.viewholder

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.databinding.ItemRankingListHeaderBinding
import com.lorlanex.android.tiku.ui.rank.model.RankingHeaderModel

class RankingHeaderViewHolder(
    val binding: ItemRankingListHeaderBinding
) : BaseViewHolder<RankingHeaderModel>(binding.getRoot()) {

    override fun onBindViewHolder(context: Context?, model: RankingHeaderModel?, position: Int) {
        super.onBindViewHolder(context, model, position)
        // Nothing is bound when the model or its bean is null. A rank of 0 is shown as NO.- and a
        // rank of 12 as NO.12.
        model?.rankingBean?.let { bean ->
            binding.tvRankingNo.text = "NO." + if (bean?.rank == 0) {
                "-"
            } else {
                "${bean?.rank}"
            }
            // The placeholder and the error image are both the default avatar, so a missing or
            // failed image still shows an avatar.
            Glide.with(itemView.context)
                .load(bean.headImg)
                .placeholder(R.mipmap.default_ic_avatar)
                .error(R.mipmap.default_ic_avatar)
                .dontAnimate()
                .into(binding.ivAvatar)
            binding.tvName.text = bean.name
            val type = bean.type
            if (type == 1 || type == 4 || type == 2) {
                this.binding.headerPanel.setBackgroundResource(R.mipmap.bg_ranking_header)
            } else {
                // Types other than 1, 2 and 4 use the cornered drawable and a transparent root,
                // and zero the panel's start and end margins.
                this.binding.headerPanel.setBackgroundResource(R.drawable.challenge_rank_top_corner_bg)
                this.binding.getRoot().setBackgroundColor(
                    mContext.getResources().getColor(R.color.transparent)
                )
                val layoutParams = this.binding.headerPanel.layoutParams
                if (layoutParams != null) {
                    // This cast fails if the panel's parent gives it params that are not margin
                    // params.
                    val marginParams = layoutParams as ViewGroup.MarginLayoutParams
                    marginParams.setMarginStart(0)
                    marginParams.setMarginEnd(0)
                } else {
                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                }
            }
            binding.tvDescription.text = bean.headerDescription
        }
    }
}
