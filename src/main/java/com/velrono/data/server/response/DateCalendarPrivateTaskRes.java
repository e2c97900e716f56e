/*
 * Response wrapper whose data is the list of course tasks placed on the home-page calendar.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.DateCalendarPrivateTask;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 首页 日历上的课程任务
 */
public class DateCalendarPrivateTaskRes extends BaseRes{

    public List<DateCalendarPrivateTask> data;

}
