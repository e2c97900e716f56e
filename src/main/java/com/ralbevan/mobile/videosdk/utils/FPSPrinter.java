/*
 * Measures frames per second for one tag. Each frame calls printFps, which counts frames and, once
 * more than 2000 ms have passed, computes the rate, logs it and starts a new window. The serialize
 * methods append the latest rate in two text formats.
 */
package com.ralbevan.mobile.videosdk.utils;

import android.os.SystemClock;

import sdk.host.core.log.Logger2;

public class FPSPrinter {

    public static final String TAG = "FPSPrinter";
    public static final long LOG_MS_INTERVAL = 2000;

    //----------------------------------------------------FPS log-----------------------------
    public String FpsTag;
    public FPSPrinter(String tag)
    {
        FpsTag = tag;
    }
    public int mPreviewFps = 0;

    public long mPrePreviewTS = 0;
    public long mTotalPreviewTS = 0;
    public long mPreviewFrameCount = 0;

    public boolean mStartPreview = false;

    /**
     * The first call only opens the window; later calls count frames until the interval passes.
     */
    public void printFps(){
        if (!mStartPreview){
            mStartPreview = true;
            mPreviewFrameCount = 1;
            mPrePreviewTS = SystemClock.elapsedRealtime();
        }else{
            ++mPreviewFrameCount;

            long curTS = SystemClock.elapsedRealtime();
            mTotalPreviewTS = curTS - mPrePreviewTS;
            if (mTotalPreviewTS > LOG_MS_INTERVAL) {

                // Integer rate: 61 frames over 2030 ms gives 61000 / 2030 = 30.
                mPreviewFps = (int)(mPreviewFrameCount * 1000 / mTotalPreviewTS);
                mPrePreviewTS = curTS;
                // The next window starts at 0, not 1 as after the very first call.
                mPreviewFrameCount = 0;
                Logger2.e(TAG, String.format("["+FpsTag+"] %d ", mPreviewFps));
            }
        }
    }

    public void serialize(StringBuilder sb) {
        sb.append(String.format("["+FpsTag+"] %d \n", mPreviewFps));
    }

    public void serialize2(StringBuilder sb) {
        sb.append(String.format(" "+FpsTag+"=%d ", mPreviewFps));
    }
}
