/*
 * Extends BaseRes with the application record under the JSON key data, which stays null when that
 * key is absent.
 */
package com.lorlanex.android.tiku.data.mockexam.response

import com.google.gson.annotations.SerializedName
import com.lorlanex.android.platform.server.BaseRes

data class MockApplyInfoRes (
    @SerializedName("data")
    val mockApplyInfoDataBean: MockApplyInfoDataBean?
) : BaseRes()
