/*
 * Response wrapper carrying a list of SubscribeExamInfo entries in data, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.SubscribeExamInfo;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class SubscribeExamInfoRes extends BaseRes {
    public List<SubscribeExamInfo> data;
}
