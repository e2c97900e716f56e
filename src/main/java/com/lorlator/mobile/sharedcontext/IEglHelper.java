package com.lorlator.mobile.sharedcontext;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

/**
 * EGL Helper Interface <BR>
 */
public interface IEglHelper {

    /**
     * check if is GLES 30 , GL must be init first ,@see EglHelper#enterGLThread()
     */
    boolean isGLES30Enabled();

    /**
     * @see EglHelper#initExclusiveWindowContext(SurfaceTexture)
     */
    boolean isExclusiveContext();

    void attachSurfaceToContext(SurfaceHolder surfaceHolder);

    void detachSurfaceFromContext();

    void enterGLThread();

    void exitGLThread();

    boolean isEGLSurfaceReady();

    void onSwapGLThread();

    /**
     * True when the GL context should be kept across surface attach and detach.
     */
    boolean isReserveContext();

    void setSurfaceTexture(SurfaceTexture surface);
}
