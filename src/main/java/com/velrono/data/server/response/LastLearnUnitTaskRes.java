/*
 * Response whose data holds a single LastLearnUnitTask object.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.LastLearnUnitTask;
import com.lorlanex.android.platform.server.BaseRes;

public class LastLearnUnitTaskRes extends BaseRes {

    public LastLearnUnitTask data;
}
