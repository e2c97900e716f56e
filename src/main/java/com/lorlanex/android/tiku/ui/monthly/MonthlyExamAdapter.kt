/*
 * Adapter for the monthly exam list that turns each view type into a holder backed by view
 * binding. View types are layout resource ids: item_monthly_exam yields an exam item holder, and
 * layout_monthly_exam_top yields the top section holder.
 */
package com.lorlanex.android.tiku.ui.monthly

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.databinding.ItemMonthlyExamBinding
import com.lorlanex.android.tiku.databinding.LayoutMonthlyExamTopBinding

class MonthlyExamAdapter(context: Context) : AbstractMultiRecycleViewAdapter<Visitable>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.e("TAG", "onCreateViewHolder: ")
        return when (viewType) {
            R.layout.item_monthly_exam -> {
                // The binding is inflated with attachToParent false, because RecyclerView attaches
                // holder views itself.
                val binding =
                    ItemMonthlyExamBinding.inflate(LayoutInflater.from(mContext), parent, false)
                MonthlyExamItemViewHolder(binding)
            }
            R.layout.layout_monthly_exam_top -> {
                val binding =
                    LayoutMonthlyExamTopBinding.inflate(LayoutInflater.from(mContext), parent, false)
                MonthlyExamTopViewHolder(binding)
            }
            else -> {
                // Any other view type fails here, so a new row type needs its own branch before
                // items of that type reach the adapter.
                throw RuntimeException("empty viewHolder")
            }
        }
    }
}
