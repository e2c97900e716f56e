/*
 * Immutable report of one RTMP stream's status: stream id, URL, a KMediaRtmpStreamState and a
 * KMediaRtmpStreamErrCode. It is the argument that
 * LiveTranscodingCallback.onLiveTranscodingStateChanged receives, and each getter returns its
 * field unchanged.
 */
package com.ralbevan.mobile.mediasdk;

public final class KAudioSdkRtmpStreamStateInfo {
    /** 串流id */
    public final long mSid;
    /** Rtmp串流地址 */
    public final String mRtmpUrl;
    /** 状态 */
    public final KMediaRtmpStreamState mState;
    /** 错误码 */
    public final KMediaRtmpStreamErrCode mErrCode;

    public KAudioSdkRtmpStreamStateInfo(long mSid,
            String mRtmpUrl, KMediaRtmpStreamState mState, KMediaRtmpStreamErrCode mErrCode) {
        this.mSid = mSid;
        this.mRtmpUrl = mRtmpUrl;
        this.mState = mState;
        this.mErrCode = mErrCode;
    }

    public KMediaRtmpStreamErrCode getErrCode() {
        return mErrCode;
    }

    public String getRtmpUrl() {
        return mRtmpUrl;
    }

    public long getSid() {
        return mSid;
    }

    public KMediaRtmpStreamState getState() {
        return mState;
    }

    @Override
    public String toString() {
        // The URL is printed in full, so logging this object writes out the whole stream address.
        return "KAudioSdkRtmpStreamStateInfo{" +
                "mSid=" + mSid +
                ",mRtmpUrl=" + mRtmpUrl +
                ",mState=" + mState +
                ",mErrCode=" + mErrCode +
                "}";
    }
}
