/*
 * Plain holder for a daily-exercise share. The constructor takes the correct and total counts, and
 * shareTime and shareContent are set later. shareTime stays 0 and shareContent null until their
 * setters run.
 */
package com.lorlanex.android.tiku.ui.dayexercise;

public class DayExerciseShareModel {
    private long shareTime;
    private int correctCount;
    private int totalCount;
    private String shareContent;

    /**
     * Stores the raw counts only; 8 right out of 10 is kept as 8 and 10, and no ratio is computed
     * here.
     */
    public DayExerciseShareModel(int correctCount, int totalCount) {
        this.correctCount = correctCount;
        this.totalCount = totalCount;
    }

    public long getShareTime() {
        return shareTime;
    }

    public void setShareTime(long shareTime) {
        this.shareTime = shareTime;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
