/*
 * Tree row holder for knowledge nodes that sends exercise-button taps to the listener given at
 * construction.
 */
package com.lorlanex.android.tiku.ui.collection.widget

import android.view.View
import com.lorlanex.android.tiku.ui.chapterexercise.widget.BaseNodeViewHolder
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter

class KnowledgeNodeViewHolder(itemView: View,
                              adapter: TreeViewAdapter,
                              tvExerciseOnclickListener: View.OnClickListener? = null)
    : BaseNodeViewHolder(itemView, adapter, tvExerciseOnclickListener){
    init {
        // This init runs after the base constructor, so this listener replaces any earlier one on
        // the button. A null listener makes taps do nothing.
        exerciseTextView?.setOnClickListener { v ->
            if (tvExerciseOnclickListener != null) {
                tvExerciseOnclickListener.onClick(v)
            }
        }
    }
}
