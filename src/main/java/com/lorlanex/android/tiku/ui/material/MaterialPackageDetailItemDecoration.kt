/*
 * Gives each handout list item a 15dp margin on both sides, adds 15dp above the first item and
 * below the last, and leaves no vertical gap between items.
 */
package com.lorlanex.android.tiku.ui.material

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorlanex.android.platform.utils.DisplayUtils

//套看套详情-讲义列表分割线
class MaterialPackageDetailItemDecoration internal constructor() : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val sideOffset = DisplayUtils.dp2px(15f)
        val lastPosition = parent.adapter!!.itemCount - 1
        // The last-item check runs first, so a one-item list gets only the bottom margin, not the
        // top one.
        if (position == lastPosition) {
            outRect.set(sideOffset, 0, sideOffset, sideOffset)
        } else if (position == 0) {
            outRect.set(sideOffset, sideOffset, sideOffset, 0)
        } else {
            outRect.set(sideOffset, 0, sideOffset, 0)
        }
    }
}
