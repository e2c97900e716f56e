/*
 * Carries the channel-join timestamp in milliseconds, which
 * MediaCrossPlatformApi.preSetJoinChannelInfo passes to native code.
 */
package com.ralbevan.mobile.mediasdk;

public final class MediaChannelInfo {
    /** 进频道的时间戳 */
    public final long mJoinchannelMillisecond;

    public MediaChannelInfo(long mJoinchannelMillisecond) {
        this.mJoinchannelMillisecond = mJoinchannelMillisecond;
    }

    public long getJoinchannelMillisecond() {
        return mJoinchannelMillisecond;
    }

    @Override
    public String toString() {
        return "MediaChannelInfo{" +
                "mJoinchannelMillisecond=" + mJoinchannelMillisecond +
                "}";
    }
}
