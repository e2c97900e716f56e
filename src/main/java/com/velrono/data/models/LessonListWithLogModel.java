/*
 * Bundles lesson list groups with header course info, the last learned lesson, a progress count
 * and a licence id.
 */
package com.velrono.data.models;

import com.velrono.data.server.entity.LastLearnLesson;
import com.velrono.data.server.entity.LessonListHeaderCourseInfo;

import java.util.List;

public class LessonListWithLogModel {
    public List<LessonListModel> lessonListModels;
    public LessonListHeaderCourseInfo courseInfo;
    public LastLearnLesson.LastLesson lastLesson;
    public int progressCount;
    public int licenceId;
}
