/*
 * Carries an evaluation paper submission. Goods id, question total and paper id map to snake_case
 * JSON keys, and the answered questions are a list of Homework entries. uid and type have no
 * SerializedName, so Gson uses their field names as keys.
 */
package com.velrono.data.server.cspro.entity;

import com.velrono.data.server.entity.Homework;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CSProSubmitEvaluatePaperBean implements Serializable {

    @SerializedName("goods_id")
    private long goodsId;
    /**
     * Set separately from questionList; nothing here makes it equal the list size.
     */
    @SerializedName("question_total")
    private long questionTotal;
    @SerializedName("paper_id")
    private long paperId;
    @SerializedName("question_list")
    private List<Homework> questionList;
    private int uid;
    /**
     * The meaning of the type values is not defined in this class.
     */
    private int type;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getQuestionTotal() {
        return questionTotal;
    }

    public void setQuestionTotal(long questionTotal) {
        this.questionTotal = questionTotal;
    }

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public List<Homework> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<Homework> questionList) {
        this.questionList = questionList;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
