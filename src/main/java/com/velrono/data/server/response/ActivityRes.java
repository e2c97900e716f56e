/*
 * Response whose data field holds a single AppActivity.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.AppActivity;
import com.lorlanex.android.platform.server.BaseRes;

public class ActivityRes extends BaseRes {

    public AppActivity data;

}
