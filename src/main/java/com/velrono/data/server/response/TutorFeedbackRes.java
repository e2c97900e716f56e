/*
 * Response wrapper carrying one TutorStudentFeedback in data, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.TutorStudentFeedback;
import com.lorlanex.android.platform.server.BaseRes;

//班主任信息获取
public class TutorFeedbackRes extends BaseRes {
    public TutorStudentFeedback data;
}
