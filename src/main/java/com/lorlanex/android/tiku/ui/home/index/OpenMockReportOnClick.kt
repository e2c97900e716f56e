/*
 * A click listener that opens the mock report for whatever subject the shared AtomicReference
 * holds at click time, so the owner can swap the subject without re-registering the listener.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.view.View
import com.lorlanex.android.tiku.ui.home.index.response.MockSubjectBean
import com.lorlanex.android.tiku.ui.mockexam.report.MockReportActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.concurrent.atomic.AtomicReference

internal class OpenMockReportOnClick(private val mockSubjectRef: AtomicReference<MockSubjectBean?>) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The reference must hold a non-null subject before any click; otherwise each !! throws
        // NullPointerException.
        MockReportActivity.startByMock(
            v.context,
            mockSubjectRef.get()!!.categoryId,
            mockSubjectRef.get()!!.mockExamId,
            mockSubjectRef.get()!!.mockApplyId
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
