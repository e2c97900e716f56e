/*
 * Renders one course card inside a home-page section and shows the section title only above the
 * first item. bind saves positionInSection as a view tag, and the click listener, which init sets
 * once, reads that tag back. The listener then passes the position to the course detail route as a
 * 1-based seat number. bindPayloads forwards partial updates to the card delegate without a full
 * rebind.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.view.View
import com.velrono.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.goodscardview.GoodsCardViewDelegate
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.databinding.HomeItemCourseBinding

class HomeGoodsViewHolder(val binding: HomeItemCourseBinding) : SectionViewHolder(binding.root) {

    init {
        // Relies on bind having set the tag before any click; the seat is the position plus one,
        // so position 0 is sent as "1".
        binding.goodsCardView.onGoodsCardViewListener = GoodsCardViewDelegate.OnGoodsCardViewListener { view, goodsGroupListBean ->
            val positionInSection = view.getTag(R.id.tag_positionInSection) as Int
            //点击课程
            AppRouter.openGoodsCourseDetailWithSeat(view.context,
                goodsGroupListBean.id,
                "首页",
                "首页训练营",
                "${positionInSection + 1}")
        }
    }

    fun bindPayloads(model: GoodsGroupListBean?, payloads: List<Any>) {
        // A null model returns early, leaving the card unchanged.
        binding.goodsCardView.delegate.bindPayload(model ?: return, payloads)
    }

    override fun bind(
        itemModel: Any?,
        adapterPosition: Int,
        positionInSection: Int,
        isSectionFirst: Boolean,
        isSectionLast: Boolean,
    ) {
        if (itemModel is GoodsGroupListBean) {
            binding.sectionTitle.visibility = if (isSectionFirst) View.VISIBLE else View.GONE
            binding.goodsCardView.bind(itemModel)
            binding.goodsCardView.setTag(R.id.tag_positionInSection, positionInSection)
        }
    }
}
