/*
 * Response wrapper whose data is the list of recent course tasks shown on the home page.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CourseFrgRecentTask;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 首页课程最近任务
 */
public class CourseFrgRecentTaskRes extends BaseRes{
    public List<CourseFrgRecentTask> data;
}
