/*
 * A RecyclerView holder for an empty note list that shows the title and publish button and passes
 * publish taps to the given callback.
 */
package com.lorlanex.android.tiku.common.ui.question.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.databinding.LayoutQuestionCommentEmptyBinding

class QuestionNoteEmptyViewHolder(
    val binding: LayoutQuestionCommentEmptyBinding,
    private val addNoteClickListener: (View) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvPublish.visibility = View.VISIBLE
        binding.tvPublish.setOnClickListener {
            addNoteClickListener(it)
        }
    }
}
