/*
 * Finds the row views shared by all collection tree items and wires two clicks to the tree
 * adapter. A tap on the row reports an item click, and a tap on the middle icon toggles expansion.
 * Both handlers also log the click with the Sensors analytics helper after the adapter call.
 */
package com.lorlanex.android.tiku.ui.collection.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.UIUtil
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

open class CollectionBaseNodeViewHolder(itemView: View, adapter: TreeViewAdapter) :
    TreeViewBinder.ViewHolder(itemView) {

    /**
     * Each lookup is forced non-null, so a layout that lacks any of these ids throws when the
     * holder is built.
     */
    val middleImage: ImageView = itemView.findViewById(R.id.middle_img)!!
    val titleView: TextView = itemView.findViewById(R.id.tv_title)!!
    val countView: TextView = itemView.findViewById(R.id.tv_count)!!
    val bottomDivider: View = itemView.findViewById(R.id.bottom_divider)!!
    val exerciseView: ExerciseTextView = itemView.findViewById(R.id.tv_exercise)!!

    init {
        itemView.setOnClickListener {
            adapter.onItemClick(this@CollectionBaseNodeViewHolder)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // 10dp is converted to pixels and passed as the first two expansion amounts, with the last
        // two zero, so the small toggle icon is easier to hit.
        val scale = DisplayUtils.dpToPx(itemView.context, 10f)
        UIUtil.expandTouchArea(middleImage, scale, scale, 0, 0)
        middleImage.setOnClickListener {
            adapter.onToggle(this@CollectionBaseNodeViewHolder)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }




}
