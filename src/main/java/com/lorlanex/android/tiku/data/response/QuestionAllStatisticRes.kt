/*
 * Extends BaseRes with the statistics of a single question under the JSON key data, declared
 * non-null.
 */
package com.lorlanex.android.tiku.data.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lorlanex.android.platform.server.BaseRes

@Keep
data class QuestionAllStatisticRes(
        @SerializedName("data")
        val dataBean: QuestionAllStatisticDataBean
) : BaseRes()
