/*
 * Response wrapper that extends BaseRes and carries the user's PK statistics as one UserPkInfo in
 * data, null until set.
 */
package com.lorlanex.android.tiku.data.brush;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.brush.entity.UserPkInfo;

/**
 * 用户PK信息
 */
public class UserPkInfoRes extends BaseRes {
    private UserPkInfo data;

    public UserPkInfo getData() {
        return data;
    }

    public void setData(UserPkInfo data) {
        this.data = data;
    }
}
