/*
 * Holder pairing one stored lesson with lists of homework ids kept under string keys.
 */
package com.velrono.data.models;

import com.velrono.data.db.entity.DBLesson;

import java.util.List;
import java.util.Map;

public class LessonDetailModel {
    /**
     * 知识点
     */
    public DBLesson lesson;
    /**
     * 作业ID映射
     */
    public Map<String, List<Long>> homeworkIds;
}
