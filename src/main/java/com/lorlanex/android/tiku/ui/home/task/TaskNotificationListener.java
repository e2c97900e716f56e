/*
 * Callback with one method for a task being added and one for a task being removed.
 */
package com.lorlanex.android.tiku.ui.home.task;

/**
 * 用于接收任务运行状态变化
 */
public interface TaskNotificationListener {

    void onTaskAdded(ITask task);

    void onTaskRemoved(ITask task);
}
