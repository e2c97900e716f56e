/*
 * Reports whether exam booking is open; unlike its siblings it does not extend BaseRes.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.ExamSubscriptionInfo;

/**
 * 获取考试的是否开启预约
 */

public class ExamSubscriptionInfoRes{

    public ExamSubscriptionInfo data;
}
