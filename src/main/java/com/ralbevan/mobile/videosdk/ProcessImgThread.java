/*
 * Runs a filter pass over planar YUV420 frames on a dedicated thread with its own EGL context. A
 * producer calls checkBufferSize, then setCurrentImg, which waits for the worker to go idle,
 * copies the planes, sets mFilled and signals mBufferLock. run wakes, rebuilds context and filter
 * after a size change, sets average luminance from the metering area, draws, then clears both
 * flags and signals mStartLock.
 */
package com.ralbevan.mobile.videosdk;

import android.graphics.Rect;
import android.os.SystemClock;

import androidx.core.math.MathUtils;

import com.ralbevan.mobile.video.proc.AEFilter;
import com.ralbevan.mobile.video.proc.GlOffScreenSurface;

import java.nio.IntBuffer;
import java.util.Arrays;

import sdk.host.core.log.Logger2;
import sdk.host.core.video.gl.EglCore;

public class ProcessImgThread extends Thread {
    public boolean mWorking = false;
    public boolean mFilled = false;
    public Object mStartLock = new Object();
    public Object mBufferLock = new Object();

    public IntBuffer mPreProcBuffer = null;
    public int mProcWidth;
    public int mProcHeight;

    public AEFilter mFilter = null;
    public GlOffScreenSurface surface;
    public byte[] mOutBuffer = null;
    public Rect mMeteringArea;

    public byte[] previewYData = null;
    public byte[] previewUData = null;
    public byte[] previewVData = null;
    public boolean mRunningThread = true;
    public EglCore eglCore;
    public boolean mResetContext = true;
    public boolean mResetBuffer = true;

    /**
     * Returns the geometric mean of luma inside meteringRect, whose coordinates span -1000..1000
     * across the frame; null means the whole frame.
     */
    public static double calcAvgLuma(Rect meteringRect, byte[] yData, int width, int height) {
        if (null == meteringRect) {
            meteringRect = new Rect(-1000, -1000, 1000, 1000);
        }

        // Each edge maps as size*(c+1000)/2000, so on 640x480 a rect (-500,-500,500,500) gives
        // columns 160..480 and rows 120..360.
        int roiTop = height * (meteringRect.top + 1000) / 2000;
        int roiBottom = height * (meteringRect.bottom + 1000) / 2000;
        int roiLeft = width * (meteringRect.left + 1000) / 2000;
        int roiRight = width * (meteringRect.right + 1000) / 2000;

        roiTop = MathUtils.clamp(roiTop, 0, height - 0);
        roiBottom = MathUtils.clamp(roiBottom, roiTop, height - 0);
        roiLeft = MathUtils.clamp(roiLeft, 0, width - 0);
        roiRight = MathUtils.clamp(roiRight, roiLeft, width - 0);

        final float SAMPLING_XY_STEP = 3;
        int sampleY;
        int sampleX;
        double sumLogLum = 0;
        for (sampleY = roiTop; sampleY < roiBottom; sampleY += SAMPLING_XY_STEP) {
            for (sampleX = roiLeft; sampleX < roiRight; sampleX += SAMPLING_XY_STEP) {
                // Adding 1e-5 keeps log finite for a zero luma byte.
                double lum = (yData[(sampleY) * width + sampleX] & 0xFF) + 1e-5f;
                sumLogLum += Math.log(lum);
            }
        }
        // Every third pixel each way was sampled, so scaling by 9 over the region area
        // approximates the per-pixel mean log; exp turns it back into luma.
        sumLogLum = sumLogLum * (SAMPLING_XY_STEP * SAMPLING_XY_STEP) /
                ((roiBottom - roiTop) * (roiRight - roiLeft));

        return Math.exp(sumLogLum);
    }

    /**
     * Blocks the worker until setCurrentImg fills a frame; the loop re-checks after spurious
     * wakeups and swallowed interrupts.
     */
    private void waitUntilFilled() {
        synchronized (mBufferLock) {
            while (!mFilled) {
                try {
                    Logger2.e("lockstat", "Waiting buffer filled " + SystemClock.uptimeMillis());
                    mBufferLock.wait();
                } catch (InterruptedException ignored) {
                }
            }
            // Setting mWorking before mBufferLock is released makes the next setCurrentImg wait in
            // waitUntilReady rather than overwrite planes being drawn.
            synchronized (mStartLock) {
                mWorking = true;
            }
        }
    }

    /**
     * A changed size sets both flags, so the next setCurrentImg reallocates the planes and the
     * next run pass rebuilds the EGL surface at the new size.
     */
    public void checkBufferSize(int width, int height) {
        if (width != mProcWidth || height != mProcHeight) {
            mResetBuffer = true;
            mResetContext = true;
            mProcWidth = width;
            mProcHeight = height;
        }
    }

    /**
     * Called from setCurrentImg under mBufferLock; returns once the worker clears mWorking.
     */
    public void waitUntilReady() {
        synchronized (mStartLock) {
            while (mWorking) {
                try {
                    Logger2.e("lockstat", "Waiting GPU Ready " + SystemClock.uptimeMillis());
                    mStartLock.wait();
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    @Override
    public void run() {
        while (mRunningThread) {
            waitUntilFilled();
            long time = 0;

            synchronized (mStartLock) {
                mWorking = true;
                time = SystemClock.uptimeMillis();
                Logger2.e("lockstat", "Set GPU Lock " + time);
            }

            // mResetContext starts true, so the first pass builds the context on the worker
            // thread, which does all drawing; older surface, context and filter are released
            // before replacement.
            if (mResetContext) {
                if (surface != null) {
                    surface.destroy();
                }
                if (eglCore != null) {
                    eglCore.release();
                }
                if (mFilter != null) {
                    mFilter.release();
                }
                eglCore = new EglCore(null, 0);
                mFilter = new AEFilter();
                surface = new GlOffScreenSurface(eglCore, mProcWidth, mProcHeight);
                surface.makeCurrent();
                surface.setFilter(mFilter);
                mResetContext = false;
            }

            float avgLum = (float) ProcessImgThread.calcAvgLuma(mMeteringArea, previewYData, mProcWidth, mProcHeight);
            // Luma bytes run 0..255, so a mean of 127.5 reaches the filter as 0.5.
            mFilter.setAverageLum(avgLum / 255.0f);

            long startTime = SystemClock.uptimeMillis();

            Logger2.e("lockstat", "Init time " + (startTime - time));

            surface.drawTexture(previewYData, previewUData, previewVData, mProcWidth, mProcHeight);

            long texTime = SystemClock.uptimeMillis();
            Logger2.e("lockstat", "Text time " + (texTime - startTime));

            surface.draw(mPreProcBuffer, mOutBuffer);

            Logger2.e("lockstat", "Draw time " + (SystemClock.uptimeMillis() - texTime));

            synchronized (mStartLock) {
                mWorking = false;
                mFilled = false;
                Logger2.e("lockstat", "Total Time " + (SystemClock.uptimeMillis() - time));
                Logger2.e("lockstat", "Set buffer Empty " + SystemClock.uptimeMillis());
                Logger2.e("lockstat", "Set GPU Ready " + SystemClock.uptimeMillis());
                mStartLock.notify();
            }
        }

    }

    /**
     * Returns the array handed to surface.draw, not a copy; setProcBuffer replaces it on a size
     * change.
     */
    public byte[] getPrevImg() {
        return mOutBuffer;
    }

    /**
     * img must hold w*h luma bytes then two quarter-size planes: 640x480 needs 307200 + 76800 +
     * 76800 = 460800 bytes.
     */
    public void setCurrentImg(byte[] img) {
        synchronized (mBufferLock) {
            waitUntilReady();
            // Reallocating only after waitUntilReady means the worker has finished its draw and is
            // not reading the old arrays.
            if (mResetBuffer) {
                setProcBuffer();
                mResetBuffer = false;
            }

            int ysize = mProcWidth * mProcHeight;
            int usize = ysize / 4;

            System.arraycopy(img, 0, previewYData, 0, ysize);
            System.arraycopy(img, ysize, previewVData, 0, usize);
            System.arraycopy(img, ysize + usize, previewUData, 0, usize);

            mFilled = true;

            Logger2.e("lockstat", "Set buffer filled " + SystemClock.uptimeMillis());

            mBufferLock.notify();
        }
    }

    public void setProcBuffer() {
        Logger2.e("preproc", "Set Proc Buffer");
        // Sizes come from mProcWidth and mProcHeight, set by checkBufferSize; the output is filled
        // with 128, a mid-gray YUV frame, before any draw.
        mPreProcBuffer = IntBuffer.allocate(mProcWidth * mProcHeight);

        previewYData = new byte[mProcWidth * mProcHeight];
        previewUData = new byte[mProcWidth * mProcHeight / 4];
        previewVData = new byte[mProcWidth * mProcHeight / 4];

        mOutBuffer = new byte[mProcWidth * mProcHeight * 3 / 2];
        Arrays.fill(mOutBuffer, (byte) 128);
    }

    public void destroy() {
        mFilter.release();
        surface.destroy();
        eglCore.release();
    }

    public void setmMeteringArea(Rect mMeteringArea) {
        this.mMeteringArea = mMeteringArea;
    }
}
