/*
 * Home-feed variant of a material group row that sets the section header, the "more" link, the
 * divider and the card background from layout flags before handing a ListBean to the base class to
 * bind.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.graphics.Color
import android.view.View
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.databinding.HomeItemMaterialBinding
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.material.MaterialGroupListActivity
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes.DataBean.ListBean
import com.lorlanex.android.tiku.ui.material.widget.MaterialGroupItemViewHolder

class HomeMaterialViewHolder(private val binding: HomeItemMaterialBinding, itemClickCallback: (ListBean) -> Unit)
    : MaterialGroupItemViewHolder(binding.getRoot(), itemClickCallback) {
    override fun bindWithFlags(o: Any?, isGroup: Int, firstVisiblePosition: Int, changeBackground: Boolean, isTop: Boolean, direction: Int) {

        // With changeBackground set, the header and "more" link show and the divider hides;
        // direction 1 gives a fully rounded card, and any other value gives a top-rounded one.
        if (changeBackground) {
            binding.sectionTitle.visibility = View.VISIBLE
            binding.more.visibility = View.VISIBLE
            binding.materialGroup.divider.visibility = View.GONE
            if (direction == 1) {
                binding.materialGroup.root.setBackgroundResource(R.drawable.bg_card)
            } else {
                binding.materialGroup.root.setBackgroundResource(R.drawable.bg_card_top)
            }
        } else {
            // Otherwise isTop chooses a bottom-rounded card over a plain white background.
            if (isTop) {
                binding.materialGroup.root.setBackgroundResource(R.drawable.bg_card_bottom)
            } else {
                binding.materialGroup.root.setBackgroundColor(Color.WHITE)
            }
            binding.materialGroup.divider.visibility = View.VISIBLE
            binding.sectionTitle.visibility = View.GONE
            binding.more.visibility = View.GONE
        }
        // Objects of other types get only the styling above.
        if (o is ListBean) {
            super.bind(o, isGroup)
        }
    }

    init {
        binding.more.setOnClickListener {
            val categoryId = EduPrefStore.getInstance().getCurrentSecondCategory(it.context)
            MaterialGroupListActivity.start(it.context, Integer.parseInt(categoryId))
        }
        itemView.setOnClickListener {
            val listBean = it.tag as ListBean
            itemClickCallback.invoke(listBean)
        }
    }
}
