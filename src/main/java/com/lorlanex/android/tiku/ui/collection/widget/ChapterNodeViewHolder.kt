/*
 * Tree row holder that sends taps on the exercise button to the listener its creator passes in.
 */
package com.lorlanex.android.tiku.ui.collection.widget

import android.view.View
import com.lorlanex.android.tiku.ui.chapterexercise.widget.BaseNodeViewHolder
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter

class ChapterNodeViewHolder(itemView: View,
                            adapter: TreeViewAdapter,
                            tvExerciseOnclickListener: View.OnClickListener? = null)
    : BaseNodeViewHolder(itemView, adapter, tvExerciseOnclickListener) {
    init {
        // This runs after the base constructor, so this listener replaces any the base set on the
        // button. With a null listener, taps do nothing.
        exerciseTextView?.setOnClickListener { v ->
            if (tvExerciseOnclickListener != null) {
                tvExerciseOnclickListener.onClick(v)
            }
        }
    }
}
