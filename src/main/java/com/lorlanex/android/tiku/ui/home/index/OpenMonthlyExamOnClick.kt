/*
 * A stateless singleton click listener that opens the monthly exam screen from the clicked view's
 * context, then reports the click to Sensors Data.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.view.View
import com.lorlanex.android.tiku.ui.monthly.MonthlyExamActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal object OpenMonthlyExamOnClick : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        MonthlyExamActivity.start(v.context)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
