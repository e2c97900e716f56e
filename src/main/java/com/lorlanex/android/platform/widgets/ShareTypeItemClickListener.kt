/*
 * Forwards clicks on views tagged with a ShareTypeModel to the optional share listener, then
 * reports every click to the Sensors Data tracker.
 */
package com.lorlanex.android.platform.widgets

import android.view.View
import com.lorlanex.android.platform.model.ShareTypeModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 分享类型点击事件监听类
 */
internal class ShareTypeItemClickListener(private val shareListener: SharePopWindowV2.CommonSharePopListener?) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // Views without a ShareTypeModel tag, or clicks with no listener, skip the callback but
        // are still tracked.
        if (view.tag != null && view.tag is ShareTypeModel) {
            if (shareListener != null) {
                shareListener.onShareTypeClick(view.tag as ShareTypeModel)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
