/*
 * Stores a category id with a creation time, both as nullable Long values. The one-argument
 * constructor leaves createTime null, and nothing here converts the time or checks either value.
 */
package com.lorlanex.android.tiku.storage.bean;

public class SelectExamRecord {
    private Long categoryId;
    private Long createTime;
    public SelectExamRecord(Long categoryId, Long createTime) {
        this.categoryId = categoryId;
        this.createTime = createTime;
    }
    public SelectExamRecord() {
    }
    public SelectExamRecord(Long categoryId) {
        this.categoryId = categoryId;
    }
    public Long getCategoryId() {
        return this.categoryId;
    }
    public Long getCreateTime() {
        return this.createTime;
    }
    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
