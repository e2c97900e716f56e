/*
 * One calendar day's private-task state: a status code read from status, and the day's time kept
 * as a String read from task_time.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.base.BaseEntity;

import java.io.Serializable;

public class DateCalendarPrivateTask extends BaseEntity implements Serializable {
    @SerializedName("status")
    public int taskDayStatus; // 任务日 -1-过去日无任务，0-过去日有任务，1-未来日无任务，2-未来日有任务

    @SerializedName("task_time")
    public String taskDayTime; // 时间戳

}
