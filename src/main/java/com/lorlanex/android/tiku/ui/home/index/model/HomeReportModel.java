/*
 * Carries a practice report for the home page: a title, done, correct and total counts, and a
 * score. The setters store values as given and nothing here checks that correctCount stays within
 * doneCount or doneCount within totalCount, so any such rule is the caller's to keep.
 */
package com.lorlanex.android.tiku.ui.home.index.model;

public class HomeReportModel {

    private String title;

    private int doneCount;

    private int correctCount;

    private int score;

    private int totalCount;

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
