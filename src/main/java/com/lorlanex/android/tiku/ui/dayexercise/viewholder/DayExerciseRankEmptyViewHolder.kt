/*
 * Holds the rank empty-state layout. Binding adds nothing beyond the base class, so the layout
 * shows just as inflated.
 */
package com.lorlanex.android.tiku.ui.dayexercise.viewholder

import android.content.Context
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.tiku.databinding.LayoutDayExerciseRankEmptyBinding
import com.lorlanex.android.tiku.ui.dayexercise.model.DayExerciseRankEmptyModel

class DayExerciseRankEmptyViewHolder(
        val binding: LayoutDayExerciseRankEmptyBinding
) : BaseViewHolder<DayExerciseRankEmptyModel>(binding.root) {

    override fun onBindViewHolder(context: Context?, model: DayExerciseRankEmptyModel?, position: Int) {
        // No views depend on the model here.
        super.onBindViewHolder(context, model, position)
    }
}
