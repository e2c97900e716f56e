/*
 * Response wrapper holding the detail of a shared homework answer.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.HomeworkAnswerDetail;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 晒晒我的答案  返回实体
 */
public class HomeworkAnswerDetailRes extends BaseRes{
    public HomeworkAnswerDetail data;
}
