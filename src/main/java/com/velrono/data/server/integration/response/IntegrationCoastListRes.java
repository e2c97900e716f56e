/*
 * BaseRes wrapper whose data field holds a list of credit change records for the user.
 */
package com.velrono.data.server.integration.response;

import com.velrono.data.server.integration.entity.IntegrationCoastInfo;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class IntegrationCoastListRes extends BaseRes {

    public List<IntegrationCoastInfo> data;

}
