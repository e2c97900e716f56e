/*
 * Reads the current framebuffer back into a Java byte array through one OpenGL ES 3.0 pixel pack
 * buffer. init allocates a buffer sized from width and height. bind then reads the framebuffer
 * into it through PixelBufferUtil.readPixels, readPixels copies the buffer contents into a caller
 * array, and unbind and release clear the binding and delete the buffer. The copy route is chosen
 * in static state shared by every instance: the Java map-and-get route and the native route are
 * timed first, and the route with the smaller total is kept. All GL calls need a current context
 * on the calling thread.
 */
package com.ralbevan.mobile.videosdk.render;

import android.annotation.TargetApi;
import android.opengl.GLES30;
import android.os.Build;
import android.os.SystemClock;

import com.ralbevan.mobile.util.PixelBufferUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import sdk.host.core.log.Logger2;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class PixelBuffer {

    public static final String TAG = "PixelBuffer";
    public int mWidth;
    public int mHeight;
    public int mPboSize;
    public static final int mPixelStride = 4;
    public int mRowStride;
    public int mPboid;
    public boolean mIsInited = false;
    public boolean mIsBinded = false;

    /**
     * 从PBO中获取pixels数据的方法:
     *  1. 调用java方法先进行内存映射glMapBuffer,再调用get方法读取pixels, 再调用unmap解除内存映射
     *  2. 直接由native方法拷贝pixels
     */
    public static final int COPY_BY_JAVA_METHOD = 0;
    public static final int COPY_BY_NATIVE_METHOD = 1;
    public static final int COPY_BY_UNSPECIFIED = -1;
    public static int sChooseCopyMethod = COPY_BY_UNSPECIFIED;
    public static final int COPY_METHOD_NUMS = 2;
    public static final int DEFAULT_TRY_TIMES = 10;
    /**
     * These three arrays are indexed by the COPY_BY_* constant and are shared by all instances, so
     * trial calls from any buffer count toward the choice.
     */
    public static boolean sMethodsHasTried[] = new boolean[COPY_METHOD_NUMS];
    public static int sMethodTryTimes[] = new int[COPY_METHOD_NUMS];
    public static long sMethodTotalCostTimes[] = new long[COPY_METHOD_NUMS];
    /**
     * Runs once at class load. If it returns false, copyPixel skips timing and fixes the Java
     * route.
     */
    public static boolean sIsNativeLoaded = PixelBufferUtil.loadGLESv3();

    public static void checkGlError(String op) {
        int error = GLES30.glGetError();
        if (error != GLES30.GL_NO_ERROR) {
            throw new RuntimeException("GL Operation '" + op + "' caused error "
                    + Integer.toHexString(error) + "!");
        }
    }

    /**
     * Whatever the route, glUnmapBuffer and the unbind to 0 run before returning, so the pack
     * buffer binding is cleared even on failure.
     */
    private boolean copyByMethod(byte[] pixels, int method) {
        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, mPboid);

        boolean success = true;
        if (method == COPY_BY_JAVA_METHOD) {
            /*
             * 步骤一：完成PBO绑定
             * 步骤二：将map到的内存地址空间转换为ByteBuffer对象
             * 步骤三：取出数据
             * 步骤四：解除对内存的映射
             * 步骤五：完成PBO到内存之间的拷贝
            */
            ByteBuffer pixelBuffer = (ByteBuffer) GLES30.glMapBufferRange(GLES30.GL_PIXEL_PACK_BUFFER, 0,
                    mPboSize, GLES30.GL_MAP_READ_BIT);
            // glMapBufferRange yields null when mapping fails, which is reported as a failed copy
            // rather than an exception.
            if (pixelBuffer != null) {
                pixelBuffer.get(pixels, 0, mPboSize);
                ((Buffer) pixelBuffer).clear();
            } else {
                success = false;
            }
        } else if (method == COPY_BY_NATIVE_METHOD) {
            success = PixelBufferUtil.copyPixels(pixels, mPboSize);
        } else {
            Logger2.e(TAG, "[copyByMethod] invalid method: " + method);
            success = false;
        }

        GLES30.glUnmapBuffer(GLES30.GL_PIXEL_PACK_BUFFER);
        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);

        return success;
    }

    private boolean copyPixel(byte[] pixels) {
        // Arrays shorter than the buffer are rejected so that the get or native copy of mPboSize
        // bytes cannot overrun them.
        if ((pixels == null) || (pixels.length < mPboSize)) {
            return false;
        }

        if (COPY_BY_UNSPECIFIED == sChooseCopyMethod) {
            if (!sIsNativeLoaded) {
                // native库加载失败时，强制使用java方法
                sChooseCopyMethod = COPY_BY_JAVA_METHOD;
            } else {
                // Each call serves the first route not yet tried ten times. Calls 1 to 10 time the
                // Java route and calls 11 to 20 the native one, and call 21 falls through to
                // compare the totals. The failure result of a trial call is returned but does not
                // affect its timing.
                for (int i = 0; i < COPY_METHOD_NUMS; i++) {
                    if (!sMethodsHasTried[i]) {
                        long beginMoment = SystemClock.elapsedRealtime();
                        boolean isSuccess = copyByMethod(pixels, i);
                        long endMoment = SystemClock.elapsedRealtime();

                        sMethodTotalCostTimes[i] += (endMoment - beginMoment);
                        sMethodTryTimes[i]++;
                        if (sMethodTryTimes[i] >= DEFAULT_TRY_TIMES) {
                            sMethodsHasTried[i] = true;
                        }

                        return isSuccess;
                    }
                }

                // Java方法测试时间较短，选Java方法
                if (sMethodTotalCostTimes[COPY_BY_JAVA_METHOD]
                        < sMethodTotalCostTimes[COPY_BY_NATIVE_METHOD]) {
                    sChooseCopyMethod = COPY_BY_JAVA_METHOD;
                } else {
                    sChooseCopyMethod = COPY_BY_NATIVE_METHOD;
                }
            }
        }

        return copyByMethod(pixels, sChooseCopyMethod);
    }

    public boolean bind() {
        if (!mIsInited) {
            Logger2.e(TAG, "not init");
            return false;
        }

        // Only one read may be pending per buffer, so unbind must be called before the next bind.
        if (mIsBinded) {
            Logger2.e(TAG, "already binded. can not bind again");
            return false;
        }

        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, mPboid);
        // The read width is recovered from the stride. Width 5 gives stride 20, and 20 / 4 = 5.
        // The PBO stays bound after return, so the read targets it instead of client memory.
        PixelBufferUtil.readPixels(0, 0, mRowStride / mPixelStride, mHeight, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE);
        mIsBinded = true;
        return true;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            release();
        } finally {
            super.finalize();
        }
    }

    public int getHeight() {
        return mHeight;
    }

    public int getRowStride() {
        return mRowStride;
    }

    public int getWidth() {
        return mWidth;
    }

    public void init(int width, int height) {
        if (mIsInited) {
            Logger2.d(TAG, "already inited");
            return;
        }

        try {
            // glGetError clears the pending flag, so an error left by earlier GL work is logged
            // here instead of failing the checks below.
            checkGlError("clear");
        } catch (RuntimeException e) {
            e.printStackTrace();
            Logger2.logThrowable(TAG, "clear failed", e);
        }

        try {
            mWidth = width;
            mHeight = height;
            // A pixel is 4 bytes, so width * 4 is already a multiple of 4 and the rounding keeps
            // it. For example, width 5 and height 3 give a stride of 20 and a buffer of 60 bytes.
            mRowStride = ((mWidth * mPixelStride + 3) & ~3);
            mPboSize = mRowStride * mHeight;

            /*
             * 步骤一：生成PBO id
             * 步骤二：绑定PBO GL_PIXEL_PACK_BUFFER（像素包Buffer）
             * 步骤三：为APBO分配一块内存空间
             * 步骤四：解除绑定
             */
            Logger2.d(TAG, "width: " + mWidth + ", height: " + mHeight + ", RowStride: " + mRowStride);

            int[] pboId = new int[1];
            GLES30.glGenBuffers(1, pboId, 0);
            checkGlError("glGenBuffers");

            GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, pboId[0]);
            checkGlError("glBindBuffer");

            // Passing null allocates mPboSize bytes without uploading data. GL_DYNAMIC_READ hints
            // that the buffer is read back by the CPU.
            GLES30.glBufferData(GLES30.GL_PIXEL_PACK_BUFFER, mPboSize, null, GLES30.GL_DYNAMIC_READ);
            checkGlError("glBufferData");

            GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);
            checkGlError("glBindBuffer");

            mPboid = pboId[0];
            mIsInited = true;
            Logger2.d(TAG, "create pbo. id: " + mPboid + ", size: " + mPboSize);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Logger2.logThrowable(TAG, "init occurred: ", e);
        }
    }

    public boolean isInitialized() {
        return mIsInited;
    }

    public boolean readPixels(byte[] pixels) {
        return copyPixel(pixels);
    }

    public void release() {
        Logger2.d(TAG, "=== release ===");
        // The flag is cleared before deleting, so a second release, including the one from
        // finalize, does nothing.
        if (mIsInited) {
            mIsInited = false;
            if (mPboid != 0) {
                int[] buffer = {mPboid};
                GLES30.glDeleteBuffers(1, buffer, 0);
            }
        }
    }

    public boolean unbind() {
        if (!mIsInited || !mIsBinded) {
            Logger2.e(TAG, "invalid status");
            return false;
        }
        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);
        mIsBinded = false;
        return true;
    }

}
