/*
 * String codes for the four lesson kinds; they are plain strings, so compare them with equals
 * rather than ==.
 */
package com.velrono.data.courseschedule.entity;

public class LessonType {
    // 试卷
    public static final String PAPER = "test_paper";
    // 视频
    public static final String VIDEO_WARE = "video_ware";
    // 直播课
    public static final String LIVE = "live_lesson";
    // 直播回放
    public static final String LIVE_PLAYBACK = "live_playback";
}
