/*
 * Response wrapper whose data field carries one RecentTaskInfo, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

// 最近的一个任务
public class RecentTaskRes extends BaseRes {
    public RecentTaskInfo data;
}
