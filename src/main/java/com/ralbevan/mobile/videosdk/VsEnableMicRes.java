/*
 * Holds four long values and a list of VsMicSeat entries, and carries them across Android Parcels.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order: four
 * longs, then the list.
 */
package com.ralbevan.mobile.videosdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class VsEnableMicRes implements Parcelable {
    /**
     * Android looks up this public static field when unparceling, and its createFromParcel runs
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<VsEnableMicRes> CREATOR = creator();
    public final ArrayList<VsMicSeat> mMicSeats;
    public final long mOrderVersion;
    public final long mResCode;
    public final long mSeqId;
    public final long mSid;

    public VsEnableMicRes(long mSid, long mSeqId, long mResCode, long mOrderVersion, ArrayList<VsMicSeat> mMicSeats) {
        this.mSid = mSid;
        this.mSeqId = mSeqId;
        this.mResCode = mResCode;
        this.mOrderVersion = mOrderVersion;
        // Stores the caller's list reference itself, and getMicSeats returns that same reference,
        // so changes made to the list show through this object.
        this.mMicSeats = mMicSeats;
    }

    public long getSid() {
        return this.mSid;
    }

    public long getSeqId() {
        return this.mSeqId;
    }

    public long getResCode() {
        return this.mResCode;
    }

    public long getOrderVersion() {
        return this.mOrderVersion;
    }

    public ArrayList<VsMicSeat> getMicSeats() {
        return this.mMicSeats;
    }

    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VsEnableMicRes{mSid=");
        sb.append(this.mSid);
        sb.append(",mSeqId=");
        sb.append(this.mSeqId);
        sb.append(",mResCode=");
        sb.append(this.mResCode);
        sb.append(",mOrderVersion=");
        sb.append(this.mOrderVersion);
        sb.append(",mMicSeats=");
        sb.append(this.mMicSeats);
        sb.append("}");
        return sb.toString();
    }

    public VsEnableMicRes(Parcel parcel) {
        this.mSid = parcel.readLong();
        this.mSeqId = parcel.readLong();
        this.mResCode = parcel.readLong();
        this.mOrderVersion = parcel.readLong();
        // A fresh list is always built, so mMicSeats is non-null after unparceling even if a null
        // list was written.
        this.mMicSeats = new ArrayList<>();
        // Rebuilds each element through VsMicSeat's CREATOR, using this class's loader to resolve
        // the class name that writeList stored with each element.
        parcel.readList(this.mMicSeats, VsEnableMicRes.class.getClassLoader());
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.mSid);
        out.writeLong(this.mSeqId);
        out.writeLong(this.mResCode);
        out.writeLong(this.mOrderVersion);
        out.writeList(this.mMicSeats);
    }

    private static Parcelable.Creator<VsEnableMicRes> creator() {
        return new Parcelable.Creator<VsEnableMicRes>() {
            @Override // android.os.Parcelable.Creator
            public VsEnableMicRes createFromParcel(Parcel in) {
                return new VsEnableMicRes(in);
            }

            @Override // android.os.Parcelable.Creator
            public VsEnableMicRes[] newArray(int size) {
                return new VsEnableMicRes[size];
            }
        };
    }
}
