/*
 * Strategy contract behind EglOperationProxy; a false result from onEnterGLThread makes the proxy
 * switch to exclusive mode.
 */
package com.lorlator.mobile.sharedcontext;

import android.view.SurfaceHolder;

public interface IEglOperation {

    void attachSurfaceToContext(SurfaceHolder holder);

    void detachSurfaceFromContext();

    boolean onEnterGLThread();

    void onExitGLThread();

    int onSwapGLThread();

    boolean isEGLSurfaceReady();

}
