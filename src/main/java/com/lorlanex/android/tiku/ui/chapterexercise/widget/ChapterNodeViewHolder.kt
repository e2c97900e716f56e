/*
 * Chapter-row holder with no members of its own; all view lookups and click wiring come from
 * BaseNodeViewHolder.
 */
package com.lorlanex.android.tiku.ui.chapterexercise.widget

import android.view.View
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter

class ChapterNodeViewHolder(
    itemView: View,
    adapter: TreeViewAdapter,
    tvExerciseOnclickListener: View.OnClickListener? = null
) : BaseNodeViewHolder(itemView, adapter, tvExerciseOnclickListener)
