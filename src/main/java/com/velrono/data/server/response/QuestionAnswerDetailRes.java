/*
 * Response whose data maps string keys to QuestionAnswerDetail values.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.QuestionAnswerDetail;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.HashMap;

/**
 * 试卷答题详情返回数据结构
 */
public class QuestionAnswerDetailRes extends BaseRes {

   public HashMap<String, QuestionAnswerDetail> data;

}
