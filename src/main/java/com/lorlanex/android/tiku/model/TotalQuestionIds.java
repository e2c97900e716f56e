/*
 * Holds question ids and a total; Gson fills the ids from either JSON key.
 */
package com.lorlanex.android.tiku.model;

import com.google.gson.annotations.SerializedName;

public class TotalQuestionIds {
    /**
     * Gson accepts either question_ids or questionIds into this field.
     */
    @SerializedName(value = "question_ids" , alternate = "questionIds")
    public long[] question_ids;
    public int total;
}
