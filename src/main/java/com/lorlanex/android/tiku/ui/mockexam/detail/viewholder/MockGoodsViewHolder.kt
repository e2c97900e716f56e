/*
 * Shows one goods card in a RecyclerView row. A click listener set once in init sends any card
 * click to the course detail screen with fixed source labels. The bind methods pass either a whole
 * bean or a payload list to the card view.
 */
package com.lorlanex.android.tiku.ui.mockexam.detail.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velrono.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.goodscardview.GoodsCardViewDelegate
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.tiku.databinding.MockItemGoodsBinding

class MockGoodsViewHolder(
    private val binding: MockItemGoodsBinding,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once per holder, not on each bind. The card passes back the clicked bean, and both
        // the view and the bean must be non-null here.
        binding.goodsCardView.onGoodsCardViewListener = object :GoodsCardViewDelegate.OnGoodsCardViewListener{
            override fun onGoodsCardViewClicked(view: View?, bean: GoodsGroupListBean?) {
                AppRouter.openGoodsCourseDetail(view!!.context,
                    bean!!.id,"万人模考页","万人模考页推荐位")
            }
        }
    }

    /**
     * Sum of boughtCount and buyerCount, capped at limit unless limit is 0. For example, limit 50
     * with 30 + 25 gives 50, while limit 0 gives 55.
     */
    private fun calculateSoldCount(bean: GoodsGroupListBean): Int {
        return bean.run {
            if (limit == 0) {
                boughtCount + buyerCount
            } else {
                if (boughtCount + buyerCount > limit) {
                    limit
                } else {
                    boughtCount + buyerCount
                }
            }
        }
    }

    fun bindGoods(goodsGroupListBean: GoodsGroupListBean) {
        binding.goodsCardView.bind(goodsGroupListBean)
    }

    fun bindGoodsWithPayloads(bean: GoodsGroupListBean?, payloads: List<Any>) {
        // A null bean returns early, so no payload is applied.
        binding.goodsCardView.delegate.bindPayload(bean ?: return,payloads)
    }
}
