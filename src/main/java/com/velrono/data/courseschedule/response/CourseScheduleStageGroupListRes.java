package com.velrono.data.courseschedule.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.courseschedule.entity.StageGroupInfo;
import java.util.List;

/**
 * Stage groups of a course schedule.
 */
public class CourseScheduleStageGroupListRes extends BaseRes {
    private List<StageGroupInfo> data;

    public List<StageGroupInfo> getData() {
        // Returns the list as stored; null when it was never set.
        return data;
    }

    public void setData(List<StageGroupInfo> data) {
        this.data = data;
    }
}
