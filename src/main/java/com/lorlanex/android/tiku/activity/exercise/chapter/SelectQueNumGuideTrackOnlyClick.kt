/*
 * Click listener for the guide window that only reports the click to Sensors Data tracking and
 * does nothing else. Because it is an object, every view shares one instance.
 */
package com.lorlanex.android.tiku.activity.exercise.chapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 引导窗口的点击监听
 */
internal object SelectQueNumGuideTrackOnlyClick : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
