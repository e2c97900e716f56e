/*
 * Plain holder for a lesson's playback record: lessonId, position and duration, each with a getter
 * and setter. position is an int while duration is a long.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class VideoRecord extends BaseEntity {

    private int lessonId;
    private int position;
    private long duration;

    public long getDuration() {
        return duration;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getPosition() {
        return position;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
