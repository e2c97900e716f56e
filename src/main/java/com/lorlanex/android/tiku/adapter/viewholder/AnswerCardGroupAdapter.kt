/*
 * Lists answer-card sections, one row per section, and each row is an AnswerCardGroupViewHolder
 * showing a type name above its own grid of cards. The listener and answer mode given here are
 * passed to every row holder, which hands them on to the nested grid.
 */
package com.lorlanex.android.tiku.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorlanex.android.platform.widgets.GenericSectionAdapter
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.tiku.databinding.ItemAnswerCardGroupBinding

open class AnswerCardGroupAdapter(
        private val answerCardItemClickListener: AnswerCardItemAdapter.AnswerCardItemClickListener? = null,
        private val answerMode: Int = AnswerCardItemViewHolder.MODE_RESULT
) : GenericSectionAdapter<String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = ItemAnswerCardGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnswerCardGroupViewHolder(binding, answerCardItemClickListener, answerMode)
    }

    override fun getItemCount(): Int {
        // One row for each stored pair in mPairs, the section data kept by GenericSectionAdapter.
        return mPairs.size
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        if (holder is AnswerCardGroupViewHolder) {
            // The whole pair is the bound item; the position and section index are passed as 0
            // rather than the real position.
            holder.bindWithPositions(mPairs[position], 0, 0)
        }
    }
}
