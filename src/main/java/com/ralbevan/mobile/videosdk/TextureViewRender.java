/*
 * Runs a GLES20ImageRender on its own thread, which owns an EGL context and a window surface on
 * the TextureView's SurfaceTexture. That thread starts when the surface becomes available, or in
 * the constructor if it already is, and it stops and tears EGL down when the surface is destroyed.
 * Other threads ask for work by setting update or requestDraw under mLock and notifying. The loop
 * adopts any pending render, sets it up for the surface, applies the current size, draws and swaps
 * buffers, then waits on mLock when nothing is pending.
 */
package com.ralbevan.mobile.videosdk;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import sdk.host.core.log.Logger2;

public class TextureViewRender {
    public static final String TAG = TextureViewRender.class.getSimpleName();

    public final Object mLock = new Object();
    public RenderThread mRenderThread;
    public TextureView view;
    public int mSurfaceWidth;
    public int mSurfaceHeight;
    public SurfaceTexture mSurface;
    public EGL10 mEgl;
    public EGLDisplay mEglDisplay;
    public EGLConfig mEglConfig;
    public EGLSurface mEglSurface;
    public EGLContext mEglContext;
    public GLES20ImageRender render;
    /**
     * Replacement render handed over by update; the render thread takes it, clears this field and
     * calls onSurfaceCreated on it.
     */
    public GLES20ImageRender toUpdateRender;
    /**
     * Asks the loop to call onSurfaceChanged again with the current size, and to adopt
     * toUpdateRender if one is set.
     */
    public boolean update;
    public boolean requestDraw;
    /**
     * Stored so that each render the loop adopts gets the latest preview setting.
     */
    public boolean drawPreview;

    public class RenderThread extends Thread {
        /**
         * Set by stopRunning; the loop exits after its current pass and then releases EGL.
         */
        public boolean mStopped;
        /**
         * Stays false until a render has run onSurfaceCreated on this thread. A thread started for
         * a new surface therefore sets up the existing render again in the new context.
         */
        public boolean mStarted;

        @Override
        public void run() {
            initGL();

            while (!mStopped) {
                if ((update || !mStarted) && (render != null || toUpdateRender != null)) {
                    Logger2.debug(TAG, "RenderThread update=" + update
                            + " mStarted=" + mStarted + " render=" + System.identityHashCode(render)
                            + " toUpdateRender=" + System.identityHashCode(toUpdateRender));
                    // A distinct pending render replaces the current one; otherwise, on the first
                    // pass only, the current render is set up once. In both cases the size is
                    // applied and a draw is forced.
                    if (render != toUpdateRender && toUpdateRender != null) {
                        render = toUpdateRender;
                        toUpdateRender = null;
                        render.setDrawPreview(drawPreview);
                        render.onSurfaceCreated(null, mEglConfig);
                    } else if (!mStarted) {
                        render.setDrawPreview(drawPreview);
                        render.onSurfaceCreated(null, mEglConfig);
                    }
                    render.onSurfaceChanged(null, mSurfaceWidth, mSurfaceHeight);
                    update = false;
                    mStarted = true;
                    requestDraw = true;
                }

                if (requestDraw && render != null) {
                    // Clearing the flag before drawing means a request that arrives during the
                    // draw sets it again, and the next pass draws once more instead of losing it.
                    synchronized (mLock) {
                        requestDraw = false;
                    }
                    render.onDrawFrame(null);
                    mEgl.eglSwapBuffers(mEglDisplay, mEglSurface);
                    render.notifyDrawEvent();
                }

                // This check repeats both work conditions under the lock that every notifier
                // holds, so a notify cannot slip in between the check and the wait.
                synchronized (mLock) {
                    try {
                        if (!mStopped
                                && !(update && (render != null || toUpdateRender != null))
                                && !(requestDraw && render != null)) {
                            mLock.wait();
                        }
                    } catch (InterruptedException ie) {
                    }
                }
            }

            deinitGL();
        }

        public void stopRunning() {
            mStopped = true;
        }

        /**
         * Has to run on the render thread, because eglMakeCurrent binds the context to the calling
         * thread. It sets up an RGBA8888 ES2 config with no depth or stencil and a window surface
         * on mSurface. Failures are only logged.
         */
        private void initGL() {
            int buf[] = new int[1];

            mEgl = (EGL10) EGLContext.getEGL();
            mEglDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            checkEglError();

            int version[] = new int[2];
            mEgl.eglInitialize(mEglDisplay, version);
            checkEglError();

            int configAttribs[] = {
                    EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL10.EGL_RED_SIZE, 8,
                    EGL10.EGL_GREEN_SIZE, 8,
                    EGL10.EGL_BLUE_SIZE, 8,
                    EGL10.EGL_ALPHA_SIZE, 8,
                    EGL10.EGL_DEPTH_SIZE, 0,
                    EGL10.EGL_STENCIL_SIZE, 0,
                    EGL10.EGL_NONE};
            EGLConfig configs[] = new EGLConfig[1];
            // Asks for a single config and keeps the first match.
            mEgl.eglChooseConfig(mEglDisplay, configAttribs, configs, 1, buf);
            mEglConfig = configs[0];

            int contextAttribs[] = {
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE
            };
            mEglContext = mEgl.eglCreateContext(mEglDisplay, mEglConfig,
                    EGL10.EGL_NO_CONTEXT, contextAttribs);
            checkEglError();

            mEglSurface = mEgl.eglCreateWindowSurface(mEglDisplay, mEglConfig, mSurface, null);
            checkEglError();

            mEgl.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext);
            checkEglError();
        }

        /**
         * Undoes initGL in reverse: unbinds the context, destroys the surface and the context,
         * then terminates the display.
         */
        private void deinitGL() {
            mEgl.eglMakeCurrent(mEglDisplay, EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            checkEglError();
            mEgl.eglDestroySurface(mEglDisplay, mEglSurface);
            checkEglError();
            mEgl.eglDestroyContext(mEglDisplay, mEglContext);
            checkEglError();
            mEgl.eglTerminate(mEglDisplay);
            checkEglError();
        }
    }

    /**
     * Logs any pending EGL error as hex and carries on; nothing is thrown.
     */
    private void checkEglError() {
        int error = mEgl.eglGetError();
        if (error != EGL10.EGL_SUCCESS) {
            Logger2.error(TAG, "EGL error = 0x" + Integer.toHexString(error));
        }
    }

    public TextureView.SurfaceTextureListener mSurfaceTextureListener =
            new TextureView.SurfaceTextureListener() {

                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    Logger2.debug(TAG, "onSurfaceTextureAvailable");
                    // Stored before the thread starts, because initGL reads mSurface and the loop
                    // reads the size.
                    mSurface = surface;
                    mSurfaceWidth = width;
                    mSurfaceHeight = height;
                    if (mRenderThread != null) {
                        // Only logs; the new thread simply replaces the reference.
                        Logger2.warn(TAG, "previous thread not stopped");
                    }
                    mRenderThread = new RenderThread();
                    mRenderThread.start();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    Logger2.debug(TAG, "onSurfaceTextureSizeChanged");
                    mSurfaceWidth = width;
                    mSurfaceHeight = height;
                    // Passing null raises the update flag without a new render, so the loop
                    // reapplies the size.
                    update(null);
                    requestRender();
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    Logger2.debug(TAG, "onSurfaceTextureDestroyed");
                    // Blocks until the render thread has released EGL. Returning true lets
                    // TextureView release the SurfaceTexture.
                    stopRunning();
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            };

    /**
     * Registers itself as the view's tag. If the surface already exists, it starts the render
     * thread here, because the availability callback will not fire for it.
     */
    public TextureViewRender(TextureView view) {
        this.view = view;
        view.setTag(this);
        view.setSurfaceTextureListener(mSurfaceTextureListener);
        if (view.isAvailable()) {
            Logger2.debug(TAG, "texture already available");
            mSurface = view.getSurfaceTexture();
            mSurfaceWidth = view.getWidth();
            mSurfaceHeight = view.getHeight();
            if (mRenderThread != null) {
                Logger2.warn(TAG, "previous thread not stopped");
            }
            mRenderThread = new RenderThread();
            mRenderThread.start();
        }
    }

    public void requestRender() {
        synchronized (mLock) {
            requestDraw = true;
            mLock.notify();
        }
    }

    /**
     * Registers the listener again on each call. A null argument keeps any pending replacement and
     * only asks for the size to be reapplied.
     */
    public void update(GLES20ImageRender newRender) {
        view.setSurfaceTextureListener(mSurfaceTextureListener);
        synchronized (mLock) {
            update = true;
            if (newRender != null) {
                toUpdateRender = newRender;
            }
            mLock.notify();
        }
    }

    /**
     * Applied on the caller's thread to the current render, if there is one, and always kept for
     * renders adopted later.
     */
    public void setDrawPreview(boolean draw) {
        this.drawPreview = draw;
        if (render != null) {
            synchronized (mLock) {
                render.setDrawPreview(drawPreview);
                requestDraw = true;
                mLock.notify();
            }
        }
    }

    /**
     * Runs render.updateDisplay on the caller's thread, then wakes the loop for one draw; does
     * nothing until a render has been adopted.
     */
    public void updateDisplay() {
        if (render != null) {
            synchronized (mLock) {
                render.updateDisplay();
                requestDraw = true;
                mLock.notify();
            }
        }
    }

    /**
     * Same pattern as updateDisplay, for the vertex buffer.
     */
    public void updateVertexBuffer() {
        if (render != null) {
            synchronized (mLock) {
                render.updateVertexBuffer();
                requestDraw = true;
                mLock.notify();
            }
        }
    }

    /**
     * Wakes the loop so it sees the stop, then waits for deinitGL to finish. The reference is
     * cleared only if the join succeeds, so the next available surface starts a fresh thread.
     */
    public void stopRunning() {
        synchronized (mLock) {
            mRenderThread.stopRunning();
            mLock.notify();
        }
        try {
            mRenderThread.join();
            mRenderThread = null;
        } catch (Exception e) {
        }
    }

    public TextureView view() {
        return view;
    }
}
