/*
 * Exercise record response on this package's BaseRes, so isSuccessful can be checked before data
 * is read.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.model.ChapterExerciseRecord;

/**
 * 作业练习记录接口返回数据封装类
 */
public class HomeworkExerciseRecordRes extends BaseRes {

    private ChapterExerciseRecord data;


    public ChapterExerciseRecord getData() {
        return data;
    }

    public void setData(ChapterExerciseRecord data) {
        this.data = data;
    }
}
