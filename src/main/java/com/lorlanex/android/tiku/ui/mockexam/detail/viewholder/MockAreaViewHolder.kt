/*
 * Shows one area row with its full name and passes the area id to the callback when the more
 * button is tapped.
 */
package com.lorlanex.android.tiku.ui.mockexam.detail.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.data.mockexam.response.MockSysAreaRes
import com.lorlanex.android.tiku.databinding.MockItemAreaEditBinding

class MockAreaViewHolder(
    private val binding: MockItemAreaEditBinding,
    private val areaClickCallback: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.more.setOnClickListener {
            // The id is read from the tag that bind sets, so a tap before any bind has no Int to
            // cast.
            areaClickCallback(it.tag as Int)
        }
    }

    fun bind(area: MockSysAreaRes.DataBean) {
        binding.area.text = area.fullName
        binding.area.tag = area.id
        binding.more.tag = area.id // 更多 和 area 同时有效
    }
}
