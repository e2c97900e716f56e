/*
 * Holds the goods section title row; bind ignores its model and changes no view, so the row stays
 * as inflated.
 */
package com.zaltenex.newclass.coupon.detail.viewholder

import com.zaltenex.newclass.order.databinding.OrderItemSectionTitleBinding
import com.lorlanex.android.platform.widgets.SectionViewHolder

class CouponSectionTitleViewHolder(val binding: OrderItemSectionTitleBinding) : SectionViewHolder(binding.root) {

    override fun bind(itemModel: Any?) {

    }
}
