/*
 * Response whose data is a two-level map with string keys, ending in integer values for calendar
 * task totals.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.Map;

/**
 * 首页 日历上的课程任务封装
 */
public class DayTotalTasksRes extends BaseRes{
    public Map<String,Map<String,Integer>> data;
}
