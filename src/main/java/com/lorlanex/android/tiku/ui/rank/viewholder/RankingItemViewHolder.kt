/*
 * Binds one ranked user's row. The list position, not the bean's rank, decides whether a medal
 * badge or a number is shown. Glide loads the avatar, and the name passes through
 * StringUtils.getSecretString before display. The bean's type decides which index columns are
 * visible.
 */
package com.lorlanex.android.tiku.ui.rank.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.databinding.ItemRankingListBinding
import com.lorlanex.android.tiku.ui.rank.model.RankingItemModel
import com.lorlanex.android.tiku.utils.StringUtils

class RankingItemViewHolder(
    private val binding: ItemRankingListBinding
) : BaseViewHolder<RankingItemModel>(binding.getRoot()) {

    override fun onBindViewHolder(context: Context?, model: RankingItemModel?, position: Int) {
        super.onBindViewHolder(context, model, position)
        model?.rankingBean?.let { bean ->
            // The first ranked item sits at position 2; the top three get medal badges
            when (position - 2) {
                // Adapter position 2 maps to 0 here and gets the first-place badge and a gold
                // avatar border. The badge replaces the text, so the text is cleared.
                0 -> {
                    binding.tvRankingNo.text = null
                    binding.tvRankingNo.background = ContextCompat.getDrawable(itemView.context, R.mipmap.mock_ic_rank_1)
                    binding.ivAvatar.borderColor = 0xfff8d54f.toInt()
                }
                1 -> {
                    binding.tvRankingNo.text = null
                    binding.tvRankingNo.background = ContextCompat.getDrawable(itemView.context, R.mipmap.mock_ic_rank_2)
                    binding.ivAvatar.borderColor = 0xffaeb2b9.toInt()
                }
                2 -> {
                    binding.tvRankingNo.text = null
                    binding.tvRankingNo.background = ContextCompat.getDrawable(itemView.context, R.mipmap.mock_ic_rank_3)
                    binding.ivAvatar.borderColor = 0xffedb8a2.toInt()
                }
                else -> {
                    // Rows after the medals show their position minus 1, so position 5 shows 4,
                    // which follows on from the three medals.
                    binding.tvRankingNo.text = (position - 1).toString()
                    // The badge and the border are cleared because a recycled holder may still
                    // carry a medal from an earlier bind.
                    binding.tvRankingNo.background = null
                    binding.ivAvatar.borderColor = 0
                }
            }
            Glide.with(itemView.context)
                .load(bean.headImg)
                .placeholder(R.mipmap.default_ic_avatar)
                .error(R.mipmap.default_ic_avatar)
                .dontAnimate()
                .into(binding.ivAvatar)

            // An empty or null name is shown blank and does not go through
            // StringUtils.getSecretString.
            if (TextUtils.isEmpty(bean.name)) {
                binding.tvName.text = ""
            } else {
                binding.tvName.text = StringUtils.getSecretString(bean.name)
            }
            val type = bean.type
            // Types 5 and 6 make the first index INVISIBLE, which keeps its space so the second
            // index does not shift. The title row hides its third label for the same types.
            if (type == 5 || type == 6) {
                binding.tvFirstIndex.visibility = View.INVISIBLE
                binding.tvSecondIndex.visibility = View.VISIBLE
                binding.tvSecondIndex.text = bean.getSecondIndexText(true)
            } else {
                binding.tvFirstIndex.visibility = View.VISIBLE
                binding.tvSecondIndex.visibility = View.VISIBLE
                binding.tvFirstIndex.text = bean.firstIndexText
                binding.tvSecondIndex.text = bean.getSecondIndexText(true)
            }
        }
    }
}
