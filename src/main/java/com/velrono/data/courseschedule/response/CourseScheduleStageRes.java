package com.velrono.data.courseschedule.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.courseschedule.entity.StageDetailInfo;

/**
 * Detail of one stage of a course schedule.
 */
public class CourseScheduleStageRes extends BaseRes {
    private StageDetailInfo data;

    public StageDetailInfo getData() {
        // Returns the stored stage detail, or null when none was set.
        return data;
    }

    public void setData(StageDetailInfo data) {
        this.data = data;
    }
}
