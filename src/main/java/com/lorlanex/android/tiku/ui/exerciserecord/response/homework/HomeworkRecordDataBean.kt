/*
 * Gson target holding the homework record entries read from "list" and the integer read from
 * "total".
 */
package com.lorlanex.android.tiku.ui.exerciserecord.response.homework

import androidx.annotation.Keep

@Keep
data class HomeworkRecordDataBean (

        @com.google.gson.annotations.SerializedName("list")
        val dataList: List<HomeworkRecordDataListBean>,
        @com.google.gson.annotations.SerializedName("total")
        val total: Int,

)
