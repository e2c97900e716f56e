/*
 * Holds two counts for one chapter: how many questions passed a filter and how many the chapter
 * holds in total, each set and read directly.
 */
package com.lorlanex.android.tiku.data.chapterexercise;

public class ChapterExerciseSelectBean {

    /**
     * 筛选过的题目数量
     */
    private int filterNum;
    /**
     * 该章节总的题目数量
     */
    private int total;

    public int getFilterNum() {
        return filterNum;
    }

    public int getTotal() {
        return total;
    }

    public void setFilterNum(int filterNum) {
        this.filterNum = filterNum;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
