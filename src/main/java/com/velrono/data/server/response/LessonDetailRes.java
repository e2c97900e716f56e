/*
 * Response whose data is one DBLesson holding a lesson's details.
 */
package com.velrono.data.server.response;

import com.velrono.data.db.entity.DBLesson;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 调用课时详情 相应的数据结构
 */
public class LessonDetailRes extends BaseRes {

    public DBLesson data;
}
