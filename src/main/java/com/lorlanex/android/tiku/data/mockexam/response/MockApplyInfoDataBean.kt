/*
 * Holds the ids of one mock exam application record; each field is bound by its serialized name to
 * a JSON key.
 */
package com.lorlanex.android.tiku.data.mockexam.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to zero, so a key missing from the JSON leaves that id at zero.
 */
data class MockApplyInfoDataBean (
    @SerializedName("mockCategoryId")
    val mockCategoryId: Int = 0,
    @SerializedName("mockExamId")
    val mockExamId: Int = 0,
    @SerializedName("secondCategory")
    val secondCategory: Int = 0,
    @SerializedName("uid")
    val uid: Long = 0,
    @SerializedName("userAnswerId")
    val userAnswerId: Long = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("categoryId")
    val categoryId: Int = 0
)
