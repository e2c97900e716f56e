package com.lorlanex.android.tiku.model;

import java.util.List;

/**
 * 一页章节练习记录
 */
public class ChapterExerciseRecord {
    /**
     * Sent separately, and nothing here keeps it equal to list.size().
     */
    public int total;
    /** 每条记录与刷题记录同形: homework_id, homework_name, num, right_count, update_date */
    public List<BrushRecordList.BrushRecordDay> list;
}
