/*
 * Wraps a native shared-context library: the static block loads three native libraries once, and
 * the class exposes their calls plus a per-thread flag recording whether the calling thread holds
 * a shared context. Each create wrapper calls its native counterpart. It sets the flag when the
 * handle is nonzero, and when the handle is zero it logs the thread id and name and clears the
 * flag. makeCurrent clears the flag on any result other than EGL_SUCCESS, and releaseSharedContext
 * clears it only when the release succeeds. Because the flag is ThreadLocal, isShared answers only
 * for the thread that made these calls.
 */
package com.lorlator.mobile.sharedcontext;

import android.opengl.EGL14;
import android.util.Log;

public class ContextManager {
    public static final String TAG = ContextManager.class.getSimpleName();
    /**
     * initialValue gives every thread false until markShared runs, so the unboxing in isShared
     * never meets a null Boolean.
     */
    public static ThreadLocal<Boolean> sIsSharedThread = new ThreadLocal<Boolean>() {
        @Override
        public Boolean initialValue() {
            return false;
        }
    };

    static {
        // Runs during class initialization, before any native method below can be called; a failed
        // load surfaces as an error from class initialization.
        System.loadLibrary("c++_shared");
        System.loadLibrary("sdkLog");
        System.loadLibrary("sharedcontext");
    }

    public static native void config(boolean checkChipet, boolean enableWorkaround);

    public static native boolean isGLES30Enabled();

    public static void clearShared() {
        sIsSharedThread.set(false);
    }

    /**
     * A zero handle means no shared context was made. For example, a handle of 0 logs the thread,
     * clears this thread's flag and returns 0 to the caller.
     */
    public static long createSharedContext() {
        long handle = native_createSharedContext();
        if (handle != 0) {
            markShared();
        } else {
            Log.e(TAG, "[createSharedContext] NOT SUPPORT SHARED "
                    + " TID: " + Thread.currentThread().getId()
                    + " NAME:" + Thread.currentThread().getName());
            clearShared();
        }
        return handle;
    }

    /**
     * Same flag handling as createSharedContext; width and height go to the native call unchecked.
     */
    public static long createSharedPbufferContext(int width, int height) {
        long handle = native_createSharedPbufferContext(width, height);
        if (handle != 0) {
            markShared();
        } else {
            Log.e(TAG, "[createSharedPbufferContext] NOT SUPPORT SHARED "
                    + " TID: " + Thread.currentThread().getId()
                    + " NAME:" + Thread.currentThread().getName());
            clearShared();
        }
        return handle;
    }

    /**
     * The window is passed to native code as a plain Object; the flag is set or cleared exactly as
     * in the other create wrappers.
     */
    public static long createSharedWindowContext(Object window) {
        long handle = native_createSharedWindowContext(window);
        if (handle != 0) {
            markShared();
        } else {
            Log.e(TAG, "[createSharedWindowContext]  NOT SUPPORT SHARED "
                    + " TID: " + Thread.currentThread().getId()
                    + " NAME:" + Thread.currentThread().getName());
            clearShared();
        }
        return handle;
    }

    public static boolean isShared() {
        return sIsSharedThread.get();
    }

    /**
     * Success leaves the flag as it was, because only the create wrappers set it; a failed bind
     * clears it for this thread.
     */
    public static int makeCurrent(long ctxHandle) {
        int ret = native_makeCurrent(ctxHandle);
        if (ret != EGL14.EGL_SUCCESS) {
            Log.e(TAG, "[makeCurrent] NOT SUPPORT SHARED "
                    + " TID: " + Thread.currentThread().getId()
                    + " NAME:" + Thread.currentThread().getName());
            clearShared();
        }
        return ret;
    }

    public static void markShared() {
        sIsSharedThread.set(true);
    }

    /**
     * On failure the flag is left unchanged, so isShared keeps reporting true for a thread whose
     * release failed.
     */
    public static boolean releaseSharedContext(long ctxHandle) {
        boolean ok = native_releaseSharedContext(ctxHandle);
        if (ok) {
            clearShared();
        } else {
            Log.e(TAG, "[releaseSharedContext] ctxHandle is invalid? " + ctxHandle);
        }
        return ok;
    }

    public static native long createContext();

    public static native boolean destroyEGLSurface(long ctxHandle);

    public static native void getCoreNumber(int[] cpuNum, int[] gpuNum);

    public static native int[] getEglResult();

    public static native boolean getStatResult(int[] cpuNum, int[] gpuNum);

    /**
     * The native_ methods are public, and calling them directly bypasses the per-thread flag
     * bookkeeping done by the wrappers above.
     */
    public static native long native_createSharedContext();

    public static native long native_createSharedPbufferContext(int width, int height);

    public static native long native_createSharedWindowContext(Object window);

    public static native int native_makeCurrent(long ctxHandle);

    public static native boolean native_releaseSharedContext(long ctxHandle);

    public static native int createEGLSurface(long ctxHandle, Object window);

    public static native int swapBuffer(long ctxHandle);

}
