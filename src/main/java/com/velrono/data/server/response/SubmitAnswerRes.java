/*
 * Response wrapper carrying a list of AnswerDetail entries in data, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.AnswerDetail;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class SubmitAnswerRes extends BaseRes {

    public List<AnswerDetail> data;
}
