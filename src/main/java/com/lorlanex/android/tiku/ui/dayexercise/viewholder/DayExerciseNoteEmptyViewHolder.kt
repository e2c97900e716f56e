/*
 * Binds the empty-state row of the day-exercise note list. Title and publish text are made visible
 * once, when the holder is created. A tap on the publish text is passed to the caller's
 * addNoteClickListener. Each bind then shows or hides emptyGroup from the model's empty flag.
 */
package com.lorlanex.android.tiku.ui.dayexercise.viewholder

import android.content.Context
import android.view.View
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.tiku.databinding.LayoutDayExerciseCommentEmptyBinding
import com.lorlanex.android.tiku.ui.dayexercise.model.DayExerciseCommentEmptyModel

class DayExerciseNoteEmptyViewHolder(
        val binding: LayoutDayExerciseCommentEmptyBinding,
        private val addNoteClickListener: (view: View) -> Unit
) : BaseViewHolder<DayExerciseCommentEmptyModel>(binding.root) {

    init {
        binding.titleText.visibility = View.VISIBLE
        binding.publishText.visibility = View.VISIBLE
        binding.publishText.setOnClickListener {
            addNoteClickListener.invoke(it)
        }
    }

    override fun onBindViewHolder(context: Context?, model: DayExerciseCommentEmptyModel?, position: Int) {
        super.onBindViewHolder(context, model, position)
        // A null model counts as empty and shows emptyGroup. Only a model whose empty is false
        // hides it.
        if (model != null && !model.empty) {
            binding.emptyGroup.visibility = View.GONE
        } else {
            binding.emptyGroup.visibility = View.VISIBLE
        }
    }
}
