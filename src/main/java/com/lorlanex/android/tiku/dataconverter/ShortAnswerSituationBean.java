/*
 * Holds the scoring state of subjective questions on a paper: an index range, a count of unscored
 * items and a manual-scoring flag, all set from outside through setters. An index of -1 means
 * unset, and hasIndexRange is true only when neither end is -1. buildScoreHint picks one of two
 * prompt texts from the caller's flag.
 */
package com.lorlanex.android.tiku.dataconverter;

public class ShortAnswerSituationBean {
    private int firstIndex = -1; //开始索引
    private int unscoredCount = 0; //未评分的主观题数量
    private int lastIndex = -1;  //结束索引
    private boolean manualScoreRequired = true; //是否需要手动评分

    public int getLastIndex() {
        return lastIndex;
    }


    public void setManualScoreRequired(boolean manualScoreRequired) {
        this.manualScoreRequired = manualScoreRequired;
    }

    public int getUnscoredCount() {
        return unscoredCount;
    }

    public boolean hasIndexRange() {
        return firstIndex != -1 && lastIndex != -1;
    }

    public boolean isManualScoreRequired() {
        return manualScoreRequired;
    }

    public boolean hasMultipleUnscored() {
        return unscoredCount > 1;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public void setUnscoredCount(int unscoredCount) {
        this.unscoredCount = unscoredCount;
    }

    /**
     * The stored manualScoreRequired flag is not read here. When allSubjective is false, the
     * prompt embeds unscoredCount: 3 gives "您还有3个主观题未评分哦，要放弃他们么？".
     */
    public String buildScoreHint(boolean allSubjective) {
        if (allSubjective) {
            return "本试卷包含主观题，需您手动评分";
        } else {
            return "您还有" + unscoredCount + "个主观题未评分哦，要放弃他们么？";
        }
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

}
