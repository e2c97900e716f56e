/*
 * Gson-mapped response that pairs one lesson with the tasks listed under the key task_list. The
 * holder itself does not implement Parcelable, while each InteractiveLessonTaskInfo entry in the
 * list does.
 */
package com.velrono.data.server.interactivelesson.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InteractiveLessonTaskListInfo {

    private InteractiveLessonInfo lesson;

    @SerializedName("task_list")
    private List<InteractiveLessonTaskInfo> taskList;

    public InteractiveLessonInfo getLesson() {
        return lesson;
    }

    public List<InteractiveLessonTaskInfo> getTaskList() {
        return taskList;
    }

    public void setLesson(InteractiveLessonInfo lesson) {
        this.lesson = lesson;
    }

    public void setTaskList(List<InteractiveLessonTaskInfo> taskList) {
        this.taskList = taskList;
    }
}
