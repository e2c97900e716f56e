/*
 * Wraps a lesson-list response whose data holds new and old DBLesson lists plus a last-learned
 * record. It offers helpers to join their ids and to test which list has entries.
 */
package com.lorlanex.android.tiku.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonAllListRes implements Serializable {


    /**
     * data : {"new":[{"free":1,"lesson_id":14486}],"old":[{"lesson_id":2701}]}
     * status : 0
     */


    public AllListData data;

    /**
     * Joins new lesson ids, then old ones, with commas and drops the last comma, so ids 14486 and
     * 2701 give "14486,2701". Returns null when data is null or both lists are empty.
     */
    public String getLessonIds() {
        StringBuilder sb = new StringBuilder();
        if (data == null) {
            return null;
        }
        List<DBLesson> lessons = new ArrayList<>();
        if (data.newLessons != null && data.newLessons.size() > 0) {
            lessons.addAll(data.newLessons);
        }
        if (data.oldLessons != null && data.oldLessons.size() > 0) {
            lessons.addAll(data.oldLessons);
        }
        if (lessons.size() > 0) {
            for (DBLesson l : lessons) {
                sb.append(l.getLesson_id()).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        } else {
            return null;
        }
    }

    public boolean hasNewLesson() {
        if (data != null && data.newLessons != null && data.newLessons.size() > 0) {
            return true;
        }
        return false;
    }

    public boolean hasOldLesson() {
        if (data != null && data.oldLessons != null && data.oldLessons.size() > 0) {
            return true;
        }
        return false;
    }


    public static class AllListData implements Serializable {
        /**
         * The JSON keys new, old and log map to these fields, since new is a Java keyword and
         * can't be a field name.
         */
        @SerializedName("new")
        public List<DBLesson> newLessons;
        @SerializedName("old")
        public List<DBLesson> oldLessons;
        @SerializedName("log")
        public LastLearnLesson lastLearnLesson;
    }


}
