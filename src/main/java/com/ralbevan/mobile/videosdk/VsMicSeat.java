/*
 * Holds a long id, two ints, two boolean flags and two strings, and carries them across Android
 * Parcels, both alone and as an element of VsEnableMicRes's list. Constructor arguments, parcel
 * writes and parcel reads all follow the same field order. Any new field must be added at the same
 * position on both the write side and the read side.
 */
package com.ralbevan.mobile.videosdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class VsMicSeat implements Parcelable {
    /**
     * Needed for VsEnableMicRes.readList to rebuild its entries: Android finds this field on the
     * class recorded for each element.
     */
    public static final Parcelable.Creator<VsMicSeat> CREATOR = creator();
    public final boolean mAudioMuted;
    public final String mChannelName;
    public final String mExtraInfo;
    public final int mMicNum;
    public final int mTimestamp;
    public final long mUid;
    public final boolean mVideoMuted;

    public VsMicSeat(long mUid, int mMicNum, boolean mVideoMuted, boolean mAudioMuted, int mTimestamp, String mExtraInfo, String mChannelName) {
        this.mUid = mUid;
        this.mMicNum = mMicNum;
        this.mVideoMuted = mVideoMuted;
        this.mAudioMuted = mAudioMuted;
        this.mTimestamp = mTimestamp;
        this.mExtraInfo = mExtraInfo;
        this.mChannelName = mChannelName;
    }

    public long getUid() {
        return this.mUid;
    }

    public int getMicNum() {
        return this.mMicNum;
    }

    public boolean getVideoMuted() {
        return this.mVideoMuted;
    }

    public boolean getAudioMuted() {
        return this.mAudioMuted;
    }

    public int getTimestamp() {
        return this.mTimestamp;
    }

    public String getExtraInfo() {
        return this.mExtraInfo;
    }

    public String getChannelName() {
        return this.mChannelName;
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VsMicSeat{mUid=");
        sb.append(this.mUid);
        sb.append(",mMicNum=");
        sb.append(this.mMicNum);
        sb.append(",mVideoMuted=");
        sb.append(this.mVideoMuted);
        sb.append(",mAudioMuted=");
        sb.append(this.mAudioMuted);
        sb.append(",mTimestamp=");
        sb.append(this.mTimestamp);
        sb.append(",mExtraInfo=");
        sb.append(this.mExtraInfo);
        sb.append(",mChannelName=");
        sb.append(this.mChannelName);
        sb.append("}");
        return sb.toString();
    }

    public VsMicSeat(Parcel parcel) {
        this.mUid = parcel.readLong();
        this.mMicNum = parcel.readInt();
        // Any nonzero byte reads as true, though writeToParcel only ever writes 1 or 0.
        this.mVideoMuted = parcel.readByte() != 0;
        this.mAudioMuted = parcel.readByte() != 0;
        this.mTimestamp = parcel.readInt();
        // writeString and readString both carry null, so a null mExtraInfo or mChannelName comes
        // back as null.
        this.mExtraInfo = parcel.readString();
        this.mChannelName = parcel.readString();
    }

    /**
     * Writes long, int, byte, byte, int, string, string. The Parcel constructor must read in
     * exactly this order, or every later field is read from the wrong bytes.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.mUid);
        out.writeInt(this.mMicNum);
        // Each flag is written as one byte, 1 for true and 0 for false, to match the != 0 test on
        // read.
        out.writeByte(this.mVideoMuted ? (byte) 1 : 0);
        out.writeByte(this.mAudioMuted ? (byte) 1 : 0);
        out.writeInt(this.mTimestamp);
        out.writeString(this.mExtraInfo);
        out.writeString(this.mChannelName);
    }

    private static Parcelable.Creator<VsMicSeat> creator() {
        return new Parcelable.Creator<VsMicSeat>() {
            @Override // android.os.Parcelable.Creator
            public VsMicSeat createFromParcel(Parcel in) {
                return new VsMicSeat(in);
            }

            @Override // android.os.Parcelable.Creator
            public VsMicSeat[] newArray(int size) {
                return new VsMicSeat[size];
            }
        };
    }
}
