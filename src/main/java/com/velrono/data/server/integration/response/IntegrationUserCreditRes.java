/*
 * BaseRes wrapper whose data field holds the user's credit summary as a UserIntegration.
 */
package com.velrono.data.server.integration.response;

import com.velrono.data.server.integration.entity.UserIntegration;
import com.lorlanex.android.platform.server.BaseRes;

public class IntegrationUserCreditRes extends BaseRes {

    public UserIntegration data;

}
