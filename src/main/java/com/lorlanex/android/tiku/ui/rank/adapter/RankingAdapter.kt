/*
 * Turns each viewType of the ranking list into an inflated view binding wrapped in its matching
 * view holder, for a list that mixes header, title, ranking-row and empty-state entries. The
 * accepted viewType values are the constants that the four ranking models return from type(), so a
 * new row kind needs both a model constant and a branch here.
 */
package com.lorlanex.android.tiku.ui.rank.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.tiku.databinding.ItemRankingListBinding
import com.lorlanex.android.tiku.databinding.ItemRankingListEmptyBinding
import com.lorlanex.android.tiku.databinding.ItemRankingListHeaderBinding
import com.lorlanex.android.tiku.databinding.ItemRankingListTitleBinding
import com.lorlanex.android.tiku.ui.rank.model.RankingEmptyModel
import com.lorlanex.android.tiku.ui.rank.model.RankingHeaderModel
import com.lorlanex.android.tiku.ui.rank.model.RankingItemModel
import com.lorlanex.android.tiku.ui.rank.model.RankingTitleModel
import com.lorlanex.android.tiku.ui.rank.viewholder.RankingEmptyViewHolder
import com.lorlanex.android.tiku.ui.rank.viewholder.RankingHeaderViewHolder
import com.lorlanex.android.tiku.ui.rank.viewholder.RankingItemViewHolder
import com.lorlanex.android.tiku.ui.rank.viewholder.RankingTitleViewHolder

class RankingAdapter(context: Context) : AbstractMultiRecycleViewAdapter<Visitable>(context) {

    /**
     * Each branch inflates with the parent's inflater and attachToRoot false, so the parent
     * supplies layout params while RecyclerView attaches the view itself later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RankingHeaderModel.TYPE_HEADER -> {
                val binding = ItemRankingListHeaderBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false);
                RankingHeaderViewHolder(binding)
            }
            RankingTitleModel.TYPE_TITLE -> {
                val binding = ItemRankingListTitleBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false);
                RankingTitleViewHolder(binding)
            }
            RankingItemModel.TYPE_ITEM -> {
                val binding = ItemRankingListBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false);
                RankingItemViewHolder(binding)
            }
            // The empty-state holder is the only one built with an extra argument, passed as true
            // here.
            RankingEmptyModel.TYPE_EMPTY -> {
                val binding = ItemRankingListEmptyBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false);
                RankingEmptyViewHolder(binding, true)
            }
            else -> {
                throw RuntimeException("Empty viewHolder")
            }
        }
    }
}
