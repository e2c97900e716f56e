/*
 * Carries one entrance assessment paper as Gson reads it from the server, and
 * EntranceAssessmentPaperRes returns it as its data. Fields with @SerializedName take snake_case
 * JSON keys, and the rest take their Java field names as keys. The accessors only read and write
 * fields, and nothing ties questionTotal to the size of questionList.
 */
package com.lorlanex.android.tiku.data.assessment.entity;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.tiku.model.PaperUserAnswer;
import com.lorlanex.android.tiku.model.Question;

import java.util.List;

public class EntranceAssessmentPaper {

    public static class Group {
    }

    @SerializedName("goods_id")
    private long goodsId;

    @SerializedName("paper_id")
    private long paperId;

    @SerializedName("question_total")
    private long questionTotal;


    private int uid;
    private int type;

    public long getGoodsId() {
        return goodsId;
    }

    public long getPaperId() {
        return paperId;
    }

    public PaperUserAnswer getPaperUserAnswer() {
        return paperUserAnswer;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    public long getQuestionTotal() {
        return questionTotal;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setPaperUserAnswer(PaperUserAnswer paperUserAnswer) {
        this.paperUserAnswer = paperUserAnswer;
    }

    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
    }

    public void setQuestionTotal(long questionTotal) {
        this.questionTotal = questionTotal;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * This is declared below the accessors but is still a field Gson fills, from the key
     * paperUserAnswer.
     */
    private PaperUserAnswer paperUserAnswer;
    @SerializedName("question_list")
    private List<Question> questionList;
}
