/*
 * Mutable holder for a report's figures: total and unfinished counts, a score, and correct and
 * wrong counts. getDoneCount is derived as wrong plus correct, so 7 correct and 3 wrong give 10,
 * whatever total and unFinish hold; nothing here keeps the counts consistent.
 */
package com.lorlanex.android.tiku.model.view;

public class ReportArc {
    private int total;
    private int unFinish;

    private float score;
    private int correct;
    private int wrong;

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnFinish(int unFinish) {
        this.unFinish = unFinish;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    public int getCorrect() {
        return correct;
    }

    public int getDoneCount() {
        return wrong + correct;
    }

    public float getScore() {
        return score;
    }

    public int getTotal() {
        return total;
    }

    public int getUnFinish() {
        return unFinish;
    }

    public int getWrong() {
        return wrong;
    }
}
