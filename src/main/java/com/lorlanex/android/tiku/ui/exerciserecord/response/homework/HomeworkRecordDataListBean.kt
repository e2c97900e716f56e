/*
 * Describes one homework record entry that Gson builds from a JSON object, with each property
 * bound to the JSON key of the same name.
 */
package com.lorlanex.android.tiku.ui.exerciserecord.response.homework

import androidx.annotation.Keep

/**
 * The class has no no-argument constructor, so Gson fills these properties by reflection. A
 * missing key leaves 0 in the numeric fields and null in homeworkName, despite its non-null type.
 * A JSON number outside Int range in boxId, id, num, randomType, rightCount or state makes parsing
 * fail.
 */
@Keep
data class HomeworkRecordDataListBean (
        @com.google.gson.annotations.SerializedName("boxId")
        val boxId: Int,
        @com.google.gson.annotations.SerializedName("createDate")
        val createDate: Long,
        @com.google.gson.annotations.SerializedName("homeworkId")
        val homeworkId: Long,
        @com.google.gson.annotations.SerializedName("homeworkName")
        val homeworkName: String,
        @com.google.gson.annotations.SerializedName("id")
        val id: Int,
        @com.google.gson.annotations.SerializedName("num")
        val num: Int,
        @com.google.gson.annotations.SerializedName("randomType")
        val randomType: Int,
        @com.google.gson.annotations.SerializedName("rightCount")
        val rightCount: Int,
        @com.google.gson.annotations.SerializedName("state")
        val state: Int,
        @com.google.gson.annotations.SerializedName("uid")
        val uid: Long,
        @com.google.gson.annotations.SerializedName("updateDate")
        val updateDate: Long,
        @com.google.gson.annotations.SerializedName("userHomeworkId")
        val userHomeworkId: Long,
)
