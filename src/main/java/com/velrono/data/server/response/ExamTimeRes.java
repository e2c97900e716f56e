/*
 * Response wrapper whose data field holds the exam time.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.ExamTime;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 获取考试时间
 */
public class ExamTimeRes extends BaseRes{
    public ExamTime data;
}
