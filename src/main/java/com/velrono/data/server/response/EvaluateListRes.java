/*
 * Response wrapper whose data is a list of evaluations.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.EvaluateBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class EvaluateListRes extends BaseRes {
    public List<EvaluateBean> data;
}
