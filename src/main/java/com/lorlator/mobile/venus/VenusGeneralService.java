/*
 * Keeps a single native handle, created by initialize and cleared by close or destroy. The
 * instance methods pass that handle to their native counterparts, so they act on the engine only
 * between those calls.
 */
package com.lorlator.mobile.venus;

import androidx.annotation.Keep;

@Keep
public class VenusGeneralService {

    public long mNativeHandle = 0;

    public static VenusGeneralService sInstance = null;

    static {
        // must lib 这些库，如果不加载，初始化 context 时会 crash，不能保证免疫通过的文件请一定要检查一下项目的 lib 目录.
        System.loadLibrary("VenusGeneralService");
    }

    /**
     * Created on first use behind a class lock. The native handle stays 0 until initialize is
     * called.
     */
    public static VenusGeneralService getInstance() {
        if (null == sInstance) {
            synchronized (VenusGeneralService.class) {
                if (null == sInstance) {
                    sInstance = new VenusGeneralService();
                }
            }
        }
        return sInstance;
    }

    public boolean initialize() {
        // A result of 0 means the native create failed, and initialize then returns false.
        mNativeHandle = create();
        return mNativeHandle != 0;
    }

    public void destroy() {
        // destroy and close do the same thing: release the handle and reset it to 0, so
        // initialized() becomes false.
        close(mNativeHandle);
        mNativeHandle = 0;
    }

    public void close() {
        close(mNativeHandle);
        mNativeHandle = 0;
    }

    public boolean initialized() {
        return mNativeHandle != 0;
    }

    public void enterGLThread() {
        // Passes whatever handle is current, which may be 0 before initialize or after close.
        enterGLThread(mNativeHandle);
    }

    public void exitGLThread() {
        exitGLThread(mNativeHandle);
    }

    public void onPause() {
        onPause(mNativeHandle);
    }

    public void onResume() {
        onResume(mNativeHandle);
    }

    public static native void config(String filterPath, String modelPath);

    private native long create();

    private native void close(long handle);

    private native void onPause(long handle);

    private native void onResume(long handle);

    private native void enterGLThread(long handle);

    private native void exitGLThread(long handle);

    public void render() {
        render(mNativeHandle);
    }

    public void resize(int width, int height) {
        resize(mNativeHandle, width, height);
    }

    private native void render(long handle);

    private native void resize(long handle, int width, int height);
}
