/*
 * Response wrapper that extends BaseRes; its data holds one UserPkReportInfo describing a single
 * PK match, and stays null until set.
 */
package com.lorlanex.android.tiku.data.brush;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.brush.entity.UserPkReportInfo;

/**
 * PK对战历史返回值
 */
public class UserPkReportRes extends BaseRes {
    private UserPkReportInfo data;

    public UserPkReportInfo getData() {
        return data;
    }

    public void setData(UserPkReportInfo data) {
        this.data = data;
    }
}
