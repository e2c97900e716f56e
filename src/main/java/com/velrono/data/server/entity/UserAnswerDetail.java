/*
 * A question id with its answer details. answer_detail matches its JSON key directly, so it needs
 * no SerializedName.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserAnswerDetail implements Serializable {
    @SerializedName("question_id")
    public long questionId;
    public ArrayList<AnswerDetail> answer_detail;
}
