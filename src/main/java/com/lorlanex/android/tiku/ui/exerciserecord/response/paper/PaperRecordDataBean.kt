/*
 * Gson fills dataList from the JSON "list" array and total from the "total" number.
 */
package com.lorlanex.android.tiku.ui.exerciserecord.response.paper

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PaperRecordDataBean(
    @SerializedName("list")
    val dataList: List<PaperRecordDataListBean>,
    @SerializedName("total")
    val total: Int
)
