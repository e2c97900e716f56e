/*
 * Shows or fully collapses a home-list section that displays a shared sale bean. bind reads the
 * bean's current value from the WeChatSaleBeanManager singleton and passes it to the layout along
 * with a fixed page label, or hides the row when no value is present.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.view.View
import android.view.ViewGroup
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.tiku.databinding.HomeItemWechatSaleBinding
import com.lorlanex.android.tiku.ui.home.index.model.HomeWeChatSaleModel
import com.lorlanex.android.tiku.ui.home.index.model.WeChatSaleBeanManager
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener

class HomeWeChatSaleViewHolder(val binding: HomeItemWechatSaleBinding, listener: OnWechatAddClickListener?) :
    SectionViewHolder(binding.root) {

    init {
        // The listener may be null and is passed to the layout as it is.
        binding.wechatSaleLayout.setWechatAddClickListener(listener)
    }

    private fun hideItem() {
        val param = itemView.layoutParams
        // A zero size plus GONE leaves no gap for the row in the list.
        param.height = 0
        param.width = 0
        itemView.visibility = View.GONE
        // Reassigning the params makes the view lay itself out again with the new size.
        itemView.layoutParams = param
    }

    private fun showItem() {
        val param = itemView.layoutParams
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT
        param.width = ViewGroup.LayoutParams.MATCH_PARENT
        itemView.visibility = View.VISIBLE
        itemView.layoutParams = param
    }

    override fun bind(baseSectionModel: Any?) {
        // Other model types leave the row as its last bind set it.
        if (baseSectionModel is HomeWeChatSaleModel) {
            val iSaleBean: ISaleBean? =
                WeChatSaleBeanManager.getInstance().saleBeanLiveData.value
            if (iSaleBean != null) {
                showItem()
                binding.wechatSaleLayout.bind(iSaleBean, "考试频道页")
            } else {
                hideItem()
            }
        }
    }
}
