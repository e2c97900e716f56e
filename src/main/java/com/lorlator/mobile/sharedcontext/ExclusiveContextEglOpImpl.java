/*
 * Strategy in which the helper owns its own EGL context. Enter and exit call
 * initExclusiveWindowContext and deinitExclusiveWindowContext on the callback. Attach and detach
 * post a task through queueEvent and block the caller on a latch for up to TIMEOUT seconds. For a
 * texture view, attach and detach return at once and the surface always reports ready. Swap
 * returns success, because the helper swaps its own surface.
 */
package com.lorlator.mobile.sharedcontext;

import android.opengl.EGL14;
import android.view.SurfaceHolder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.debug.DebugLog2;
import app.logging.Log2;

/**
 * EglOperation for Exclusive ContextManager , use surface's View Context <BR>
 */
public class ExclusiveContextEglOpImpl implements IEglOperation {
    public static final String TAG = "ExclusiveContextEglOpImpl";
    /**
     * Seconds, since both waits pass TimeUnit.SECONDS.
     */
    public static final long TIMEOUT = 5L;

    public IEglCallback mEglCallback;
    public boolean mIsTextureView = false;
    /**
     * Written inside runnables run by the render-thread callback and read by isEGLSurfaceReady.
     */
    public boolean mEGLSurfaceCreated = false;

    public ExclusiveContextEglOpImpl(final boolean isTextureView, final IEglCallback eglCallback) {
        mIsTextureView = isTextureView;
        mEglCallback = eglCallback;
    }

    @Override
    public void attachSurfaceToContext(final SurfaceHolder holder) {
        if (mIsTextureView) return;
        DebugLog2.trace(TAG, "[attachSurfaceToContext] begin");
        // The latch starts at one and is counted down in a finally block, so the caller is
        // released even when the attach fails or throws. If the task has not run within five
        // seconds, the caller logs and continues.
        final CountDownLatch signal = new CountDownLatch(1);
        mEglCallback.queueEvent(new Runnable() {
            @Override
            public void run() {
                // Runs first so that, when the context is not reserved, enterGLThread creates the
                // context that attachExclusiveWindow requires.
                mEglCallback.onAttachSurface();
                try {
                    boolean ok = mEglCallback.attachExclusiveWindow(holder);
                    if (!ok) {
                        Log2.error(TAG, "[attachSurfaceToContext] Exclusive Window fail");
                        // The finally block still counts down after this return, and the ready
                        // flag stays false.
                        return;
                    }
                    mEGLSurfaceCreated = true;
                } finally {
                    signal.countDown();
                }
            }
        });
        try {
            // The boolean result of await is ignored; getCount below is checked instead, where 0
            // means the task finished.
            signal.await(TIMEOUT, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt status that catching InterruptedException cleared.
            Thread.currentThread().interrupt();
        }
        if ((signal.getCount() == 0)) {
            DebugLog2.trace(TAG, "[attachSurfaceToContext] wait ok");
        } else {
            Log2.error(TAG, "[attachSurfaceToContext] wait error/timeout");
        }
        DebugLog2.trace(TAG, "[attachSurfaceToContext] end");
    }

    @Override
    public void detachSurfaceFromContext() {
        if (mIsTextureView) return;
        DebugLog2.trace(TAG, "[detachSurfaceFromContext] begin");
        final CountDownLatch signal = new CountDownLatch(1);
        mEglCallback.queueEvent(new Runnable() {
            @Override
            public void run() {
                DebugLog2.trace(TAG, "[detachSurfaceFromContext] run begin");
                try {
                    // Cleared before the surface is destroyed, so isEGLSurfaceReady already
                    // reports false while teardown runs.
                    mEGLSurfaceCreated = false;
                    mEglCallback.detachExclusiveWindow();
                } finally {
                    signal.countDown();
                }
                DebugLog2.trace(TAG, "[detachSurfaceFromContext] run end ");
            }
        });
        try {
            signal.await(TIMEOUT, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        if ((signal.getCount() == 0)) {
            DebugLog2.trace(TAG, "[detachSurfaceFromContext] wait ok");
        } else {
            Log2.error(TAG, "[detachSurfaceFromContext] wait error/timeout");
        }
        DebugLog2.trace(TAG, "[detachSurfaceFromContext] end ");
    }

    @Override
    public boolean isEGLSurfaceReady() {
        // Only set by a successful attach; detach resets it.
        return mIsTextureView || mEGLSurfaceCreated;
    }

    @Override
    public boolean onEnterGLThread() {
        DebugLog2.trace(TAG, "[onEnterGLThread] fail to init venus, do NOT create shared context ");
        // Passes the helper's stored texture and always returns true, so the proxy never replaces
        // this strategy.
        mEglCallback.initExclusiveWindowContext(mEglCallback.getSurfaceTexture());
        return true;
    }

    @Override
    public void onExitGLThread() {
        mEglCallback.deinitExclusiveWindowContext();
    }

    @Override
    public int onSwapGLThread() {
        // Performs no swap; EglHelper swaps its own surface before it would ask this strategy.
        return EGL14.EGL_SUCCESS;
    }
}
