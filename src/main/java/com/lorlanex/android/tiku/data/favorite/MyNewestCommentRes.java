/*
 * Response type whose data payload is a MyNewestBean holding the recent favorites and their total.
 */
package com.lorlanex.android.tiku.data.favorite;

import com.lorlanex.android.platform.server.BaseRes;

public class MyNewestCommentRes extends BaseRes {
    private MyNewestBean data;

    public MyNewestBean getData() {
        return data;
    }

    public void setData(MyNewestBean data) {
        this.data = data;
    }
}
