/*
 * Response wrapper whose public data field holds a single UserFeature object.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.UserFeature;
import com.lorlanex.android.platform.server.BaseRes;

public class UserFeatureRes extends BaseRes {
    public UserFeature data;
}
