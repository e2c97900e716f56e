/*
 * A plain holder for a given view, marked non-recyclable so RecyclerView never reuses it.
 */
package com.lorlanex.android.tiku.common.ui.question.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class QuestionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    init {
        setIsRecyclable(false)
    }
}
