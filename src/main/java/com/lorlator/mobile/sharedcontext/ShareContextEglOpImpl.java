/*
 * Binds a shared EGL context to a window surface and swaps its buffers. In SurfaceView mode the UI
 * thread calls attachSurfaceToContext and detachSurfaceFromContext, which queue their work on the
 * GL thread through IEglCallback.queueEvent and block up to TIMEOUT seconds on a latch.
 * onEnterGLThread, onSwapGLThread and onExitGLThread run on the GL thread and share
 * mEGLContextHandle, mEGLSurfaceCreated and mSurfaceValidOnUIThread with that queued work. A
 * surface can only be created after onEnterGLThread has stored a nonzero handle. In TextureView
 * mode the context and window surface are created together in onEnterGLThread, so attach and
 * detach return at once.
 */
package com.lorlator.mobile.sharedcontext;

import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGL10;

import app.debug.DebugLog2;
import app.logging.Log2;

/**
 * util for attachment between gl context and surface.
 * attachSurfaceToContext/detachSurfaceFromContext run their work on the GL thread
 * and wait for it to finish, so the operations happen serially.
 */
public class ShareContextEglOpImpl implements IEglOperation {

    public static final String TAG = "ShareContextEglOpImpl";
    /**
     * Timeout in seconds for the latch waits in attach and detach.
     */
    public static final long TIMEOUT = 5L;

    public IEglCallback mEglCallback;

    public long mEGLContextHandle = 0;
    public boolean mEGLSurfaceCreated = false;
    /**
     * Written on the UI thread; while false, onSwapGLThread skips swapping and reports
     * EGL_SUCCESS.
     */
    public boolean mSurfaceValidOnUIThread = true;//just like an ui event flag
    public Surface mTextureSurface = null;

    public boolean mIsTextureView = false;

    public ShareContextEglOpImpl(boolean isTextureView, IEglCallback callback) {
        mIsTextureView = isTextureView;
        mEglCallback = callback;
    }

    /**
     * ABOUT textureview:
     * textureview creates context & surface together on the GL thread,
     * so [surface] operation skip by type
     */
    @Override
    public void attachSurfaceToContext(SurfaceHolder holder) {
        if (mIsTextureView) {
            return;
        }
        DebugLog2.debug(TAG, "[attachSurfaceToContext] begin " + holder);

        mSurfaceValidOnUIThread = true;
        // The latch is counted down in finally, so the waiting caller is released even if
        // onAttachSurface or reCreateSurface throws.
        final CountDownLatch waitLatch = new CountDownLatch(1);
        mEglCallback.queueEvent(new Runnable() {
            @Override
            public void run() {
                try {
                    mEglCallback.onAttachSurface();
                    reCreateSurface(holder);
                } finally {
                    waitLatch.countDown();
                }
            }
        });//wait for exe

        try {
            // On timeout this returns without the work having run; the queued runnable may still
            // execute later, and getCount below tells the two cases apart.
            waitLatch.await(TIMEOUT, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that was cleared when InterruptedException was thrown.
            Thread.currentThread().interrupt();
        }
        if (waitLatch.getCount() == 0) {
            DebugLog2.debug(TAG, "[attachSurfaceToContext] wait ok");
        } else {
            Log2.info(TAG, "[attachSurfaceToContext] wait error/timeout");
        }
        DebugLog2.debug(TAG, "[attachSurfaceToContext] end");
    }

    @Override
    public void detachSurfaceFromContext() {
        if (mIsTextureView) {
            return;
        }
        DebugLog2.debug(TAG, "[detachSurfaceFromContext] begin");

        // Cleared before the event is queued, so swaps that run on the GL thread ahead of the
        // destroy return without touching the surface.
        mSurfaceValidOnUIThread = false;//lost 1st
        final CountDownLatch waitLatch = new CountDownLatch(1);
        mEglCallback.queueEvent(new Runnable() {
            @Override
            public void run() {
                DebugLog2.debug(TAG, "[detachSurfaceFromContext] run begin");
                try {
                    // Teardown runs in reverse of attach: the surface is destroyed first and
                    // onDetachSurface is called afterwards.
                    destroySurface();
                    mEglCallback.onDetachSurface();
                } finally {
                    waitLatch.countDown();
                }
                DebugLog2.debug(TAG, "[detachSurfaceFromContext] run end ");

            }
        });//wait for destroySurface to finish
        try {
            waitLatch.await(TIMEOUT, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        if (waitLatch.getCount() == 0) {
            DebugLog2.debug(TAG, "[detachSurfaceFromContext] wait ok");
        } else {
            Log2.info(TAG, "[detachSurfaceFromContext] wait error/timeout");
        }
        // Cleared again after the wait, whether it ended normally or timed out.
        mSurfaceValidOnUIThread = false;
        DebugLog2.debug(TAG, "[detachSurfaceFromContext] end ");
    }

    /**
     * creates the egl surface for the holder and makes the context current
     */
    private void reCreateSurface(SurfaceHolder holder) {
        // A zero handle means onEnterGLThread has not produced a context; nothing is created and
        // mEGLSurfaceCreated keeps its earlier value.
        if (mEGLContextHandle != 0) {
            int ret;
            // On API 18 and below the SurfaceHolder itself is passed; newer versions pass its
            // Surface.
            if (isUnderKitKat()) {
                ret = ContextManager.createEGLSurface(mEGLContextHandle, holder);
            } else {
                ret = ContextManager.createEGLSurface(mEGLContextHandle, holder.getSurface());
            }
            // Only EGL_SUCCESS marks the surface created; a later makeCurrent failure is logged
            // but leaves the flag true.
            mEGLSurfaceCreated = (ret == EGL10.EGL_SUCCESS);

            if (mEGLSurfaceCreated) {
                Log2.info(TAG, "[attachSurfaceToContext] ok");
                ret = ContextManager.makeCurrent(mEGLContextHandle);
                if (ret != EGL10.EGL_SUCCESS) {
                    Log2.info(TAG, "[attachSurfaceToContext] make fail");
                } else {
                    Log2.info(TAG, "[attachSurfaceToContext] make ok");
                    EglHelper.dumpGPUInfo();
                }
            } else {
                Log2.info(TAG, "[attachSurfaceToContext] create fail " + ret);
            }
        } else {
            Log2.info(TAG, "[attachSurfaceToContext] fail mEGLContextHandle = nil ");
        }
    }

    /**
     * destroys the egl surface of the context
     */
    private void destroySurface() {
        // The flag is cleared even when destroyEGLSurface returns false, so a failed destroy is
        // not tried again.
        if (mEGLContextHandle != 0 && mEGLSurfaceCreated) {
            if (!ContextManager.destroyEGLSurface(mEGLContextHandle)) {
                DebugLog2.error(TAG, "[detachSurfaceFromContext] fail");
            }
            mEGLSurfaceCreated = false;
        }

        // Still true here only when the handle was 0 while the flag was set; that state is logged
        // and left unchanged.
        if (mEGLSurfaceCreated) {
            DebugLog2.error(TAG, String.format(Locale.ENGLISH,
                    "[detachSurfaceFromContext] lost surface context %d surface %b",
                    mEGLContextHandle, mEGLSurfaceCreated));
        }
    }

    //called on GL thread
    @Override
    public boolean onEnterGLThread() {
        // TextureView path: a window context is built from the callback's SurfaceTexture and
        // replaces any previous handle.
        if (mIsTextureView) {
            if (isUnderKitKat()) {
                mEGLContextHandle = ContextManager.createSharedWindowContext(mEglCallback.getSurfaceTexture());
            } else {
                // On API 19 and up the SurfaceTexture is wrapped in a Surface, kept so that
                // onExitGLThread can release it.
                mTextureSurface = new Surface(mEglCallback.getSurfaceTexture());
                mEGLContextHandle = ContextManager.createSharedWindowContext(mTextureSurface);
            }
            DebugLog2.debug(TAG, "[onEnterGLThread] createSharedWindowContext "
                    + Long.toHexString(mEGLContextHandle));
            if (mEGLContextHandle != 0) {
                boolean isSuccess = (ContextManager.makeCurrent(mEGLContextHandle)
                        == EGL10.EGL_SUCCESS);
                // If the new context cannot be made current it is released and the handle reset to
                // 0, so the method returns false.
                if (!isSuccess) {
                    Log2.info(TAG, "[initGL] createSharedWindowContext make fail");
                    ContextManager.releaseSharedContext(mEGLContextHandle);
                    mEGLContextHandle = 0;
                } else {
                    EglHelper.dumpGPUInfo();
                }
            }
        } else {
            //only create the shared context and make it current
            if (mEGLContextHandle == 0) {
                mEGLContextHandle = ContextManager.createSharedContext();

            }
            if (mEGLContextHandle != 0) {
                ContextManager.makeCurrent(mEGLContextHandle);
            }
        }
        return mEGLContextHandle != 0;
    }

    //called on GL thread
    @Override
    public void onExitGLThread() {
        Log2.info(TAG, "[onExitGLThread]  " + Long.toHexString(mEGLContextHandle));
        // The handle is reset to 0 afterwards, so a later reCreateSurface logs a failure and
        // creates no surface.
        ContextManager.releaseSharedContext(mEGLContextHandle);
        mEGLContextHandle = 0;
        if (mTextureSurface != null) {
            mTextureSurface.release();
            mTextureSurface = null;
        }
    }

    //called on GL thread
    @Override
    public int onSwapGLThread() {
        // TextureView mode swaps on every call with no surface checks.
        if (mIsTextureView) {
            return ContextManager.swapBuffer(mEGLContextHandle);
        }
        // With the surface lost on the UI thread, success is returned without swapping, so the
        // caller sees no error.
        if (!mSurfaceValidOnUIThread) {
            Log2.info(TAG, "[onSwapGLThread] surface lost on ui thread");
            return EGL10.EGL_SUCCESS;
        }
        int ret = EGL10.EGL_SUCCESS;
        // With no surface yet, the call also returns EGL_SUCCESS and only logs.
        if (mEGLSurfaceCreated) {
            ret = ContextManager.swapBuffer(mEGLContextHandle);
        } else {
            DebugLog2.debug(TAG, String.format(Locale.ENGLISH,
                    "[onSwapGLThread] swap no context %d or no surface %b",
                    mEGLContextHandle, mEGLSurfaceCreated));
        }
        return ret;
    }

    private boolean isUnderKitKat() {
        // JELLY_BEAN_MR2 is API 18, so this is true for every version before KitKat.
        return (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2);
    }

    @Override
    public boolean isEGLSurfaceReady() {
        // A TextureView's window surface is created together with its context, so it counts as
        // ready.
        if (mIsTextureView) {
            return true;
        } else {
            return mEGLSurfaceCreated;
        }
    }
}
