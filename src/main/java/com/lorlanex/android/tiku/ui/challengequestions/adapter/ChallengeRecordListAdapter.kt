package com.lorlanex.android.tiku.ui.challengequestions.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.data.brush.entity.ChallengeRecordBean
import com.lorlanex.android.tiku.databinding.ItemChallengeRecordListBinding
import com.lorlanex.android.tiku.ui.challengequestions.viewholder.ChallengeRecordViewHolder

/**
 * 挑战记录列表: one row per past challenge; taps go to the adapter's item click listener.
 */
class ChallengeRecordListAdapter(context: Context) : AbstractBaseRecycleViewAdapter<ChallengeRecordBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemChallengeRecordListBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ChallengeRecordViewHolder(binding) { item, position ->
            mOnItemClickListener?.onItemClick(item, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        (holder as ChallengeRecordViewHolder).bind(item, position)
    }
}
