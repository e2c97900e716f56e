/*
 * Wraps the last_lesson object of a response into LastLesson, which keeps the lesson id, title,
 * duration and a start time.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

/**
 "last_lesson": {
 "camp_lesson": null,
 "duration": 30,
 "lesson_id": 125426,
 "title": "第4章 随堂测试",
 "video_play_url": "",
 "video_play_url_for_tablet": "",
 "watch_time": 2
 }
 */
public class LastLearnLesson {

    @SerializedName("last_lesson")
    public LastLesson lastLesson;

    public static class LastLesson {

        @SerializedName("lesson_id")
        public int lesson_id;

        @SerializedName("title")
        public String title;

        @SerializedName("duration")
        public int duration;

        /**
         * This is filled from latest_lesson_start_time, not from watch_time as in the sample
         * above, so a watch_time value is never read into it.
         */
        @SerializedName("latest_lesson_start_time")
        public long watchTime;
    }
}
