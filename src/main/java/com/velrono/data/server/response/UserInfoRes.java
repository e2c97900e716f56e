/*
 * Response wrapper whose public data field holds a single UserInfo object.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.UserInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class UserInfoRes extends BaseRes {
    public UserInfo data;
}
