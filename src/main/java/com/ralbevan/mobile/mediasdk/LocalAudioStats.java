/*
 * Immutable pair of send-side audio figures, the sent bitrate and the transmit packet loss rate,
 * with plain getters and a toString.
 */
package com.ralbevan.mobile.mediasdk;

public final class LocalAudioStats {
    /** 码率 */
    public final int mSentBitrate;
    public final int mTxPacketLossRate;

    /**
     * Both parameters are ints, so only the order keeps them apart: bitrate first, then loss rate.
     */
    public LocalAudioStats(int mSentBitrate, int mTxPacketLossRate) {
        this.mSentBitrate = mSentBitrate;
        this.mTxPacketLossRate = mTxPacketLossRate;
    }

    public int getSentBitrate() {
        return mSentBitrate;
    }

    public int getTxPacketLossRate() {
        return mTxPacketLossRate;
    }

    @Override
    public String toString() {
        return "LocalAudioStats{" +
                "mSentBitrate=" + mSentBitrate +
                ",mTxPacketLossRate=" + mTxPacketLossRate +
                "}";
    }
}
