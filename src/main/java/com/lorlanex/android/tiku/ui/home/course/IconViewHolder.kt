/*
 * View holder for the icon row. It hands the item's list of channel icons to the grid view and
 * redraws it after the base class has bound the item.
 */
package com.lorlanex.android.tiku.ui.home.course

import com.lorlanex.android.examchannel.databinding.HomeMallItemCategoryBinding
import com.lorlanex.android.examchannel.model.IChannelIcon
import com.lorlanex.android.examchannel.viewholder.HomeMallCategoryViewHolder

class IconViewHolder(private val binding: HomeMallItemCategoryBinding, private val secondCategoryId: Int) :
        HomeMallCategoryViewHolder(binding,secondCategoryId) {

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        // The item must be a List. Its element type is not checked by this cast.
        val model = itemModel as List<IChannelIcon?>
        binding.multiGridView.setData(model, 1)
        binding.multiGridView.refresh()
    }
}
