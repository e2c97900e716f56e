/*
 * A batch of recent tasks: the lists entries plus an integer total.
 */
package com.velrono.data.server.response;

import java.util.List;

public class RecentTaskInfo {

    public List<RecentTask> lists;
    public int total;
}
