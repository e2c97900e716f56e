/*
 * Runs GL work on its own thread. It first makes a shared pbuffer context current through
 * ContextManager, then loops over render requests and queued Runnables until stopped, and finally
 * releases the context. launch starts the thread and waits up to 500 ms for the setup result,
 * which isWorking then reports. Other threads use requestRender, queueEvent and stopRunning, which
 * change state and notify mLock to wake the loop. On the render thread the callbacks run in the
 * order onInit, then onRenderFrame once per consumed request, then onRelease; none of them runs if
 * setup fails.
 */
package com.ralbevan.mobile.videosdk.render;

import android.opengl.EGL14;
import android.os.Build;

import com.ralbevan.mobile.video.proc.GlOffScreenSurface;
import com.ralbevan.mobile.videosdk.ISharedContextHelper;
import com.ralbevan.mobile.videosdk.RenderStatusCallback;
import com.ralbevan.mobile.videosdk.utils.FPSPrinter;
import com.ralbevan.mobile.videosdk.utils.FPSPrinterFactory;
import com.lorlator.mobile.sharedcontext.ContextManager;
import com.lorlator.mobile.venus.VenusEffectService;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import sdk.host.core.log.Logger2;
import sdk.host.core.video.gl.EglCoreLegacy;
import sdk.host.core.video.gl.EglCoreWithVersion;
import sdk.host.core.video.gl.GlContext;

public class OffScreenRenderThread extends Thread {
    public static final String TAG = OffScreenRenderThread.class.getSimpleName();

    /**
     * Size of the surface built by initExclusiveContext.
     */
    public int OFF_SCREEN_SURFACE_WIDTH  = 4;
    public int OFF_SCREEN_SURFACE_HEIGHT = 4;

    public GlOffScreenSurface mSurface;
    public GlContext mEglCore;
    public onFrameRenderInterface mOnFrameRender;

    public SharedContextHelper mSharedContextHelper = null;

    // 标记GL环境是否被初始化
    public boolean mGLEnvInited;
    public boolean mUsedGL30 = false;

    // 渲染线程控制
    public boolean mStopped;
    /**
     * Both flags are written under mLock; run reads and resets mRequestRender under the same lock.
     */
    public boolean mRequestRender;
    public final Object mLock = new Object();

    /**
     * Guarded by its own monitor, separately from mLock.
     */
    public ArrayList<Runnable> mEventQueue = new ArrayList<Runnable>();
    // 记录gl环境是否初始化成功，初始化失败的情况下不再执行onFrameRender
    public boolean mSetupEnvSucceed = false;
    // 首次初始化GLES环境时，用于阻塞等待初始化成功，如果初始化失败，要让线程终止
    public CountDownLatch mCountDownLatch = new CountDownLatch(1);
    public boolean mGLES30Preferred;

    public RenderStatusCallback mRenderStatusCallback = null;

    public FPSPrinter mRenderFps = null;

    public interface onFrameRenderInterface {
        void onInit(boolean isGLES30);
        void onRenderFrame();
        void onRelease();
    }

    /**
     * Only stores settings; nothing GL-related happens until launch starts the thread.
     */
    public OffScreenRenderThread(onFrameRenderInterface render, boolean gles30Preferred, boolean enableFpsPrint) {
        Logger2.d(TAG, "OffScreenRenderThread create ");
        mOnFrameRender = render;
        mGLES30Preferred = gles30Preferred;
        if (enableFpsPrint) {
            mRenderFps = FPSPrinterFactory.getFpsPrinterByTag("ren");
        }

        mSharedContextHelper = new SharedContextHelper();
    }

    /**
     * 绑定线程私有的EGL上下文
     */
    private void initExclusiveContext() {
        Logger2.d(TAG, "initExclusiveContext");
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            mEglCore = new EglCoreLegacy(null);
        } else {
            mEglCore = new EglCoreWithVersion(null, mGLES30Preferred ? 3 : 1);
        }
        if (mEglCore.getGlVersion() == 3) {
            mUsedGL30 = true;
        }
        //屏幕大小也无意义
        mSurface = new GlOffScreenSurface(mEglCore, OFF_SCREEN_SURFACE_WIDTH, OFF_SCREEN_SURFACE_HEIGHT);
        mSurface.makeCurrent();
    }

    /**
     * 释放线程私有的EGL上下文
     */
    private void releaseExclusiveContext() {
        if (mSurface != null) {
            mSurface.destroy();
            mSurface = null;
        }
    }

    /**
     * Its private constructor leaves the outer class as the only creator. The context it makes is
     * current on whichever thread calls initSharedContext.
     */
    public class SharedContextHelper implements ISharedContextHelper {

        public long mEGLContextHandle = 0;

        private SharedContextHelper() {
        }

        @Override
        public boolean initSharedContext() {
            mEGLContextHandle = ContextManager.createSharedPbufferContext(4, 4);
            // Creation failure (handle 0) and a failed makeCurrent both disable Venus effects and
            // release any handle, leaving mEGLContextHandle at 0.
            if(mEGLContextHandle == 0 ||
                    ContextManager.makeCurrent(mEGLContextHandle) != EGL14.EGL_SUCCESS) {
                VenusEffectService.disableVenus();
                releaseSharedContext();
                return false;
            }
            return true;
        }

        @Override
        public void releaseSharedContext() {
            // The guard makes repeated release calls harmless, since the handle is zeroed after
            // the first one.
            if(mEGLContextHandle != 0) {
                ContextManager.releaseSharedContext(mEGLContextHandle);
                mEGLContextHandle = 0;
            }
        }

        @Override
        public boolean isGLES30Enabled() {
            return ContextManager.isGLES30Enabled();
        }
    }

    /*返回值表示初始化是否成功*/
    private boolean setupGLEnv() {
        Logger2.d(TAG, "enter setupGLEnv");
        if (mGLEnvInited)
            return true;

        try {
            if(mSharedContextHelper != null && mSharedContextHelper.initSharedContext()){
                mUsedGL30 = mSharedContextHelper.isGLES30Enabled();
            }else {
                return false;
            }
        } catch(RuntimeException ex) {
            ex.printStackTrace();
            return false;
        }

        // 标记初始化成功
        mGLEnvInited = true;
        return true;
    }

    public boolean isWorking() {
        return mSetupEnvSucceed;
    }

    public void launch() {
        start();

        try {
            // Returns after countDown or after 500 ms, whichever comes first; if setup is slower,
            // the log below shows false and isWorking may turn true later.
            mCountDownLatch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Logger2.d(TAG, "launch. mSetupEnvSucceed = " + mSetupEnvSucceed);
    }

    private void teardownGLEnv() {
        Logger2.d(TAG, "enter teardownGLEnv");
        if (!mGLEnvInited)
            return;
        // Cleared first, so a repeated teardown returns at the check above.
        mGLEnvInited = false;

        if(mSharedContextHelper != null){
            mSharedContextHelper.releaseSharedContext();
        }

        releaseExclusiveContext();
    }

    /**
     * 设置后台渲染线程的runnable。<p>
     * 注意：避免执行耗时很长的任务。
     */
    public void queueEvent(Runnable event) {
        // Null events are ignored. Events run in FIFO order, one per loop iteration.
        if (event == null)
            return;

        synchronized (mEventQueue) {
            mEventQueue.add(event);
        }

        // The notify is made under mLock, which is the monitor the loop waits on.
        synchronized (mLock) {
            mLock.notify();
        }
    }

    /**
     * 删除后台渲染线程的所有任务
     */
    public void removeAllEvents() {
        // Drops pending events only; an event already taken by the loop still runs.
        synchronized (mEventQueue) {
            mEventQueue.clear();
        }
    }

    /**
     * 请求后台渲染线程进行渲染操作
     */
    public void requestRender() {
        synchronized (mLock) {
            // Several requests made before the loop reads this flag collapse into one
            // onRenderFrame.
            mRequestRender = true;
            mLock.notify();
        }
    }

    public void stopRunning() {
        synchronized (mLock) {
            // The loop exits after its current iteration. Queued events left behind are not run,
            // and onRelease and teardown follow.
            mStopped = true;
            mLock.notify();
        }
    }

    public void setRenderStatusCallback(RenderStatusCallback cb) {
        mRenderStatusCallback = cb;
    }

    @Override
    public void run() {
        // The result is stored before countDown so that launch reads it once await returns.
        mSetupEnvSucceed = setupGLEnv();
        mCountDownLatch.countDown();
        if (!mSetupEnvSucceed) { // 如果第一次初始化GL环境就失败，这里直接终止此线程
            Logger2.d(TAG, "call setupGLEnv() failed");
            if(mRenderStatusCallback != null){
                //此处应该回调用户初始化失败;
                mRenderStatusCallback.envInitFailed();
            }
            return;
        }
        if (mOnFrameRender != null) {
            mOnFrameRender.onInit(mUsedGL30);
        }

        // Each pass renders at most one frame, then runs at most one event, then sleeps only when
        // no work is pending.
        for(;!mStopped;) {
            boolean requestRender = false;
            synchronized (mLock) {
                requestRender = mRequestRender;
                mRequestRender = false;
            }

            if(requestRender && mOnFrameRender != null) {
                mOnFrameRender.onRenderFrame();
                if(mRenderFps != null) {
                    mRenderFps.printFps();
                }
            }

            Runnable e = null;
            synchronized (mEventQueue) {
                if (!mEventQueue.isEmpty()) {
                    // Taking a single event per pass lets render requests interleave with queued
                    // work.
                    e = mEventQueue.remove(0);
                }
            }

            if (e != null) {
                e.run();
            }

            synchronized (mLock) {
                try {
                    // The loop rechecks under mLock, so a request or stop that arrived while the
                    // frame or event ran is not slept through. An interrupt simply falls back into
                    // the loop condition.
                    if(!mStopped && !mRequestRender && mEventQueue.isEmpty()) {
                        mLock.wait();
                    }
                } catch (InterruptedException ex) {
                }
            }
        }

        if(mOnFrameRender != null) {
            // Runs before teardownGLEnv, while the shared context is still current.
            mOnFrameRender.onRelease();
        }

        teardownGLEnv();
    }

}
