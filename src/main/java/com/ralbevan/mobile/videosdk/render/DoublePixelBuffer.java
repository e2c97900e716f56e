/*
 * Pairs two PixelBuffer slots so one can be filled while the other is read. The writer binds and
 * unbinds the slot at mIndex, swap marks that slot as written and flips mIndex, and readPixels
 * reads the opposite slot once and clears its flag. mLock serializes clear, bind, unbind, release,
 * readPixels and swap so that mIndex and mStatus change together; init, isInitialized and the size
 * getters run without it. init must create both slots before bind, swap or readPixels can succeed.
 */
package com.ralbevan.mobile.videosdk.render;

import java.util.concurrent.locks.ReentrantLock;

import sdk.host.core.log.Logger2;

public class DoublePixelBuffer {
    public static final String TAG = "DoublePixelBuffer";
    public PixelBuffer[] mPixelBuffer;
    /**
     * mStatus[i] becomes true once slot i has been written and swapped out, and stays true until
     * readPixels consumes it; clear and release reset both flags.
     */
    public boolean[] mStatus;
    /**
     * Slot the writer currently binds, always 0 or 1; readPixels uses the other slot.
     */
    public int mIndex;
    public ReentrantLock mLock;

    public DoublePixelBuffer() {
        mIndex = 0;
        mPixelBuffer = new PixelBuffer[2];
        mStatus = new boolean[2];
        mLock = new ReentrantLock();
    }

    /**
     * init builds both slots with the same size, so whichever slot is non-null answers; 0 means
     * neither slot exists.
     */
    public int getHeight() {
        if (mPixelBuffer[0] != null) {
            return mPixelBuffer[0].getHeight();
        } else if (mPixelBuffer[1] != null) {
            return mPixelBuffer[1].getHeight();
        } else {
            return 0;
        }
    }

    public int getWidth() {
        if (mPixelBuffer[0] != null) {
            return mPixelBuffer[0].getWidth();
        } else if (mPixelBuffer[1] != null) {
            return mPixelBuffer[1].getWidth();
        } else {
            return 0;
        }
    }

    public int getRowStride() {
        if (mPixelBuffer[0] != null) {
            return mPixelBuffer[0].getRowStride();
        } else if (mPixelBuffer[1] != null) {
            return mPixelBuffer[1].getRowStride();
        } else {
            return 0;
        }
    }

    /**
     * Keeps both PixelBuffers but drops written frames, so readPixels returns false until the next
     * swap.
     */
    public void clear() {
        mLock.lock();
        try {
            mIndex = 0;
            mStatus[1] = false;
            mStatus[0] = false;
        } finally {
            mLock.unlock();
        }
    }

    /**
     * Acts on the write slot; returns false when init has not run or release has cleared the slot.
     */
    public boolean bind() {
        mLock.lock();
        try {
            if (mPixelBuffer[mIndex] == null) {
                return false;
            }
            return mPixelBuffer[mIndex].bind();
        } finally {
            mLock.unlock();
        }
    }

    public boolean unbind() {
        mLock.lock();
        try {
            if (mPixelBuffer[mIndex] == null) {
                return false;
            }
            return mPixelBuffer[mIndex].unbind();
        } finally {
            mLock.unlock();
        }
    }

    public boolean isInitialized() {
        return mPixelBuffer[0] != null  &&  mPixelBuffer[0].isInitialized() &&
                mPixelBuffer[1] != null  &&  mPixelBuffer[1].isInitialized();
    }

    /**
     * Creates a new pair even if slots already exist, and does not take mLock.
     */
    public void init(final int width, final int height) {
        mPixelBuffer[0] = new PixelBuffer();
        mPixelBuffer[1] = new PixelBuffer();
        mPixelBuffer[0].init(width, height);
        mPixelBuffer[1].init(width, height);
    }

    /**
     * Runs under mLock, so a concurrent bind, swap or readPixels never sees a slot go null between
     * its check and its use.
     */
    public void release() {
        mLock.lock();
        try {
            if (mPixelBuffer[0] != null) {
                mPixelBuffer[0].release();
                mPixelBuffer[0] = null;
            }
            if (mPixelBuffer[1] != null) {
                mPixelBuffer[1].release();
                mPixelBuffer[1] = null;
            }
            mStatus[1] = false;
            mStatus[0] = false;
        } finally {
            mLock.unlock();
        }
    }

    public boolean readPixels(byte[] pixels) {
        mLock.lock();
        try {
            // For example, with mIndex 1 the writer is on slot 1 and this reads slot 0, the slot
            // the last swap finished.
            final int index = (mIndex + 1) % 2;
            if (mPixelBuffer[index] == null) {
                Logger2.e(TAG, "PixelBuffer unavailable");
                return false;
            }
            // Clearing the flag before reading delivers each written frame once; a second call
            // before the next swap reaches the warning below.
            if (mStatus[index]) {
                mStatus[index] = false;
                return mPixelBuffer[index].readPixels(pixels);
            }
            /*读取的速度快于写入的速度的时候, 可能出现*/
            Logger2.w(TAG, "PixelBuffer[" + index + "] already read");
            return false;
        } finally {
            mLock.unlock();
        }
    }

    public void swap() {
        mLock.lock();
        try {
            if (mPixelBuffer[mIndex] == null) {
                Logger2.e(TAG, "PixelBuffer unavailable");
                return;
            }
            // Example: while slot 0 is being written, swap sets mStatus[0] true and mIndex to 1,
            // so the next readPixels takes slot 0 while drawing moves on to slot 1.
            mStatus[mIndex] = true;
            mIndex = (mIndex == 0) ? 1 : 0;
        } finally {
            mLock.unlock();
        }
    }
}
