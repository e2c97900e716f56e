/*
 * Calls an IEglOperation strategy makes back on the EGL owner to create, bind and release
 * exclusive contexts and window surfaces, and to post work to the render thread.
 */
package com.lorlator.mobile.sharedcontext;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

/**
 * Callback for {@link ExclusiveContextEglOpImpl}'s behavior
 */
public interface IEglCallback {
    boolean attachExclusiveWindow(SurfaceHolder holder);

    void deinitExclusiveWindowContext();

    void detachExclusiveWindow();

    SurfaceTexture getSurfaceTexture();

    void initExclusiveWindowContext(SurfaceTexture surface);

    void onAttachSurface();

    void onDetachSurface();

    void queueEvent(Runnable runnable);
}
