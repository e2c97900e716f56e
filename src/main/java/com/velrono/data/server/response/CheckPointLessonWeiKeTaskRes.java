/*
 * Response wrapper carrying a checkpoint's micro-lesson list together with its live-lesson data.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CheckPointLessonWeiKeTask;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 获取考点内的微课列表和直播课数据
 */
public class CheckPointLessonWeiKeTaskRes extends BaseRes{
    public CheckPointLessonWeiKeTask data;
}
