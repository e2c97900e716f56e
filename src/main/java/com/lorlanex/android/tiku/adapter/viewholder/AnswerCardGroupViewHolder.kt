/*
 * Binds one answer-card section, where the item is expected to be a Pair of the section title and
 * the list of cards. The cards go to the nested ReportAnswerItemRecyclerview along with the
 * listener, mode and day/night flag fixed when the holder is built, so every section this holder
 * binds uses the same ones.
 */
package com.lorlanex.android.tiku.adapter.viewholder

import androidx.core.util.Pair
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.tiku.databinding.ItemAnswerCardGroupBinding
import com.lorlanex.android.tiku.model.view.IAnswerCard
import java.util.ArrayList

open class AnswerCardGroupViewHolder(private val binding: ItemAnswerCardGroupBinding,
                                     private val answerCardItemClickListener: AnswerCardItemAdapter.AnswerCardItemClickListener? = null,
                                     private val answerMode: Int = AnswerCardItemViewHolder.MODE_RESULT,
                                     private val dayNightMode: Boolean = false) :
        SectionViewHolder(binding.root) {

    override fun bindWithPositions(item: Any?, position: Int, sectionPosition: Int) {
        super.bindWithPositions(item, position, sectionPosition)
        // An item that is not a Pair leaves the row as it was after the base bind.
        val pair = item as? Pair<*, *>
        // Inside apply, first and second are the pair's own values; second must be non-null or the
        // !! throws.
        pair?.apply {
            // assert this is IAnswerCard
            binding.recyclerView.showAnswerCards(this.second!! as ArrayList<IAnswerCard>,
                    answerCardItemClickListener, answerMode, dayNightMode)
            // A null first value shows an empty title.
            binding.tvTypeName.text = this.first as CharSequence?
        }
    }
}
