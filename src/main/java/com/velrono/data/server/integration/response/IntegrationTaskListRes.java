/*
 * BaseRes wrapper whose data field holds the list of credit tasks shown to the user.
 */
package com.velrono.data.server.integration.response;

import com.velrono.data.server.integration.entity.IntegrationTask;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class IntegrationTaskListRes extends BaseRes {

    public List<IntegrationTask> data;

}
