/*
 * Response carrying a list of the nested PhaseUnitTask entries from CheckPointPhaseUnitList.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CheckPointPhaseUnitList;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSUnitCheckPointListRes extends BaseRes {

    public List<CheckPointPhaseUnitList.PhaseUnitTask> data;

}
