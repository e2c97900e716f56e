/*
 * A home-page section row whose root view, once bound, opens the entrance assessment selection
 * screen for the categoryId given at construction and then reports the click to Sensors Data.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.view.View
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.tiku.databinding.HomeItemEntranceExamBinding
import com.lorlanex.android.tiku.ui.assessment.EntranceAssessmentSelectActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 入口测评模块
 */
class HomeEntranceViewHolder(val binding: HomeItemEntranceExamBinding, val categoryId: Int) : SectionViewHolder(binding.root) {

    /**
     * itemModel is ignored; setOnClickListener replaces any earlier listener, so rebinding a
     * recycled holder leaves exactly one handler.
     */
    override fun bind(itemModel: Any?) {
        binding.root.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                EntranceAssessmentSelectActivity.start(view.context, categoryId)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

}
