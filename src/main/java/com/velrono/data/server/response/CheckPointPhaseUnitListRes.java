/*
 * Response wrapper whose data is the list of all checkpoints in one phase.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CheckPointPhaseUnitList;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 获取单个阶段的所有考点
 */
public class CheckPointPhaseUnitListRes extends BaseRes {

    public List<CheckPointPhaseUnitList> data;
}
