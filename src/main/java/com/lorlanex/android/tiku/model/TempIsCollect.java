/*
 * Pairs a question id string with a collected flag; both fields stay public and mutable after
 * construction.
 */
package com.lorlanex.android.tiku.model;

public class TempIsCollect {
    public TempIsCollect(String question_id, boolean isCollect) {
        this.question_id = question_id;
        this.isCollect = isCollect;
    }

    public String question_id;
    public boolean isCollect;
}
