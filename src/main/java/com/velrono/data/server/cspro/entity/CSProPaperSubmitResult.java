/*
 * Result of a paper submission read by Gson, with the user_answer_id and feedback JSON keys
 * filling the two public fields.
 */
package com.velrono.data.server.cspro.entity;

import com.google.gson.annotations.SerializedName;

public class CSProPaperSubmitResult {

    /**
     * 用户答案ID
     */
    @SerializedName("user_answer_id")
    public String userAnswerId;

    /**
     * 评测报告
     */
    @SerializedName("feedback")
    public CSProAssisitKetFeedback feedback;
}
