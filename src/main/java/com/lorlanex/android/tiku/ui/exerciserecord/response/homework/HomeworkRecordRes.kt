/*
 * Response type extending BaseRes whose "data" key carries a HomeworkRecordDataBean; that value is
 * nullable, so callers must check it before use.
 */
package com.lorlanex.android.tiku.ui.exerciserecord.response.homework

import androidx.annotation.Keep
import com.lorlanex.android.platform.server.BaseRes

@Keep
data class HomeworkRecordRes(
        @com.google.gson.annotations.SerializedName("data")
        val data: HomeworkRecordDataBean?
) : BaseRes()
