/*
 * Holds one page of challenge records together with the paging numbers current, size and total
 * that arrive alongside the records list.
 */
package com.lorlanex.android.tiku.data.brush.entity;

import java.util.List;

public class ChallengeRecordInfo {
    private int current;
    /**
     * Stays null until setRecords is called, because no empty list is created here.
     */
    private List<ChallengeRecordBean> records;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public List<ChallengeRecordBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setRecords(List<ChallengeRecordBean> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
