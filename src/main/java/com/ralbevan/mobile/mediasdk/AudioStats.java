/*
 * Immutable snapshot of audio statistics: total duration, bytes and bitrates sent and received,
 * last-mile delay, and send and receive packet loss rates. The constructor sets all eight values
 * once as public final ints, and each getter returns its field unchanged, so an instance never
 * changes after it is built.
 */
package com.ralbevan.mobile.mediasdk;

public final class AudioStats {
    /** 总时长 */
    public final int mTotalDuration;
    /** 发送字节 */
    public final int mTxAudioBytes;
    /** 接收字节 */
    public final int mRxAudioBytes;
    /** 发送码率 */
    public final int mTxAudioBitrate;
    /** 接收码率 */
    public final int mRxAudioBitrate;
    /** 最后一公里延时 */
    public final int mLastmileDelay;
    /** 发送丢包率 */
    public final int mTxPacketLossRate;
    /** 接收丢包率 */
    public final int mRxPacketLossRate;

    /**
     * All eight parameters are ints, so the argument order is the only thing that keeps them
     * apart. Swapping two of them, such as transmit and receive bytes, still compiles and silently
     * mislabels the stats.
     */
    public AudioStats(int mTotalDuration, int mTxAudioBytes,
            int mRxAudioBytes, int mTxAudioBitrate, int mRxAudioBitrate,
            int mLastmileDelay, int mTxPacketLossRate, int mRxPacketLossRate) {
        this.mTotalDuration = mTotalDuration;
        this.mTxAudioBytes = mTxAudioBytes;
        this.mRxAudioBytes = mRxAudioBytes;
        this.mTxAudioBitrate = mTxAudioBitrate;
        this.mRxAudioBitrate = mRxAudioBitrate;
        this.mLastmileDelay = mLastmileDelay;
        this.mTxPacketLossRate = mTxPacketLossRate;
        this.mRxPacketLossRate = mRxPacketLossRate;
    }

    public int getLastmileDelay() {
        return mLastmileDelay;
    }

    public int getRxAudioBitrate() {
        return mRxAudioBitrate;
    }

    public int getRxAudioBytes() {
        return mRxAudioBytes;
    }

    public int getRxPacketLossRate() {
        return mRxPacketLossRate;
    }

    public int getTotalDuration() {
        return mTotalDuration;
    }

    public int getTxAudioBitrate() {
        return mTxAudioBitrate;
    }

    public int getTxAudioBytes() {
        return mTxAudioBytes;
    }

    public int getTxPacketLossRate() {
        return mTxPacketLossRate;
    }

    @Override
    public String toString() {
        // Prints every field as name=value pairs joined by commas with no spaces, in declaration
        // order, wrapped in AudioStats{...}.
        return "AudioStats{" +
                "mTotalDuration=" + mTotalDuration +
                ",mTxAudioBytes=" + mTxAudioBytes +
                ",mRxAudioBytes=" + mRxAudioBytes +
                ",mTxAudioBitrate=" + mTxAudioBitrate +
                ",mRxAudioBitrate=" + mRxAudioBitrate +
                ",mLastmileDelay=" + mLastmileDelay +
                ",mTxPacketLossRate=" + mTxPacketLossRate +
                ",mRxPacketLossRate=" + mRxPacketLossRate +
                "}";
    }
}
