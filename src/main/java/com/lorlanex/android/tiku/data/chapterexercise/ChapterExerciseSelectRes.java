/*
 * Wraps a ChapterExerciseSelectBean as the data payload of a BaseRes response, and getData returns
 * whatever was last set, possibly null.
 */
package com.lorlanex.android.tiku.data.chapterexercise;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * 章节练习筛选api返回
 */
public class ChapterExerciseSelectRes extends BaseRes {

    private ChapterExerciseSelectBean data;

    public ChapterExerciseSelectBean getData() {
        return data;
    }

    public void setData(ChapterExerciseSelectBean data) {
        this.data = data;
    }
}
