/*
 * Shows the home page's gift card by reusing HomeMallGiftViewHolder's rendering, but takes the
 * gift from the GiftModelManager singleton instead of the list item.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import com.lorlanex.android.examchannel.databinding.HomeMallItemNewGiftBinding
import com.lorlanex.android.examchannel.model.GiftModelManager
import com.lorlanex.android.examchannel.viewholder.HomeMallGiftViewHolder
import com.lorlanex.android.tiku.ui.home.index.model.HomeGiftModel

class HomeGiftViewHolder(private val binding: HomeMallItemNewGiftBinding) :
    HomeMallGiftViewHolder(binding) {
    fun getBinding(): HomeMallItemNewGiftBinding {
        return binding
    }

    /**
     * The item only marks the slot: a null gift hides the card, otherwise it is shown and the
     * shared gift is passed to the parent bind; other item types are ignored.
     */
    override fun bind(itemModel: Any?) {
        if (itemModel is HomeGiftModel) {
            val giftModel = GiftModelManager.getInstance().gift
            if (giftModel == null) {
                hideView()
            } else {
                showView()
                super.bind(giftModel)
            }
        }
    }
}
