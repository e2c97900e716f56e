/*
 * Feeds a RecyclerView with group-buy activities followed by one rule footer, or shows a single
 * empty row when the list is null or empty. The row count always adds one extra row, and the view
 * type is chosen from the list state and the position. onCreateViewHolder inflates the matching
 * holder, and only item rows get data bound.
 */
package com.lorlanex.android.tiku.ui.material.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.databinding.MaterialItemGroupBinding
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes
import com.lorlanex.android.tiku.widgets.EmptyViewHolder

private const val TYPE_ITEM: Int  = 1
private const val TYPE_RULE: Int  = 2
private const val TYPE_EMPTY: Int  = 3

class MaterialGroupListAdapter(private val itemClickCallback: (data: ActivityListRes.DataBean.ListBean) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning this list does not notify the adapter, so the caller must trigger a refresh.
     */
    var items: List<ActivityListRes.DataBean.ListBean>? = null

    override fun getItemCount(): Int {
        // The extra row is the rule footer when items exist and the empty view otherwise; for
        // example, 3 items give 4 rows, with the rule at index 3.
        return (items?.size ?: 0) + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The empty check comes first, so with no items the only row (index 0) becomes the
            // empty view, not a rule.
            items == null || items?.isEmpty() == true -> TYPE_EMPTY
            position == itemCount - 1 -> TYPE_RULE
            else -> TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is EmptyViewHolder) {
            if (holder is MaterialGroupItemViewHolder) {
                // Item rows sit at positions 0 to size-1 and the rule at size, so the position
                // indexes items directly.
                items?.get(position)?.run {
                    holder.bind(this, position)

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_RULE -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.material_item_group_rule, parent, false)
                RuleViewHolder(view)
            }
            TYPE_EMPTY -> {
                val emptyView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_empty_view, parent, false)
                EmptyViewHolder(emptyView, null)
            }
            else -> {
                val binding = MaterialItemGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MaterialGroupItemViewHolder(binding.root, itemClickCallback)
            }
        }
    }

    /**
     * Shows only the static rule layout; nothing is bound into it.
     */
    class RuleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

}
