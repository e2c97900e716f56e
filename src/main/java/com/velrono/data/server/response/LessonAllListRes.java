/*
 * Maps a lesson-list response that splits lessons into new and old lists and adds a last-learned
 * log and a course header. getLessonIds joins the ids from both lists, new first, into one
 * comma-separated string. hasNewLesson and hasOldLesson report whether each list is non-empty. All
 * three helpers treat a null data, a null list and an empty list the same way.
 */
package com.velrono.data.server.response;

import com.velrono.data.db.entity.DBLesson;
import com.velrono.data.server.entity.LastLearnLesson;
import com.velrono.data.server.entity.LessonListHeaderCourseInfo;
import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.ArrayList;
import java.util.List;

public class LessonAllListRes extends BaseRes {

    public AllListData data;


    /**
     * Returns null rather than an empty string when data is null or both lists are null or empty.
     * Example: new ids 14 and 15 with old id 9 give "14,15,9".
     */
    public String getLessonIds() {
        StringBuilder sb = new StringBuilder();
        if (data == null) {
            return null;
        }
        List<DBLesson> tempList = new ArrayList<>();
        if (data.newLessons != null && data.newLessons.size() > 0) {
            tempList.addAll(data.newLessons);
        }
        if (data.oldLessons != null && data.oldLessons.size() > 0) {
            tempList.addAll(data.oldLessons);
        }
        if (tempList.size() > 0) {
            for (DBLesson lesson : tempList) {
                sb.append(lesson.getLesson_id()).append(",");
            }
            // The size check above ensures at least one id was appended, so there is always a
            // trailing comma here to remove.
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }
        return null;
    }

    public boolean hasNewLesson() {
        if (data != null) {
            if (data.newLessons != null && data.newLessons.size() > 0) {
                return true;
            }
        }
        return false;
    }

    public boolean hasOldLesson() {
        if (data != null) {
            if (data.oldLessons != null && data.oldLessons.size() > 0) {
                return true;
            }
        }
        return false;
    }

    public static class AllListData {
        /**
         * Gson reads the keys "new", "old", "log" and "course" into these fields.
         */
        @SerializedName("new")
        public List<DBLesson> newLessons;
        @SerializedName("old")
        public List<DBLesson> oldLessons;
        @SerializedName("log")
        public LastLearnLesson lastLearnLesson;
        @SerializedName("course")
        public LessonListHeaderCourseInfo course; // 套餐信息
    }
}
