/*
 * Sets item spacing for a RecyclerView backed by HomeAdapter, choosing offsets by item view type.
 * Most types get 16dp left and right and a 16dp top. Types 8 and 9 depend on shared state, the
 * gift in GiftModelManager and the sale bean in WeChatSaleBeanManager, so their spacing follows
 * whatever those hold at layout time. The last item always ends with a 16dp bottom.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.examchannel.model.GiftModelManager
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.tiku.ui.home.index.model.WeChatSaleBeanManager

class HomeMallItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With any other adapter the rect is returned untouched.
        val homeAdapter = parent.adapter as? HomeAdapter ?: return
        val position: Int = parent.getChildAdapterPosition(view)
        val viewType: Int = parent.adapter!!.getItemViewType(position)
        val m16 = DisplayUtils.dip2px(parent.context, 16f)
        val m24 = DisplayUtils.dip2px(parent.context, 24f)

        // These sides remain for types that only change top or bottom; every set() call replaces
        // all four sides.
        outRect.left = m16
        outRect.right = m16
        when (viewType) {
            1 -> outRect.set(0, 0, 0, 0)
            8 -> {
                if (GiftModelManager.getInstance().gift == null) {
                    outRect.top = 0
                    outRect.bottom = 0
                } else {
                    outRect.top = m16
                    outRect.bottom = 0
                }
            }
            4 -> outRect.set(0, m24, 0, 0)
            // Type 3 gets a 24dp top when the adapter has a section of type 2, otherwise 16dp.
            3 -> outRect.set(m16, if (homeAdapter.hasSectionOfType(2)) m24 else m16, m16, 0)
            10 -> {
                homeAdapter.getPositionForSection(homeAdapter.getSectionForPosition(position))
                // Type 10 gets an 18dp top only on the first item of its section.
                if (homeAdapter.isSectionFirst(position)) {
                    outRect.set(0, DisplayUtils.dip2px(parent.context, 18f), 0, 0)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }
            11 -> {
                val section = homeAdapter.getSectionForPosition(position)
                val firstPosition = homeAdapter.getPositionForSection(section)
                // For a section starting at 5 with 3 items, lastPosition is 7: position 5 gets a
                // 32dp top, 7 a 16dp bottom, and 6 nothing. In a one-item section the first-item
                // branch wins.
                val lastPosition = (firstPosition + homeAdapter.getSectionItemCount(section) - 1)
                if (firstPosition == position) {
                    outRect.top = m16 * 2
                    outRect.bottom = 0
                } else if (position == lastPosition) {
                    outRect.top = 0
                    outRect.bottom = m16
                } else {
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
            2 -> outRect.bottom = 0
            9 -> {
                // This is the bean posted by HomeIndexFragment.onSaleLoaded; without it the item
                // gets no top gap.
                val realData = WeChatSaleBeanManager.innerInstance.saleBeanLiveData.value
                if (realData == null) {
                    outRect.top = 0
                } else {
                    outRect.top = m16
                }
            }
            else -> {
                outRect.top = m16
            }
        }

        // Overrides the bottom chosen above for any type, including type 1's zero rect.
        if (position == parent.adapter!!.itemCount - 1) {
            outRect.bottom = m16
        }
    }
}
