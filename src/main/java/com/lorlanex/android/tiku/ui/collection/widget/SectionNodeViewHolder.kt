/*
 * Tree row holder for section nodes that sends exercise-button taps to the listener it is built
 * with.
 */
package com.lorlanex.android.tiku.ui.collection.widget

import android.view.View
import com.lorlanex.android.tiku.ui.chapterexercise.widget.BaseNodeViewHolder
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter

class SectionNodeViewHolder(itemView: View,
                            adapter: TreeViewAdapter,
                            tvExerciseOnclickListener: View.OnClickListener)
    : BaseNodeViewHolder(itemView, adapter, tvExerciseOnclickListener) {
    init {
        // This runs after the base constructor, so this listener replaces any the base set; each
        // tap passes the clicked view to the listener.
        exerciseTextView?.setOnClickListener { v ->
            if (tvExerciseOnclickListener != null) {
                tvExerciseOnclickListener.onClick(v)
            }
        }
    }
}
