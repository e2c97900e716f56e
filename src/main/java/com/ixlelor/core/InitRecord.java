/*
 * Joins the two asynchronous pre-pay checks started by doFqlPay and records their outcomes and
 * timings for logging. Results use -1 for unknown, 0 for failed and 1 for passed, and times are
 * milliseconds since start(). Every write and check runs under mLock, so tryMarkPreDone and
 * isAntiAndFingerPassed see consistent flags across callback threads.
 */
package com.ixlelor.core;

import com.ixlelor.base.Logger2;

class InitRecord {
    private final Object mLock = new Object();
    private volatile int mAntiResult = -1;
    private volatile int mFingerResult = -1;
    /**
     * Never reset once true; each InitRecord serves one pay attempt.
     */
    private volatile boolean isPreDone = false;
    private volatile int mPreResult = -1;
    private volatile int mEndResult = -1;
    private volatile long mStartTime;
    private volatile long mAntiTime;
    private volatile long mFingerTime;
    private volatile long mPreTime;
    private volatile long mEndTime;

    InitRecord() {
    }

    /**
     * Must be called before the setters; otherwise the stored times are full epoch milliseconds
     * instead of elapsed ones.
     */
    InitRecord start() {
        mStartTime = System.currentTimeMillis();
        return this;
    }

    void setFingerResult(boolean newResult) {
        synchronized (mLock) {
            mFingerResult = newResult ? 1 : 0;
            mFingerTime = System.currentTimeMillis() - mStartTime;
        }
    }

    /**
     * Returns true to only one caller. The pre result is 1 only if both flags were 1 at that
     * moment; for example, anti 1 with finger still -1 gives 0.
     */
    boolean tryMarkPreDone() {
        synchronized (mLock) {
            if (!isPreDone) {
                isPreDone = true;
                mPreResult = mAntiResult == 1 && mFingerResult == 1 ? 1 : 0;
                mPreTime = System.currentTimeMillis() - mStartTime;
                return true;
            }
            return false;
        }
    }

    void logRecord() {
        Logger2.info(FqlPaySDK.TAG, toString());
    }

    @Override
    public String toString() {
        return "InitRecord{" +
                "mLock=" + mLock +
                ", mAntiResult=" + mAntiResult +
                ", mFingerResult=" + mFingerResult +
                ", isPreDone=" + isPreDone +
                ", mPreResult=" + mPreResult +
                ", mEndResult=" + mEndResult +
                ", mStartTime=" + mStartTime +
                ", mAntiTime=" + mAntiTime +
                ", mFingerTime=" + mFingerTime +
                ", mPreTime=" + mPreTime +
                ", mEndTime=" + mEndTime +
                '}';
    }

    void setAntiResult(boolean newResult) {
        synchronized (mLock) {
            mAntiResult = newResult ? 1 : 0;
            mAntiTime = System.currentTimeMillis() - mStartTime;
        }
    }

    boolean isAntiAndFingerPassed() {
        synchronized (mLock) {
            if (mAntiResult == 1 && mFingerResult == 1) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns this so the caller can chain logRecord.
     */
    InitRecord setEndResult(boolean newResult) {
        synchronized (mLock) {
            mEndResult = newResult ? 1 : 0;
            mEndTime = System.currentTimeMillis() - mStartTime;
            return this;
        }
    }
}
