/*
 * Shows one piece of award text in a list row; spans in the text are kept.
 */
package com.lorlanex.android.tiku.ui.mockexam.detail.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.databinding.MockItemAwardBinding

class MockAwardInfoViewHolder(private val binding: MockItemAwardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(awardInfo: CharSequence) {
        binding.awardContent.text = awardInfo
    }
}
