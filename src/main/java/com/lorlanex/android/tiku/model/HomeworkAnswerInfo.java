/*
 * Holds summary data for one answering attempt, made up of score, timing, answer count, state and
 * ids, and carries it across Android Parcels. writeToParcel and the Parcel constructor must keep
 * the same field order. start_time and end_time are reached only through their getters and
 * setters.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeworkAnswerInfo implements Parcelable {


    public float score;
    public long uid;
    public long obj_id;
    public int obj_type;
    public int usetime;
    public int answer_num;
    private long start_time;
    private long end_time;
    public int state;
    public long id;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Falls back to start_time when end_time is 0 or negative, so with start_time 1000 and
     * end_time 0 it returns 1000 and an unset end reads as the start.
     */
    public long getEnd_time() {
        return end_time > 0 ? end_time : start_time;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(obj_id);
        dest.writeInt(obj_type);
        dest.writeFloat(score);
        dest.writeInt(usetime);
        dest.writeInt(answer_num);
        // The raw fields are written here rather than getEnd_time, so a zero end_time stays zero
        // after the round trip.
        dest.writeLong(start_time);
        dest.writeLong(end_time);
        dest.writeInt(state);
        dest.writeLong(id);
    }

    public HomeworkAnswerInfo() {
    }

    protected HomeworkAnswerInfo(Parcel in) {
        this.uid = in.readLong();
        this.obj_id = in.readLong();
        this.obj_type = in.readInt();
        this.score = in.readFloat();
        this.usetime = in.readInt();
        this.answer_num = in.readInt();
        this.start_time = in.readLong();
        this.end_time = in.readLong();
        this.state = in.readInt();
        this.id = in.readLong();
    }

    public static final Creator<HomeworkAnswerInfo> CREATOR = new Creator<HomeworkAnswerInfo>() {
        @Override
        public HomeworkAnswerInfo createFromParcel(Parcel source) {
            return new HomeworkAnswerInfo(source);
        }

        @Override
        public HomeworkAnswerInfo[] newArray(int size) {
            return new HomeworkAnswerInfo[size];
        }
    };
}
