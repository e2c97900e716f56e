/*
 * Holds the answer statistics for one question, read from JSON and marked @Keep.
 */
package com.lorlanex.android.tiku.data.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuestionAllStatisticDataBean(
    @SerializedName("answerNum") val answerNum: Int,
    @SerializedName("errorProneChoose") val errorProneChoose: String,
    @SerializedName("rightRate") val rightRate: Double,
    @SerializedName("questionId") val questionId: Long?
) {

    fun isValid(): Boolean {
        // Both values must be positive: 10 answers at rate 0.0 gives false.
        return rightRate > 0 && answerNum > 0
    }
}
