/*
 * Holds one entry of the adviceCourseLinkList in PaperAdviceInfo: an id, adviceId, goodsGroupId
 * and name. Each is read and written through plain getters and setters with no checks.
 */
package com.lorlanex.android.tiku.data.homework;

public class AdviceCourseLinkListBean {

    private int id;
    private int adviceId;
    private int goodsGroupId;
    private String name;

    public int getAdviceId() {
        return adviceId;
    }

    public int getGoodsGroupId() {
        return goodsGroupId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAdviceId(int adviceId) {
        this.adviceId = adviceId;
    }

    public void setGoodsGroupId(int goodsGroupId) {
        this.goodsGroupId = goodsGroupId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
