/*
 * Immutable seat refresh notice for a room, holding the room id, the seat order version and the
 * full MsMicSeat list. It is passed to OnMsMicSeatChangeListener.onMicSeatsUpdate and parcels two
 * longs followed by the list, which the Parcel constructor reads back in that order.
 */
package com.ralbevan.mobile.mediasdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 麦位信息刷新信息
 */
public final class MsMicSeats implements Parcelable {
    /**
     * 房间id
     */
    public final long mSid;
    /**
     * 麦位顺序版本号
     */
    public final long mVersion;
    /**
     * 麦位列表
     */
    public final ArrayList<MsMicSeat> mMicSeats;

    /**
     * Keeps the caller's list reference without copying it.
     */
    public MsMicSeats(long sid, long version,
                      ArrayList<MsMicSeat> micSeats) {
        mSid = sid;
        mVersion = version;
        mMicSeats = micSeats;
    }

    public ArrayList<MsMicSeat> getMicSeats() {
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
        StringBuilder sb = new StringBuilder();
        sb.append("MsMicSeats").append("{");
        sb.append("mSid=").append(mSid).append(",");
        sb.append("mVersion=").append(mVersion).append(",");
        sb.append("mMicSeats=").append(mMicSeats);
        sb.append("}");
        return sb.toString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order sid, version, list must match the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mSid);
        dest.writeLong(mVersion);
        dest.writeList(mMicSeats);
    }

    public static final Creator<MsMicSeats> CREATOR = new Creator<MsMicSeats>() {
        public MsMicSeats createFromParcel(Parcel source) {
            return new MsMicSeats(source);
        }

        public MsMicSeats[] newArray(int size) {
            return new MsMicSeats[size];
        }
    };

    public MsMicSeats(Parcel in) {
        mSid = in.readLong();
        mVersion = in.readLong();
        this.mMicSeats = new ArrayList<MsMicSeat>();
        // This class's loader lets readList rebuild each MsMicSeat element into the list, which
        // starts empty and is filled in place.
        ClassLoader cl = this.getClass().getClassLoader();
        in.readList(mMicSeats, cl);
    }
}
