/*
 * Server entity for a private-school item, read from JSON by Gson through its SerializedName keys
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must walk the fields in the same order with matching types. CREATOR is the hook the platform
 * uses to rebuild instances from a Parcel.
 */
package com.velrono.data.server.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.base.BaseEntity;

import java.io.Serializable;

public class PrivateSchoolInfo extends BaseEntity implements Parcelable, Serializable {

    public boolean isChecked;

    @SerializedName("second_category")
    public int secondCategory;

    @SerializedName("start_time")
    public long startTime;

    @SerializedName("sign_status")
    public int signStatus;

    @SerializedName("classes")
    public String classes;

    @SerializedName("task_start_time")
    public long taskStartTime;

    @SerializedName("task_end_time")
    public long taskEndTime;

    @SerializedName("time")
    public long time;

    public PrivateSchoolInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: the Parcel constructor reads secondCategory, startTime,
        // signStatus, classes, the two task times, time and isChecked in exactly this sequence, so
        // adding or reordering a field means changing both methods together.
        dest.writeInt(this.secondCategory);
        dest.writeLong(this.startTime);
        dest.writeInt(this.signStatus);
        dest.writeString(this.classes);
        dest.writeLong(this.taskStartTime);
        dest.writeLong(this.taskEndTime);
        dest.writeLong(this.time);
        // The flag is stored as a single byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected PrivateSchoolInfo(Parcel in) {
        this.secondCategory = in.readInt();
        this.startTime = in.readLong();
        this.signStatus = in.readInt();
        this.classes = in.readString();
        this.taskStartTime = in.readLong();
        this.taskEndTime = in.readLong();
        this.time = in.readLong();
        this.isChecked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrivateSchoolInfo> CREATOR = new Creator<PrivateSchoolInfo>() {
        @Override
        public PrivateSchoolInfo createFromParcel(Parcel source) {
            return new PrivateSchoolInfo(source);
        }

        @Override
        public PrivateSchoolInfo[] newArray(int size) {
            return new PrivateSchoolInfo[size];
        }
    };
}
