/*
 * Holds a list of VsMicSeat entries together with a sid and a version number, and can be passed
 * through an Android Parcel. CREATOR rebuilds an instance with the Parcel constructor, which reads
 * the fields in the same order that writeToParcel writes them.
 */
package com.ralbevan.mobile.videosdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class VsMicSeats implements Parcelable {

    public static final Parcelable.Creator<VsMicSeats> CREATOR = new Parcelable.Creator<VsMicSeats>() {

        @Override
        public VsMicSeats createFromParcel(Parcel source) {
            return new VsMicSeats(source);
        }

        @Override
        public VsMicSeats[] newArray(int size) {
            return new VsMicSeats[size];
        }
    };

    /**
     * Keeps the given list itself rather than a copy, and getMicSeats returns that same list.
     * Changes made through either reference are therefore shared.
     */
    public VsMicSeats(long sid, long version, ArrayList<VsMicSeat> micSeats) {
        mSid = sid;
        mVersion = version;
        mMicSeats = micSeats;
    }

    public ArrayList<VsMicSeat> getMicSeats() {
        return mMicSeats;
    }

    public long getSid() {
        return mSid;
    }

    public long getVersion() {
        return mVersion;
    }

    @Override
    public String toString() {
        return "VsMicSeats{" +
                "mSid=" + mSid +
                ",mVersion=" + mVersion +
                ",mMicSeats=" + mMicSeats +
                "}";
    }

    public final ArrayList<VsMicSeat> mMicSeats;
    public final long mSid;
    public final long mVersion;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mSid);
        dest.writeLong(mVersion);
        dest.writeList(mMicSeats);
    }

    public VsMicSeats(Parcel in) {
        mSid = in.readLong();
        mVersion = in.readLong();
        mMicSeats = new ArrayList<VsMicSeat>();
        in.readList(mMicSeats, VsMicSeats.class.getClassLoader());
    }
}
