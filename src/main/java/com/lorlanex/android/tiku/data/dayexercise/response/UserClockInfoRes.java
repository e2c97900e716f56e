/*
 * Response type whose data is a list of UserClockInfo check-in records, and getData returns the
 * list as set, which can be null.
 */
package com.lorlanex.android.tiku.data.dayexercise.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.dayexercise.entity.UserClockInfo;

import java.util.List;

public class UserClockInfoRes extends BaseRes {

    private List<UserClockInfo> data;

    public List<UserClockInfo> getData() {
        return data;
    }

    public void setData(List<UserClockInfo> data) {
        this.data = data;
    }
}
