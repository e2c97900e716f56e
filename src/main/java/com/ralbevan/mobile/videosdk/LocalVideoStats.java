/*
 * Immutable snapshot of eight integer statistics for the locally sent video, the value passed to
 * OnLocalVideoStatsListener.onLocalVideoStats. Every field is public final and also exposed
 * through a getter, so values are fixed once constructed.
 */
package com.ralbevan.mobile.videosdk;

final public class LocalVideoStats {
    public final int mSentBitrate;
    public final int mSentFrameRate;
    public final int mEncoderOutputFrameRate;
    public final int mEncodedBitrate;
    public final int mEncodedFrameWidth;
    public final int mEncodedFrameHeight;
    public final int mTxPacketLossRate;
    public final int mCaptureFrameRate;

    /**
     * All eight parameters are plain ints in field order, so swapping two at a call site still
     * compiles; check the order when adding a field.
     */
    public LocalVideoStats(int sentBitrate, int sentFrameRate, int encoderOutputFrameRate, int encodedBitrate,
                           int encodedFrameWidth, int encodedFrameHeight, int txPacketLossRate, int captureFrameRate) {
        mSentBitrate = sentBitrate;
        mSentFrameRate = sentFrameRate;
        mEncoderOutputFrameRate = encoderOutputFrameRate;
        mEncodedBitrate = encodedBitrate;
        mEncodedFrameWidth = encodedFrameWidth;
        mEncodedFrameHeight = encodedFrameHeight;
        mTxPacketLossRate = txPacketLossRate;
        mCaptureFrameRate = captureFrameRate;
    }

    /**
     * Getters return the final fields directly; none of them derives or converts a value.
     */
    public int getCaptureFrameRate() {
        return mCaptureFrameRate;
    }

    public int getEncodedBitrate() {
        return mEncodedBitrate;
    }

    public int getEncodedFrameHeight() {
        return mEncodedFrameHeight;
    }

    public int getEncodedFrameWidth() {
        return mEncodedFrameWidth;
    }

    public int getEncoderOutputFrameRate() {
        return mEncoderOutputFrameRate;
    }

    public int getSentBitrate() {
        return mSentBitrate;
    }

    public int getSentFrameRate() {
        return mSentFrameRate;
    }

    public int getTxPacketLossRate() {
        return mTxPacketLossRate;
    }

    @Override
    public String toString() {
        // Renders as LocalVideoStats{mSentBitrate=800,mSentFrameRate=15,...,mCaptureFrameRate=30}
        // with commas and no spaces; field names are hard-coded, so a renamed field needs this
        // string updated too.
        return "LocalVideoStats{" +
                "mSentBitrate=" + mSentBitrate +
                ",mSentFrameRate=" + mSentFrameRate +
                ",mEncoderOutputFrameRate=" + mEncoderOutputFrameRate +
                ",mEncodedBitrate=" + mEncodedBitrate +
                ",mEncodedFrameWidth=" + mEncodedFrameWidth +
                ",mEncodedFrameHeight=" + mEncodedFrameHeight +
                ",mTxPacketLossRate=" + mTxPacketLossRate +
                ",mCaptureFrameRate=" + mCaptureFrameRate +
                '}';
    }
}
