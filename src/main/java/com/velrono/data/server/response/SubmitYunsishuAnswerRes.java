/*
 * Response wrapper whose data is one SubmitYunsishuAnswer, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * 提交答案后答案解析的api对象
 */

public class SubmitYunsishuAnswerRes extends BaseRes {
    public SubmitYunsishuAnswer data;
}
