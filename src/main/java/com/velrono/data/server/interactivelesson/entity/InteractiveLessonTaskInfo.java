/*
 * Gson-mapped task within a lesson. It carries task, lesson, product and object ids, an obj_type
 * code, a title and an int from is_finished, parceled as six ints and one string in a fixed order.
 * equals treats two tasks as the same when their taskId values match, so list lookups find a task
 * by its id alone. The only constructor reads from a Parcel and is protected, so code outside the
 * package gets instances through CREATOR or reflection-based mapping.
 */
package com.velrono.data.server.interactivelesson.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InteractiveLessonTaskInfo implements Parcelable {

    public static final Creator<InteractiveLessonTaskInfo> CREATOR = new Creator<InteractiveLessonTaskInfo>() {
        @Override
        public InteractiveLessonTaskInfo createFromParcel(Parcel in) {
            return new InteractiveLessonTaskInfo(in);
        }

        @Override
        public InteractiveLessonTaskInfo[] newArray(int size) {
            return new InteractiveLessonTaskInfo[size];
        }
    };
    @SerializedName("task_id")
    private int taskId;

    private String title;

    @SerializedName("lesson_id")
    private int lessonId;

    @SerializedName("obj_type")
    private int objType;

    @SerializedName("obj_id")
    private int objId;

    @SerializedName("product_id")
    private int productId;

    /**
     * Kept as the raw int sent under is_finished and not converted to a boolean.
     */
    @SerializedName("is_finished")
    private int isFinished;


    /**
     * The field order here must match writeToParcel: taskId, title, lessonId, objType, objId,
     * productId, isFinished.
     */
    protected InteractiveLessonTaskInfo(Parcel in) {
        taskId = in.readInt();
        title = in.readString();
        lessonId = in.readInt();
        objType = in.readInt();
        objId = in.readInt();
        productId = in.readInt();
        isFinished = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only taskId is compared. For example, a task with taskId 12 and isFinished 1 equals a copy
     * with taskId 12 and isFinished 0, so List.indexOf given a fresh copy finds the existing
     * entry.
     */
    @Override
    public boolean equals(Object obj) {
        InteractiveLessonTaskInfo target = (InteractiveLessonTaskInfo) obj;
        return this.taskId == target.taskId;
    }


    public int getIsFinished() {
        return isFinished;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getObjId() {
        return objId;
    }

    public int getObjType() {
        return objType;
    }

    public int getProductId() {
        return productId;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskId);
        dest.writeString(title);
        dest.writeInt(lessonId);
        dest.writeInt(objType);
        dest.writeInt(objId);
        dest.writeInt(productId);
        dest.writeInt(isFinished);
    }
}
