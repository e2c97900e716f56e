/*
 * Extends BaseRes with a nullable data that Gson leaves null when "data" is absent or null.
 */
package com.lorlanex.android.tiku.ui.exerciserecord.response.paper

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.lorlanex.android.platform.server.BaseRes

@Keep
data class PaperRecordRes(
    @SerializedName("data")
    val data: PaperRecordDataBean?
) : BaseRes()
