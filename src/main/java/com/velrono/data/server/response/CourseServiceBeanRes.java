package com.velrono.data.server.response;

import com.velrono.data.server.entity.CourseServiceBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CourseServiceBeanRes extends BaseRes {
    /**
     * Holds the course service payload, and is null if absent.
     */
    public CourseServiceBean data;
}
