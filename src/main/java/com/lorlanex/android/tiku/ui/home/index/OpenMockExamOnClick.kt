/*
 * A reusable click listener that opens the mock exam screen for a home exam card's mock subject,
 * then records the click with Sensors Data.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.view.View
import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardBean
import com.lorlanex.android.tiku.ui.mockexam.detail.MockExamActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class OpenMockExamOnClick(private val bean: HomeExamCardBean?) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A null bean or mockSubject still launches the screen, passing a null exam id.
        MockExamActivity.start(
            v.context,
            bean?.mockSubject?.mockExamId
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
