package com.velrono.data.courseschedule.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.courseschedule.entity.ScheduleLessonVideoResource;

/**
 * Video resource (video ware) of a schedule lesson.
 */
public class ScheduleLessonVideoResourceRes extends BaseRes {
    private ScheduleLessonVideoResource data;

    public ScheduleLessonVideoResource getData() {
        // Returns the stored video resource, or null when none was set.
        return data;
    }

    public void setData(ScheduleLessonVideoResource data) {
        this.data = data;
    }
}
