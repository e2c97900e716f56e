/*
 * Immutable description of one mic seat: the user on it, the seat number, whether video and audio
 * are muted, a timestamp, free-form extra info and a channel name. Lists of these travel inside
 * MsMicSeats and MsEnableMicRes, which parcel them element by element through writeToParcel and
 * CREATOR. Both sides therefore depend on the write and read order below.
 */
package com.ralbevan.mobile.mediasdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 麦位信息
 */
public final class MsMicSeat implements Parcelable {
    /**
     * 用户id
     */
    public final long mUid;
    /**
     * 麦位序号
     */
    public final int mMicNum;
    /**
     * 视频流是否静音
     */
    public final boolean mVideoMuted;
    /**
     * 音频流是否静音
     */
    public final boolean mAudioMuted;
    /**
     * 时间戳
     */
    public final int mTimestamp;
    /**
     * 自定义信息
     */
    public final String mExtraInfo;
    /**
     * 频道名
     */
    public final String mChannelName;

    /**
     * Plain field assignment with no checks, so null strings are kept as null.
     */
    public MsMicSeat(long uid, int micNum, boolean videoMuted, boolean audioMuted, int timestamp,
                     String extraInfo, String channelName) {
        mUid = uid;
        mMicNum = micNum;
        mVideoMuted = videoMuted;
        mAudioMuted = audioMuted;
        mTimestamp = timestamp;
        mExtraInfo = extraInfo;
        mChannelName = channelName;
    }

    public boolean getAudioMuted() {
        return mAudioMuted;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public String getExtraInfo() {
        return mExtraInfo;
    }

    public int getMicNum() {
        return mMicNum;
    }

    public int getTimestamp() {
        return mTimestamp;
    }

    public long getUid() {
        return mUid;
    }

    public boolean getVideoMuted() {
        return mVideoMuted;
    }

    /**
     * Renders all seven fields in declaration order, for example
     * MsMicSeat{mUid=7,mMicNum=2,mVideoMuted=false,...}, and StringBuilder prints a null string as
     * the text null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MsMicSeat").append("{");
        sb.append("mUid=").append(mUid).append(",");
        sb.append("mMicNum=").append(mMicNum).append(",");
        sb.append("mVideoMuted=").append(mVideoMuted).append(",");
        sb.append("mAudioMuted=").append(mAudioMuted).append(",");
        sb.append("mTimestamp=").append(mTimestamp).append(",");
        sb.append("mExtraInfo=").append(mExtraInfo).append(",");
        sb.append("mChannelName=").append(mChannelName);
        sb.append("}");
        return sb.toString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wire order is uid, micNum, videoMuted, audioMuted, timestamp, extraInfo, channelName, and
     * the Parcel constructor must read the same types in the same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mUid);
        dest.writeInt(mMicNum);
        // Each boolean is stored as one byte: 1 for true, 0 for false.
        dest.writeByte((byte)(mVideoMuted ? 1 : 0));
        dest.writeByte((byte)(mAudioMuted ? 1 : 0));
        dest.writeInt(mTimestamp);
        dest.writeString(mExtraInfo);
        dest.writeString(mChannelName);
    }

    public static final Creator<MsMicSeat> CREATOR = new Creator<MsMicSeat>() {
        public MsMicSeat createFromParcel(Parcel source) {
            return new MsMicSeat(source);
        }

        public MsMicSeat[] newArray(int size) {
            return new MsMicSeat[size];
        }
    };

    public MsMicSeat(Parcel in) {
        mUid = in.readLong();
        mMicNum = in.readInt();
        // Any nonzero byte reads back as true, matching the 1/0 written by writeToParcel.
        mVideoMuted = in.readByte() != 0;
        mAudioMuted = in.readByte() != 0;
        mTimestamp = in.readInt();
        mExtraInfo = in.readString();
        mChannelName = in.readString();
    }
}
