/*
 * Describes one paper record entry that Gson builds from each element of the "list" array in
 * PaperRecordDataBean. It holds counts, timestamps, a score and the paper's identifiers.
 */
package com.lorlanex.android.tiku.ui.exerciserecord.response.paper

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PaperRecordDataListBean(
    @SerializedName("answerNum")
    val answerNum: Int,
    @SerializedName("appid")
    val appid: String,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("endTime")
    val endTime: Long,
    @SerializedName("from")
    val from: Int,
    @SerializedName("goodsId")
    val goodsId: Int,
    @SerializedName("hasConsolidation")
    val hasConsolidation: Int,
    @SerializedName("id")
    val id: Long,
    @SerializedName("isSubmit")
    val isSubmit: Int,
    @SerializedName("map_qid_rw")
    val mapQidRw: MapQidRw,
    @SerializedName("mclassId")
    val mclassId: Int,
    @SerializedName("num")
    val num: Int,
    @SerializedName("objId")
    val objId: Int,
    @SerializedName("objType")
    val objType: Int,
    @SerializedName("objTypes")
    val objTypes: List<Any>,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("paperId")
    val paperId: Int,
    @SerializedName("paperType")
    val paperType: Int,
    @SerializedName("platForm")
    val platForm: String,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("right_count")
    val rightCount: Int,
    @SerializedName("score")
    val score: Float,
    @SerializedName("source")
    val source: Int,
    @SerializedName("startTime")
    val startTime: Long,
    @SerializedName("state")
    val state: Int,
    @SerializedName("states")
    val states: List<Any>,
    @SerializedName("studyMethod")
    val studyMethod: Int,
    @SerializedName("uid")
    val uid: Int,
    @SerializedName("usetime")
    val usetime: Long,
    @SerializedName("wrong_count")
    val wrongCount: Int,
    @SerializedName("paperName")
    val paperName: String
)
