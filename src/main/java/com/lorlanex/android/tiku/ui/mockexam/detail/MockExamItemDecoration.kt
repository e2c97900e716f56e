/*
 * Sets spacing per row from its view type. The first row, when it is an area row, and every
 * subject row get no margin; all other rows get 15dp above and below.
 */
package com.lorlanex.android.tiku.ui.mockexam.detail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.DisplayUtils

class MockExamItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 15dp is converted to pixels on each call, so the margin follows the screen density.
        val itemSpace = DisplayUtils.dip2px(parent.context, 15f)
        // The cast means this decoration only works on a RecyclerView whose adapter is a
        // MockExamAdapter.
        val adapter = parent.adapter as MockExamAdapter
        // The adapter position of the child view picks the spacing rule.
        val position = parent.getChildAdapterPosition(view)
        val itemType = adapter.getItemViewType(position)
        when {
            position == 0 && itemType == MOCK_TYPE_ONE -> {
                // 地区选择，第一个，上方边距为0
                outRect.set(0, 0, 0, 0)
            }
            itemType == MOCK_TYPE_TWO -> {
                // 科目分类，上方边距为0
                outRect.set(0, 0, 0, 0)
            }
            else -> {
                // 其他上下边距为15dp
                outRect.set(0, itemSpace, 0, itemSpace)
            }
        }
    }
}
