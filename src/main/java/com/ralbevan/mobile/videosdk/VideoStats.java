/*
 * Carries one snapshot of video send and receive statistics as fifteen immutable int fields. The
 * constructor fills them once, and they are read through getters or toString. The fields are
 * declared alphabetically, but the constructor and toString share a different order, and that
 * positional order is what every caller must match.
 */
package com.ralbevan.mobile.videosdk;

public final class VideoStats {
    public final int mCaptureFrameRate;
    public final int mEncodedBitrate;
    public final int mEncodedFrameHeight;
    public final int mEncodedFrameWidth;
    public final int mEncoderOutputFrameRate;
    public final int mLastmileDelay;
    public final int mRxPacketLossRate;
    public final int mRxVideoBitrate;
    /**
     * The byte counts are held as int, so a count can go no higher than 2,147,483,647.
     */
    public final int mRxVideoBytes;
    public final int mSentBitrate;
    public final int mSentFrameRate;
    public final int mTotalDuration;
    public final int mTxPacketLossRate;
    public final int mTxVideoBitrate;
    public final int mTxVideoBytes;

    /**
     * All fifteen parameters are int, so two arguments passed in swapped positions still compile
     * and are stored under the wrong names. The order is sentBitrate, sentFrameRate,
     * encoderOutputFrameRate, encodedBitrate, width, height, txPacketLossRate, captureFrameRate,
     * totalDuration, txBytes, rxBytes, txBitrate, rxBitrate, lastmileDelay, rxPacketLossRate.
     */
    public VideoStats(int mSentBitrate, int mSentFrameRate, int mEncoderOutputFrameRate, int mEncodedBitrate, int mEncodedFrameWidth, int mEncodedFrameHeight, int mTxPacketLossRate, int mCaptureFrameRate, int mTotalDuration, int mTxVideoBytes, int mRxVideoBytes, int mTxVideoBitrate, int mRxVideoBitrate, int mLastmileDelay, int mRxPacketLossRate) {
        this.mSentBitrate = mSentBitrate;
        this.mSentFrameRate = mSentFrameRate;
        this.mEncoderOutputFrameRate = mEncoderOutputFrameRate;
        this.mEncodedBitrate = mEncodedBitrate;
        this.mEncodedFrameWidth = mEncodedFrameWidth;
        this.mEncodedFrameHeight = mEncodedFrameHeight;
        this.mTxPacketLossRate = mTxPacketLossRate;
        this.mCaptureFrameRate = mCaptureFrameRate;
        this.mTotalDuration = mTotalDuration;
        this.mTxVideoBytes = mTxVideoBytes;
        this.mRxVideoBytes = mRxVideoBytes;
        this.mTxVideoBitrate = mTxVideoBitrate;
        this.mRxVideoBitrate = mRxVideoBitrate;
        this.mLastmileDelay = mLastmileDelay;
        this.mRxPacketLossRate = mRxPacketLossRate;
    }

    /**
     * The fields are public final, so each getter returns exactly what reading the field gives; no
     * getter derives a value.
     */
    public int getSentBitrate() {
        return this.mSentBitrate;
    }

    public int getSentFrameRate() {
        return this.mSentFrameRate;
    }

    public int getEncoderOutputFrameRate() {
        return this.mEncoderOutputFrameRate;
    }

    public int getEncodedBitrate() {
        return this.mEncodedBitrate;
    }

    public int getEncodedFrameWidth() {
        return this.mEncodedFrameWidth;
    }

    public int getEncodedFrameHeight() {
        return this.mEncodedFrameHeight;
    }

    public int getCaptureFrameRate() {
        return this.mCaptureFrameRate;
    }

    public int getTxPacketLossRate() {
        return this.mTxPacketLossRate;
    }

    public int getTotalDuration() {
        return this.mTotalDuration;
    }

    public int getTxVideoBytes() {
        return this.mTxVideoBytes;
    }

    public int getRxVideoBytes() {
        return this.mRxVideoBytes;
    }

    public int getTxVideoBitrate() {
        return this.mTxVideoBitrate;
    }

    public int getRxVideoBitrate() {
        return this.mRxVideoBitrate;
    }

    public int getLastmileDelay() {
        return this.mLastmileDelay;
    }

    public int getRxPacketLossRate() {
        return this.mRxPacketLossRate;
    }

    /**
     * Prints the fields in constructor order with no spaces, e.g.
     * VideoStats{mSentBitrate=800,mSentFrameRate=15,...}.
     */
    public String toString() {
        return "VideoStats{mSentBitrate=" + this.mSentBitrate + ",mSentFrameRate=" + this.mSentFrameRate + ",mEncoderOutputFrameRate=" + this.mEncoderOutputFrameRate + ",mEncodedBitrate=" + this.mEncodedBitrate + ",mEncodedFrameWidth=" + this.mEncodedFrameWidth + ",mEncodedFrameHeight=" + this.mEncodedFrameHeight + ",mTxPacketLossRate=" + this.mTxPacketLossRate + ",mCaptureFrameRate=" + this.mCaptureFrameRate + ",mTotalDuration=" + this.mTotalDuration + ",mTxVideoBytes=" + this.mTxVideoBytes + ",mRxVideoBytes=" + this.mRxVideoBytes + ",mTxVideoBitrate=" + this.mTxVideoBitrate + ",mRxVideoBitrate=" + this.mRxVideoBitrate + ",mLastmileDelay=" + this.mLastmileDelay + ",mRxPacketLossRate=" + this.mRxPacketLossRate + "}";
    }
}
