/*
 * Extends the shared course adapter but builds its own holder for view type 3, the icon row. That
 * holder is an IconViewHolder over the category item layout. Every other view type is created by
 * the superclass unchanged.
 */
package com.lorlanex.android.tiku.ui.home.course

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorlanex.android.examchannel.HomeCourseAdapterV2
import com.lorlanex.android.examchannel.databinding.HomeMallItemCategoryBinding
import com.lorlanex.android.platform.widgets.SectionViewHolder

class TKHomeCourseAdapter(private val secondCategoryId: Int, private val refreshHandler: Handler)
    : HomeCourseAdapterV2(secondCategoryId, refreshHandler){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val holder: SectionViewHolder
        // icon row
        if(viewType == 3) {
            val binding = HomeMallItemCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            // Passes along the same secondCategoryId the adapter was built with.
            holder = IconViewHolder(binding, secondCategoryId)
        } else {
            // All other view types keep the parent adapter's holders.
            holder = super.onCreateViewHolder(parent, viewType)
        }
        return holder
    }
}
