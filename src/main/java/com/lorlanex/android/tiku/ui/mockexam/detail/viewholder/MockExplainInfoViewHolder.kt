/*
 * Shows optional explanation text in a list row.
 */
package com.lorlanex.android.tiku.ui.mockexam.detail.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.databinding.MockItemExplainBinding

class MockExplainInfoViewHolder(private val binding: MockItemExplainBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(explainInfo: CharSequence?) {
        // A null value leaves the text the view already holds, which may come from an earlier bind
        // of a recycled row.
        explainInfo?.let { binding.explainContent.text = it }
    }
}
