/*
 * Carries one answered question from an exercise record, mapping the server's snake_case JSON keys
 * onto camelCase Kotlin properties for Gson.
 */
package com.lorlanex.android.tiku.ui.exerciserecord.response.paper

import androidx.annotation.Keep

/**
 * Because answer is typed List<Any>, Gson turns its elements into plain types: a JSON number such
 * as 3 arrives as the Double 3.0 and an object as a map, so callers must cast. isRight and
 * hasConsolidation are Int, so the JSON must send numbers there, and a JSON true would fail to
 * parse. Keys absent from the JSON leave Strings null and Ints 0.
 */
@Keep
data class AnswerDetail (

        @com.google.gson.annotations.SerializedName("answer")
        val answer: List<Any>,
        @com.google.gson.annotations.SerializedName("answer_str")
        val answerStr: String,
        @com.google.gson.annotations.SerializedName("comment")
        val comment: String,
        @com.google.gson.annotations.SerializedName("comment_time")
        val commentTime: String,
        @com.google.gson.annotations.SerializedName("file")
        val file: String,
        @com.google.gson.annotations.SerializedName("has_consolidation")
        val hasConsolidation: Int,
        @com.google.gson.annotations.SerializedName("id")
        val id: Int,
        @com.google.gson.annotations.SerializedName("is_right")
        val isRight: Int,
        @com.google.gson.annotations.SerializedName("mp3")
        val mp3: String,
        @com.google.gson.annotations.SerializedName("options_id")
        val optionsId: String,
        @com.google.gson.annotations.SerializedName("pic")
        val pic: String,
        @com.google.gson.annotations.SerializedName("question_id")
        val questionId: Int,
        @com.google.gson.annotations.SerializedName("score")
        val score: Int,
        @com.google.gson.annotations.SerializedName("sum_id")
        val sumId: Int,
        @com.google.gson.annotations.SerializedName("topic_id")
        val topicId: Int,
        @com.google.gson.annotations.SerializedName("tuid")
        val tuid: Int,
        @com.google.gson.annotations.SerializedName("uid")
        val uid: Int,
        @com.google.gson.annotations.SerializedName("user_answer_id")
        val userAnswerId: Int,
        @com.google.gson.annotations.SerializedName("user_answer_id_str")
        val userAnswerIdStr: String,
        @com.google.gson.annotations.SerializedName("user_homework_id")
        val userHomeworkId: Int,

)
