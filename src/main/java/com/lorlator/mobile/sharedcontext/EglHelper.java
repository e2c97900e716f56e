/*
 * Holds the EGL10 state for one render thread: display, config, context and window surface fields
 * are shared by every method. It builds an EglOperationProxy with itself as the IEglCallback, and
 * the chosen strategy calls back into it to create or drop contexts and surfaces. Work for the
 * render thread goes through queueEvent to the supplied IRenderThreadCallback. Context creation
 * tries GLES 3 when preferred and the API level allows, then falls back to GLES 2 with a matching
 * config. A context must exist before attachExclusiveWindow will bind a window. onSwapGLThread
 * swaps this helper's own surface if it has one, and otherwise asks the strategy.
 */
package com.lorlator.mobile.sharedcontext;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import app.logging.Log2;

public class EglHelper implements IEglHelper, IEglCallback {
    public static final String TAG = "EglHelper";

    public EGL10 mEgl;
    public EGLDisplay mEglDisplay = EGL10.EGL_NO_DISPLAY;
    public EGLContext mEglContext = EGL10.EGL_NO_CONTEXT;
    public EGLSurface mEglSurface = EGL10.EGL_NO_SURFACE;
    public EGLConfig mEglConfig;
    /**
     * Assigned true only in initExclusiveWindowContext when the GLES 3 path produced a context; no
     * shown code sets it back to false.
     */
    public boolean mGLES30Enabled = false;
    public boolean mGLES30Preferred = false;
    /**
     * volatile so a write made on the render thread is visible to other threads calling
     * isExclusiveContext; it is set true at the start of every initExclusiveWindowContext.
     */
    public volatile boolean mExclusiveContext = false;

    public boolean mIsTextureView;
    public boolean mIsLowMemoryDevice = true;

    public IEglOperation mEglOpImpl;
    public IRenderThreadCallback mRenderThreadCallback;

    /**
     * Read by initExclusiveWindowContext through the exclusive strategy; it must be set through
     * setSurfaceTexture before that call for a window surface to be created there.
     */
    public SurfaceTexture mSurfaceTexture = null;

    @Override
    public boolean isGLES30Enabled() {
        return mGLES30Enabled;
    }

    @Override
    public boolean isExclusiveContext() {
        return mExclusiveContext;
    }

    public EglHelper(boolean glEs30Enable,
                     boolean isTextureView,
                     boolean isRcharEnable,
                     boolean isLowMemoryDevice,
                     IRenderThreadCallback callback) {

        // Every EGL call in this class goes through this EGL10 instance.
        this.mEgl = (EGL10)EGLContext.getEGL();

        mGLES30Preferred = glEs30Enable;

        mEglOpImpl = new EglOperationProxy(
                isTextureView,
                isRcharEnable,
                this);

        mRenderThreadCallback = callback;

        mIsLowMemoryDevice = isLowMemoryDevice;

        mIsTextureView = isTextureView;
    }

    /**
     * Asks eglChooseConfig for at most one RGBA 8888 config with no depth or stencil buffer, and
     * returns null when the call reports failure.
     */
    private EGLConfig getConfig(boolean gles30) {
        // With gles30 the renderable type carries both the ES3 and ES2 bits, so the config suits
        // the version 3 context requested later.
        int contextVersion = gles30
                ? EGLExt.EGL_OPENGL_ES3_BIT_KHR | EGL14.EGL_OPENGL_ES2_BIT
                : EGL14.EGL_OPENGL_ES2_BIT;
        int eglConfig[] = new int[] {
                EGL10.EGL_RENDERABLE_TYPE,
                contextVersion,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_NONE
        };
        EGLConfig[] result = new EGLConfig[1];
        int[] num_config = new int[1];
        if (!mEgl.eglChooseConfig(mEglDisplay, eglConfig, result, 1, num_config)) {
            return null;
        }
        return result[0];
    }

    @Override
    public boolean attachExclusiveWindow(SurfaceHolder surfaceHolder) {
        if (mEglContext != EGL10.EGL_NO_CONTEXT) {
            if (mEglSurface != EGL10.EGL_NO_SURFACE) {
                mEgl.eglDestroySurface(mEglDisplay, mEglSurface);
            }

            // Uses the config chosen at context creation, so the new surface matches the existing
            // context.
            mEglSurface = mEgl.eglCreateWindowSurface(mEglDisplay, mEglConfig, surfaceHolder, null);

            if (mEglSurface == EGL10.EGL_NO_SURFACE) {
                Log2.error(TAG, "[setupExclusiveWindow] eglCreateWindowSurface fail " + checkEglError());
                return false;
            }
            if (!mEgl.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext)) {
                Log2.error(TAG, "[setupExclusiveWindow] eglMakeCurrent fail " + checkEglError());
                return false;
            }
            Log2.error(TAG, "[setupExclusiveWindow] ok");
            dumpGPUInfo();
        } else {
            Log2.error(TAG, "[setupExclusiveWindow] fail without mEglContext");
            return false;
        }

        return true;
    }

    @Override
    public void attachSurfaceToContext(SurfaceHolder surfaceHolder) {
        mEglOpImpl.attachSurfaceToContext(surfaceHolder);
    }

    @Override
    public void deinitExclusiveWindowContext() {
        if (!mEgl.eglMakeCurrent(mEglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)) {
            Log2.error(TAG, "[deinitExclusive] 1 error " + checkEglError());
        }
        if (mEglSurface != EGL10.EGL_NO_SURFACE) {
            if (!mEgl.eglDestroySurface(mEglDisplay, mEglSurface)) {
                Log2.error(TAG, "[deinitExclusive] 2 error " + checkEglError());
            }
            mEglSurface = EGL10.EGL_NO_SURFACE;
        }
        if (!mEgl.eglDestroyContext(mEglDisplay, mEglContext)) {
            Log2.error(TAG, "[deinitExclusive] 3 error " + checkEglError());
        }
        mEglContext = EGL10.EGL_NO_CONTEXT;
        if (!mEgl.eglTerminate(mEglDisplay)) {
            Log2.error(TAG, "[deinitExclusive] 4 error " + checkEglError());
        }
    }

    @Override
    public void detachExclusiveWindow() {
        if (mEglSurface != EGL10.EGL_NO_SURFACE) {
            mEgl.eglDestroySurface(mEglDisplay, mEglSurface);
            mEglSurface = EGL10.EGL_NO_SURFACE;
        }
    }

    @Override
    public void detachSurfaceFromContext() {
        mEglOpImpl.detachSurfaceFromContext();
    }

    @Override
    public void enterGLThread() {
        mEglOpImpl.onEnterGLThread();
        checkGLError();
        checkEglError();
    }

    @Override
    public void exitGLThread() {
        mEglOpImpl.onExitGLThread();
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    @Override
    public boolean isEGLSurfaceReady() {
        return mEglOpImpl.isEGLSurfaceReady();
    }

    @Override
    public void initExclusiveWindowContext(SurfaceTexture surface) {
        mExclusiveContext = true;

        // A failed eglInitialize is logged, and context creation is still attempted.
        mEglDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        boolean ok = mEgl.eglInitialize(mEglDisplay, version);
        Log2.warn(TAG, "[initEx] egl version " + version[0] + "." + version[1]);
        if (!ok) {
            Log2.warn(TAG, "[initEx] error " + checkEglError());
        }

        int attributes[] = new int[] { EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE };
        boolean create_ok = false;
        // Try GLES30 first
        if (mGLES30Preferred && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {// JELLY_BEAN_MR2
            mEglConfig = getConfig(true);
            try {
                mEglContext = mEgl.eglCreateContext(mEglDisplay, mEglConfig, EGL10.EGL_NO_CONTEXT,
                        new int[] { EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE });
                if (mEglContext == EGL10.EGL_NO_CONTEXT) {
                    Log2.error(TAG, "[initEx] error " + checkEglError());
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log2.errorWithThrowable(TAG, "[initEx] create GLES30 context failed", e);
                mEglContext = EGL10.EGL_NO_CONTEXT;
            }
            // Even when a context object came back, a pending EGL error here destroys it, and the
            // GLES 2 branch below takes over.
            create_ok = checkEglError();
            if (!create_ok) {
                if (mEglContext != EGL10.EGL_NO_CONTEXT) {
                    mEgl.eglDestroyContext(mEglDisplay, mEglContext);
                    mEglContext = EGL10.EGL_NO_CONTEXT;
                }
            }
        }

        // Reached when GLES 3 was not preferred, not allowed, or failed; mGLES30Enabled then keeps
        // its earlier value.
        if (mEglContext == EGL10.EGL_NO_CONTEXT) {
            // Try GLES20
            mEglConfig = getConfig(false);
            try {
                mEglContext = mEgl.eglCreateContext(mEglDisplay, mEglConfig, EGL10.EGL_NO_CONTEXT, attributes);
                if (mEglContext == EGL10.EGL_NO_CONTEXT) {
                    Log2.error(TAG, "[initEx] error " + checkEglError());
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log2.errorWithThrowable(TAG, "[initEx] create GLES20 failed", e);
            }
            checkEglError();
            Log2.info(TAG, "[initEx] create context: GLES20");
        } else {
            mGLES30Enabled = true;
            Log2.info(TAG, "create context: GLES30");
        }

        // The window surface is created from the stored texture, not from the argument
        if (mSurfaceTexture != null) {
            // If eglMakeCurrent fails, the error is logged and the context is left unbound on this
            // thread.
            mEglSurface = mEgl.eglCreateWindowSurface(mEglDisplay, mEglConfig, mSurfaceTexture, null);
            if (mEglSurface == EGL10.EGL_NO_SURFACE) {
                Log2.error(TAG, "[initEx] error " + checkEglError());
            }
            checkEglError();
            if (!mEgl.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext)) {
                Log2.error(TAG, "[initEx] eglMakeCurrent error " + checkEglError());
            } else {
                dumpGPUInfo();
            }
        }
    }

    @Override
    public void onAttachSurface() {
        if (!isReserveContext()) {
            enterGLThread();//init GL Context
        }
    }

    @Override
    public void onDetachSurface() {
        if (!isReserveContext()) {
            exitGLThread();//GL Context Cleanup
        }
    }

    @Override
    public void onSwapGLThread() {
        // In exclusive mode the helper swaps its own surface. Otherwise the strategy's result
        // decides, and glGetError is read after a failure to tell an out-of-memory condition
        // apart.
        if (mEglSurface != EGL10.EGL_NO_SURFACE) {
            mEgl.eglSwapBuffers(mEglDisplay, mEglSurface);
        } else {
            int ret = mEglOpImpl.onSwapGLThread();
            if (ret != EGL14.EGL_SUCCESS) {
                Log2.error(TAG, "[run] no swap , error " + ret);
                int err = GLES20.glGetError();
                if (err == GLES20.GL_OUT_OF_MEMORY) {
                    Log2.error(TAG, "[run] OOM ");
                }
            }
        }
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surface) {
        mSurfaceTexture = surface;
    }

    @Override
    public boolean isReserveContext() {
        return mIsTextureView || !mIsLowMemoryDevice;
    }

    @Override
    public void queueEvent(Runnable runnable) {
        mRenderThreadCallback.queueEvent(runnable);
    }

    public static void dumpGPUInfo() {
    }

    /**
     * eglGetError also resets the EGL error state, so each call reports only what happened since
     * the previous read. It logs the caller's stack, and its true or false result drives the GLES
     * 3 fallback decision.
     */
    private boolean checkEglError() {
        int error = mEgl.eglGetError();
        if (error != EGL10.EGL_SUCCESS) {
            String hexString = Integer.toHexString(error);
            String eglText = "EGL error = 0x" + hexString;
            String s = Log.getStackTraceString(new Throwable());
            Log2.error(TAG, eglText + s);
        }
        return error == EGL10.EGL_SUCCESS;
    }

    private static boolean checkGLError() {
        // glGetError returns one error flag per call, so this reports at most one pending GL
        // error.
        int err = GLES20.glGetError();
        if (err != GLES20.GL_NO_ERROR) {
            Log2.error(TAG, "GL error = 0x" + Integer.toHexString(err));
        }
        return err == GLES20.GL_NO_ERROR;
    }
}
