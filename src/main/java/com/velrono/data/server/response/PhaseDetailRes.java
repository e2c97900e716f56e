/*
 * Response whose data is a list of PrivateSchoolTask entries.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.PrivateSchoolTask;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class PhaseDetailRes extends BaseRes {

    public List<PrivateSchoolTask>data;
}
