/*
 * Holds one challenge record: the user's and the opponent's correct counts and durations, an end
 * time, an id and a result code. It implements Visitable with a fixed type of 0.
 */
package com.lorlanex.android.tiku.data.brush.entity;

import com.lorlanex.android.platform.model.Visitable;

public class ChallengeRecordBean implements Visitable {
    private int correctNum;
    private int duration;
    private long endTime;
    private long id;
    private int opCorrectNum;
    private int opDuration;

    /**
     * 0未结束 1胜利 2失败 3平手
     */
    private int result;

    public int getCorrectNum() {
        return correctNum;
    }

    public int getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public int getOpCorrectNum() {
        return opCorrectNum;
    }

    public int getOpDuration() {
        return opDuration;
    }

    public int getResult() {
        return result;
    }

    /**
     * Only result code 1 counts as success; 0, 2 and 3 all return false, as does any other value.
     */
    public boolean isSuccessful() {
        return (result == 1);
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOpCorrectNum(int opCorrectNum) {
        this.opCorrectNum = opCorrectNum;
    }

    public void setOpDuration(int opDuration) {
        this.opDuration = opDuration;
    }

    public void setResult(int result) {
        this.result = result;
    }


    /**
     * Returns 0 for every instance, so all challenge records report the same Visitable type.
     */
    @Override
    public int type() {
        return 0;
    }
}
