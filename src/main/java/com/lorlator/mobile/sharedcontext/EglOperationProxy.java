/*
 * Chooses one IEglOperation strategy at construction and forwards every call to it:
 * ShareContextEglOpImpl when isRcharEnable is set, otherwise ExclusiveContextEglOpImpl. Both
 * strategies share the same callback. The only logic of its own is in onEnterGLThread, which swaps
 * in an exclusive strategy when the current one fails to enter.
 */
package com.lorlator.mobile.sharedcontext;

import android.view.SurfaceHolder;

import app.logging.Log2;

/**
 * IEglOperation Proxy <BR>
 */
public class EglOperationProxy implements IEglOperation {

    public final boolean mIsTextureView;
    public final IEglCallback mEglCallback;
    public IEglOperation mEglOpImpl;

    public EglOperationProxy(boolean isTextureView,boolean isRcharEnable, IEglCallback eglCallback) {
        mIsTextureView = isTextureView;
        mEglCallback = eglCallback;

        if (isRcharEnable) {
            mEglOpImpl = new ShareContextEglOpImpl(isTextureView, mEglCallback);
        } else {
            mEglOpImpl = new ExclusiveContextEglOpImpl(isTextureView, mEglCallback);
        }
    }

    @Override
    public void attachSurfaceToContext(final SurfaceHolder surfaceHolder) {
        mEglOpImpl.attachSurfaceToContext(surfaceHolder);
    }

    @Override
    public void detachSurfaceFromContext() {
        mEglOpImpl.detachSurfaceFromContext();
    }

    @Override
    public boolean isEGLSurfaceReady() {
        return mEglOpImpl.isEGLSurfaceReady();
    }

    @Override
    public boolean onEnterGLThread() {
        // On failure the field is replaced, so every later attach, detach and swap goes to the
        // exclusive strategy. The method returns true in all cases, and the result of the
        // replacement's enter is ignored.
        boolean isOK = mEglOpImpl.onEnterGLThread();
        if (!isOK) {
            Log2.info("ContentValues", "ShareContext onEnterGLThread fail, create ExclusiveContext");
            //create exclusive context;
            mEglOpImpl = new ExclusiveContextEglOpImpl(mIsTextureView, mEglCallback);
            mEglOpImpl.onEnterGLThread();
        }
        return true;
    }

    @Override
    public void onExitGLThread() {
        mEglOpImpl.onExitGLThread();
    }

    @Override
    public int onSwapGLThread() {
        return mEglOpImpl.onSwapGLThread();
    }
}
