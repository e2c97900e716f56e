/*
 * Immutable result of a mic up/down request, holding the room id, request sequence id, result
 * code, seat order version and the resulting MsMicSeat list. It is the argument of
 * OnMsMicSeatChangeListener.onEnableMicRes and is Parcelable, so writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.ralbevan.mobile.mediasdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 上/下麦请求结果
 */
public final class MsEnableMicRes implements Parcelable {
    /**
     * 房间id
     */
    public final long mSid;
    /**
     * 请求序列号
     */
    public final long mSeqId;
    /**
     * 请求结果码
     */
    public final long mResCode;
    /**
     * 麦位顺序版本号
     */
    public final long mOrderVersion;
    /**
     * 麦位列表
     */
    public final ArrayList<MsMicSeat> mMicSeats;

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to micSeats show
     * up here and through getMicSeats.
     */
    public MsEnableMicRes(long sid, long seqId, long resCode, long orderVersion,
                          ArrayList<MsMicSeat> micSeats) {
        mSid = sid;
        mSeqId = seqId;
        mResCode = resCode;
        mOrderVersion = orderVersion;
        mMicSeats = micSeats;
    }

    public ArrayList<MsMicSeat> getMicSeats() {
        return mMicSeats;
    }

    public long getOrderVersion() {
        return mOrderVersion;
    }

    public long getResCode() {
        return mResCode;
    }

    public long getSeqId() {
        return mSeqId;
    }

    public long getSid() {
        return mSid;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MsEnableMicRes").append("{");
        sb.append("mSid=").append(mSid).append(",");
        sb.append("mSeqId=").append(mSeqId).append(",");
        sb.append("mResCode=").append(mResCode).append(",");
        sb.append("mOrderVersion=").append(mOrderVersion).append(",");
        sb.append("mMicSeats=").append(mMicSeats);
        sb.append("}");
        return sb.toString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: sid, seqId, resCode, orderVersion, then the seat list,
     * with writeList writing each MsMicSeat as a Parcelable.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mSid);
        dest.writeLong(mSeqId);
        dest.writeLong(mResCode);
        dest.writeLong(mOrderVersion);
        dest.writeList(mMicSeats);
    }

    public static final Creator<MsEnableMicRes> CREATOR = new Creator<MsEnableMicRes>() {
        public MsEnableMicRes createFromParcel(Parcel source) {
            return new MsEnableMicRes(source);
        }

        public MsEnableMicRes[] newArray(int size) {
            return new MsEnableMicRes[size];
        }
    };

    /**
     * Reads the four longs in the order writeToParcel wrote them; reading them in another order
     * would silently swap values.
     */
    public MsEnableMicRes(Parcel in) {
        mSid = in.readLong();
        mSeqId = in.readLong();
        mResCode = in.readLong();
        mOrderVersion = in.readLong();
        this.mMicSeats = new ArrayList<MsMicSeat>();
        // This class's loader is passed to readList so the MsMicSeat entries can be resolved and
        // rebuilt through MsMicSeat.CREATOR into the freshly created list.
        ClassLoader cl = this.getClass().getClassLoader();
        in.readList(mMicSeats, cl);
    }
}
