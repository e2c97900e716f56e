/*
 * Serializable evaluation report record: conclusion text plus goods id, evaluator uid and answer
 * id, all ids held as longs. Per the field comment, type is 0 for all evaluations, 1 for before
 * class and 2 for after class. The setter accepts any int without checking that range.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;

public class CSProEvaluateReportBean implements Serializable {

    private String conclusion; //评估结论
    private long goodsId; //商品id
    private int type; //评估类型 0全部评估,1课前评估,2课后评估
    private long uid; //评估人uid
    private long userAnswerId; // 答案id

    public String getConclusion() {
        return conclusion;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public long getUserAnswerId() {
        return userAnswerId;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserAnswerId(long userAnswerId) {
        this.userAnswerId = userAnswerId;
    }
}
