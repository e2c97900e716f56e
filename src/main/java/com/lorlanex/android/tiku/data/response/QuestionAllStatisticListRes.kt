/*
 * Extends BaseRes with the per-question statistics under the JSON key data, as a list that may be
 * null.
 */
package com.lorlanex.android.tiku.data.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lorlanex.android.platform.server.BaseRes

@Keep
data class QuestionAllStatisticListRes(
        @SerializedName("data")
        val dataBean: List<QuestionAllStatisticDataBean>?
) : BaseRes()
