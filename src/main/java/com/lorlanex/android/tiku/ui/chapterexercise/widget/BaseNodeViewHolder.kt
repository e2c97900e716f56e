/*
 * Base view holder for chapter, section and knowledge rows. It looks up the row's views once and
 * sends two click paths back to the tree adapter. A tap on the row goes to onItemClick, and a tap
 * on the expand/collapse icon goes to onToggle. The binders fill the views on each bind.
 */
package com.lorlanex.android.tiku.ui.chapterexercise.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.UIUtil
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder

open class BaseNodeViewHolder(
    itemView: View,
    adapter: TreeViewAdapter,
    tvExerciseOnclickListener : View.OnClickListener? = null
) : TreeViewBinder.ViewHolder(itemView) {
    /**
     * Each lookup is forced non-null, so a layout missing any of these ids throws when the holder
     * is built. All three binders inflate the same layout.
     */
    val middleImage: ImageView = itemView.findViewById(R.id.middle_img)!!
    val titleView: TextView = itemView.findViewById(R.id.tv_title)!!
    val countRatioView: TextView = itemView.findViewById(R.id.tv_count_ratio)!!
    val bottomDivider: View = itemView.findViewById(R.id.bottom_divider)!!
    val exerciseTextView : ExerciseTextView = itemView.findViewById(R.id.tv_exercise)!!
    val rightPercentLabel: TextView = itemView.findViewById(R.id.label_right_percent)!!

    init {

        itemView.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                adapter.onItemClick(this@BaseNodeViewHolder)
            }
        })
        // enlarge the clickable area of the expand/collapse icon by 8dp on each side
        var padding = DisplayUtils.dp2px(itemView.context, 8f)
        UIUtil.expandTouchArea(middleImage, padding, padding, padding, padding)
        // The icon has its own listener, so taps on it go to onToggle instead of the row's
        // onItemClick.
        middleImage.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                adapter.onToggle(this@BaseNodeViewHolder)
            }
        })
    }
}
