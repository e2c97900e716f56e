/*
 * Shows one GoodsGroupListBean in the goods card that is the item's root view. Clicks open the
 * topic detail for bean.id, tagged with the coupon detail page and course list sources.
 * bindPayloads passes partial-update payloads to the card's delegate.
 */
package com.zaltenex.newclass.coupon.detail.viewholder

import android.view.View
import com.velrono.data.server.entity.GoodsGroupListBean
import com.zaltenex.newclass.order.databinding.OrderCouponItemGoodsBinding
import com.lorlanex.android.goodscardview.GoodsCardViewDelegate
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.service.AppRouter

class CouponGoodsViewHolder(val binding: OrderCouponItemGoodsBinding) : SectionViewHolder(binding.root) {

    init {
        binding.root.onGoodsCardViewListener = object : GoodsCardViewDelegate.OnGoodsCardViewListener {
            override fun onGoodsCardViewClicked(itemView: View, bean: GoodsGroupListBean) {
                AppRouter.openTopicDetail(itemView.context, bean.id.toLong(), "优惠详情页", "课程列表")
            }
        }
    }

    override fun bind(itemModel: Any?) {
        // Other model types are ignored, leaving the card as it was last bound.
        if (itemModel is GoodsGroupListBean) {
            binding.root.bind(itemModel)
        }
    }

    fun bindPayloads(itemModel: GoodsGroupListBean, payloads: List<Any>) {
        binding.root.delegate.bindPayload(itemModel, payloads)
    }
}
