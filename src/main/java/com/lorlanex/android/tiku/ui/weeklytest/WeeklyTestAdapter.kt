/*
 * Creates view holders for the weekly test list, choosing the binding by viewType. The viewType is
 * a layout resource id: either the test item layout or the top header layout.
 */
package com.lorlanex.android.tiku.ui.weeklytest

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.databinding.ItemWeeklyTestBinding
import com.lorlanex.android.tiku.databinding.LayoutWeeklyTestTopBinding

class WeeklyTestAdapter(context: Context) : AbstractMultiRecycleViewAdapter<Visitable?>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_weekly_test -> WeeklyTestItemViewHolder(ItemWeeklyTestBinding.inflate(
                LayoutInflater.from(mContext), parent, false
            ))
            R.layout.layout_weekly_test_top -> {
                val binding = LayoutWeeklyTestTopBinding.inflate(
                    LayoutInflater.from(mContext), parent, false
                )
                WeeklyTestTopViewHolder(binding)
            }
            else -> {
                // Any other viewType has no holder here and fails at creation with a
                // RuntimeException. Every view type this adapter is given must therefore be one of
                // the two layouts above.
                throw RuntimeException("empty viewHolder no allow")
            }
        }
    }
}
