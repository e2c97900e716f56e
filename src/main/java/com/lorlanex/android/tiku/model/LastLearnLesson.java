package com.lorlanex.android.tiku.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *{
 "data": {
 "log": {
 "last_lesson": {
 "duration": 58,
 "latest_lesson_start_time": "0",
 "lesson_id": 12,
 "title": "第一课"
 }
 },
 "old": [
 {
 "duration": 58,
 "latest_lesson_start_time": "0",
 "lesson_id": 12,
 "title": "第一课"
 }
 ]
 },
 "status": 0
 }
 */
public class LastLearnLesson implements Serializable {

    @SerializedName("last_lesson")
    public LastLesson lastLesson;

    /**
     * Last lesson watched. latest_lesson_start_time comes as a string, and Gson turns numeric
     * strings into the long watchTime.
     */
    public static class LastLesson {

        /**
         * duration : 58
         * latest_lesson_start_time : "0"
         * lesson_id : 12
         * title : "第一课"
         */

        @SerializedName("duration")
        public int duration;
        @SerializedName("latest_lesson_start_time")
        public long watchTime;
        @SerializedName("lesson_id")
        public int lesson_id;
        @SerializedName("title")
        public String title;

        /**
         * 服务端纠错，此观看进度可能大于总时长
         */
        public long getWatchTime() {
            return watchTime > duration ? 0 : watchTime;
        }
    }
}
