/*
 * Click listener on the guide's complete button. It tells the shared GuidePedometer that the guide
 * is finished and then reports the click to Sensors Data tracking.
 */
package com.lorlanex.android.tiku.activity.exercise.chapter

import android.view.View
import com.lorlanex.android.tiku.widgets.GuidePedometer
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 *desc   : 完成点击监听(结束引导)
 */
internal class SelectQueNumGuideCompleteClick(private val pedometer: GuidePedometer) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The guide is ended before the tracking call, so the completion still happens even if
        // tracking does nothing.
        pedometer.onComplete()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
