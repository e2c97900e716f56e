/*
 * Carries one stage's group ID and name, stage ID and name, and unlock time between components as
 * a Parcelable. writeToParcel and the protected Parcel constructor handle the same five fields in
 * the same order. CREATOR connects that constructor to Android's unparceling.
 */
package com.velrono.data.courseschedule.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IntentStage implements Parcelable {
    private int stageGroupId;
    private String stageGroupName;
    private int stageId;
    private String stageName;
    /**
     * Held as a long and passed through writeLong and readLong with no conversion.
     */
    private long unlockTime;

    public IntentStage() {
    }

    public int getStageGroupId() {
        return stageGroupId;
    }

    public String getStageGroupName() {
        return stageGroupName;
    }

    public int getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public long getUnlockTime() {
        return unlockTime;
    }

    public void setStageGroupId(int stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public void setStageGroupName(String stageGroupName) {
        this.stageGroupName = stageGroupName;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setUnlockTime(long unlockTime) {
        this.unlockTime = unlockTime;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes int, string, int, string, long. The Parcel constructor must read in exactly this
        // sequence, so any new field goes at the same position in both methods.
        dest.writeInt(stageGroupId);
        dest.writeString(stageGroupName);
        dest.writeInt(stageId);
        dest.writeString(stageName);
        dest.writeLong(unlockTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected IntentStage(Parcel in) {
        // Each read must match the type written at the same position in writeToParcel.
        stageGroupId = in.readInt();
        stageGroupName = in.readString();
        stageId = in.readInt();
        stageName = in.readString();
        unlockTime = in.readLong();
    }

    /**
     * Android uses this field to rebuild instances from a Parcel and to create arrays of null
     * entries.
     */
    public static final Creator<IntentStage> CREATOR = new Creator<IntentStage>() {
        @Override
        public IntentStage createFromParcel(Parcel in) {
            return new IntentStage(in);
        }

        @Override
        public IntentStage[] newArray(int size) {
            return new IntentStage[size];
        }
    };
}
