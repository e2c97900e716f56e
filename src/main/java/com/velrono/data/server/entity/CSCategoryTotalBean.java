/*
 * Describes one stage of a study system for a second-level category, with class name, overall and
 * task time windows, stage names and its list of categories, and can travel either as Serializable
 * or as Parcelable. The Parcelable path writes the scalar fields first and the category list last;
 * the nested CSCategoryBean parcels itself the same way, so the outer Parcel constructor rebuilds
 * the list through CSCategoryBean.CREATOR. The public no-argument constructor lets Gson and
 * callers create empty instances next to the protected Parcel constructor.
 */
package com.velrono.data.server.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 人开 | 新系统, 其他分类信息如分类信息,新系统id,阶段信息作为参数传入
 */
public class CSCategoryTotalBean extends BaseEntity implements Serializable, Parcelable {




    public int id;
    @SerializedName("second_category")
    public int secondCategory;          //分类id
    public String classes;              // 班级
    @SerializedName("start_time")
    public long startTime;              // 起始时间
    @SerializedName("end_time")
    public long endTime;                // 结束时间
    @SerializedName("task_start_time")
    public long taskStartTime;          // 全部任务起始时间
    @SerializedName("task_end_time")
    public long taskEndTime;             // 全部任务结束时间
    public String name;                 // 新系统阶段名称
    @SerializedName("short_name")
    public String shortName;            // 新系统阶段短名称


    public List<CSCategoryBean> category_list;

    /**
     * Local selection flag that is not parcelled, so an instance rebuilt from a Parcel always
     * starts with it false.
     */
    public boolean isChecked;

    public CSCategoryTotalBean() {

    }

    /**
     * Order here must match the Parcel constructor exactly: id, secondCategory, classes, the four
     * times, name, shortName, then the category list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.secondCategory);
        dest.writeString(this.classes);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.taskStartTime);
        dest.writeLong(this.taskEndTime);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        // For a null list writeTypedList writes a marker that makes createTypedArrayList return
        // null, so a null list survives the round trip.
        dest.writeTypedList(this.category_list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order as writeToParcel; isChecked is not read and stays false.
     */
    protected CSCategoryTotalBean(Parcel in) {
        this.id = in.readInt();
        this.secondCategory = in.readInt();
        this.classes = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.taskStartTime = in.readLong();
        this.taskEndTime = in.readLong();
        this.name = in.readString();
        this.shortName = in.readString();
        // Rebuilds each element through CSCategoryBean.CREATOR, so the element's own write and
        // read order must agree as well.
        this.category_list = in.createTypedArrayList(CSCategoryBean.CREATOR);
    }

    public static final Creator<CSCategoryTotalBean> CREATOR = new Creator<CSCategoryTotalBean>() {
        @Override
        public CSCategoryTotalBean createFromParcel(Parcel source) {
            return new CSCategoryTotalBean(source);
        }

        @Override
        public CSCategoryTotalBean[] newArray(int size) {
            return new CSCategoryTotalBean[size];
        }
    };

    /**
     * One category within the stage, Serializable and Parcelable like its parent, with its six
     * fields parcelled in declaration order.
     */
    public static class CSCategoryBean implements Serializable ,Parcelable{

        public int id;

        public String name;

        @SerializedName("category_id")
        public int categoryId;

        @SerializedName("start_time")
        public long startTime;

        @SerializedName("end_time")
        public long endTime;

        @SerializedName("short_name")
        public String shortName;

        public CSCategoryBean() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.categoryId);
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
            dest.writeString(this.shortName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the element's writeToParcel: id, name, categoryId, startTime, endTime,
         * shortName.
         */
        protected CSCategoryBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.categoryId = in.readInt();
            this.startTime = in.readLong();
            this.endTime = in.readLong();
            this.shortName = in.readString();
        }

        public static final Creator<CSCategoryBean> CREATOR = new Creator<CSCategoryBean>() {
            @Override
            public CSCategoryBean createFromParcel(Parcel source) {
                return new CSCategoryBean(source);
            }

            @Override
            public CSCategoryBean[] newArray(int size) {
                return new CSCategoryBean[size];
            }
        };

    }
}
