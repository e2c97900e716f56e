/*
 * Response whose data is a list of DBLesson entries.
 */
package com.velrono.data.server.response;

import com.velrono.data.db.entity.DBLesson;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 调用课时列表 相应的数据结构
 */
public class LessonListRes extends BaseRes {

    public List<DBLesson> data;
}
