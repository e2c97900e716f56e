/*
 * Wraps a native effect engine as a process-wide singleton. getInstance first checks, on the
 * calling thread, that EGL contexts sharing with the current one can be created and made current;
 * it then builds the native peer and puts back whatever EGL context the thread had before. If that
 * check fails, sSharedContextFail is set and the engine is closed. Render and GL-thread calls
 * reach native code only while ContextManager reports a shared context. Native code calls back
 * through postEventFromNative. Sound, voice-change and hair-colour events are decoded there and
 * handed to weakly held app callbacks.
 */
package com.lorlator.mobile.venus;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.lorlator.mobile.sharedcontext.ContextManager;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

@Keep
public class VenusEffectService {

    public final static String TAG = "VenusEffectService";

    /**
     * EventHandler drops every queued message while this is still 0.
     */
    public long mNativeService = 0;

    // app 业务和 服务之间共同获得服务的一个对象.
    public static volatile VenusEffectService sInstance = null;

    public final static String INTERFACE_KEY_EDITING_PAGE = "editing";

    public final static String INTERFACE_KEY_RECORDING_PAGE = "recording";

    /**
     * Set by disableVenus. If it is already true when getInstance first builds the instance, all
     * EGL work is skipped.
     */
    public static boolean sSharedContextFail = false;

    /**
     * getInstance creates this many 4x4 pbuffer contexts as a test before building the service,
     * and releases them once the native peer exists.
     */
    public static final int RESERVE_SHARED_CONTEXT_NUM = 2;

    /**
     * Gates the loop in getInstance that releases the test contexts.
     */
    public static final boolean CONFIG_RESERVE_SHARED = true;

    static {
        // must lib 这些库，如果不加载，初始化 context 时会 crash，不能保证免疫通过的文件请一定要检查一下项目的 lib 目录.
        System.loadLibrary("c++_shared");
        System.loadLibrary("sdkLog");
        System.loadLibrary("sharedcontext");
        System.loadLibrary("venus");
    }

    /**
     * Created and started inside getInstance before any instance exists. The mEventHandler
     * initializer reads this thread's looper, so an instance must not be constructed before
     * getInstance has run.
     */
    public static HandlerThread sEventThread; // entertain the callback message, not in ui thread.

    /**
     * Held weakly, so the caller must keep its own strong reference or the callback silently
     * disappears.
     */
    private WeakReference<VenusErrorCallback> mVenusErrorCallbackWP;

    public WeakReference<ISoundNotify> mSoundNotify;

    /**
     * Built as part of construction, so asynchronous native events are handled on sEventThread
     * rather than on the UI thread.
     */
    public EventHandler mEventHandler = new EventHandler(this, VenusEffectService.sEventThread.getLooper());

    public interface VenusErrorCallback {
        void onError(int errCode, String errStr);
    }

    public interface HairColorStickerCallback {
        void onHairColorChanged(boolean res);
    }

    public static WeakReference<HairColorStickerCallback> sHairColorStickerCallbackWP;

    /**
     * Values of the msg argument native code passes to postEventFromNative, which
     * handleMessageSync switches on. The sound codes carry JSON in obj. MSG_MASQUERADE and
     * MSG_HAIR_COLOR_STICKER instead read arg1 == 1 as a boolean.
     */
    public static final int MSG_LOAD_SOUND = 0x00000001; // 加载音效
    public static final int MSG_PLAY_SOUND = 0x00000002; // 播放，每次都会seek到0的位置播放
    public static final int MSG_STOP_SOUND = 0x00000003; // 停止，并释放资源
    public static final int MSG_UNLOAD_SOUND = 0x00000004;
    public static final int MSG_RESUME_SOUND = 0x00000005; // 继续播放
    public static final int MSG_PAUSE_SOUND = 0x00000006;
    public static final int MSG_FADING_SOUND = 0x00000007;
    public static final int MSG_MASQUERADE = 0x0000000b; // 变声
    public static final int MSG_HAIR_COLOR_STICKER = 0x00000015; // 染发贴纸

    public static final int SEGMENT_TYPE_FOR_STICKER = 1;
    public static final int SEGMENT_TYPE_FOR_HAIR = 2;

    public WeakReference<IMasqueradeStatusCallback> mMasqueradeStatusCallback;

    /**
     * Filled by Gson in handleMessageSync from the JSON string native code sends. Field names must
     * match the JSON keys, or the fields keep their defaults (null or 0).
     */
    public class SoundMsg {
        public String path;
        public int uid;
        public int loop;
        public float initialFading;
        public float deltaFading;
    }

    public interface PreCreateCallback {
        void run();
    }
    /**
     * Run at most once, inside getInstance on either path: after the shared-context test but
     * before setVenusContext and construction of the native peer.
     */
    public static PreCreateCallback sPreCreateCallback = null;
    public static AudioVolumeCallback sAudioVolumeCallback;

    /**
     *
     * 设置上下文创建前的回调.
     *
     */
    public static void setPreCreateCallback(PreCreateCallback cb) {
        sPreCreateCallback = cb;
    }

    /**
     * Starts as an empty implementation and setErrorReport ignores null, so this field is never
     * null.
     */
    public static ErrorReport2 sErrorReport = new ErrorReport2() {
    };

    public static void setErrorReport(ErrorReport2 report) {
        if (report != null) {
            sErrorReport = report;
        }
    }

    public interface ErrorReport2 {
    }

    // 历史记录
    public static int sOkTime = 0;
    public static int sTryTime = 0;
    public static int sVenusCore = 0;
    public static int sOnlineCore = 0;
    public static int sTotalCore = 0;
    public static int[] sFailReason;

    public static void disableVenus() {
        // The flag is set before closeVenus so that any later first call to getInstance takes the
        // branch that skips EGL.
        sSharedContextFail = true;
        closeVenus();
    }

    // 获得唯一的实例.
    public static VenusEffectService getInstance() {
        // Double-checked locking on the class. sInstance is volatile and assigned only after the
        // service is fully built, so other threads never see a half-built instance.
        if (null == sInstance) {
            synchronized (VenusEffectService.class) {
                if (null == sInstance) {
                    sEventThread = new HandlerThread(TAG);
                    sEventThread.start();

                    if (!sSharedContextFail) {
                        // The calling thread's current context, display and both surfaces are
                        // saved here because the test contexts below are made current on this
                        // thread and would otherwise replace them.
                        EGL10 egl = (EGL10) EGLContext.getEGL();
                        EGLContext glContext = egl.eglGetCurrentContext();
                        EGLDisplay glDisplay = egl.eglGetCurrentDisplay();
                        EGLSurface glDrawSurface = egl.eglGetCurrentSurface(12378);
                        EGLSurface glReadSurface = egl.eglGetCurrentSurface(12377);

                        if (glContext != EGL10.EGL_NO_CONTEXT) {
                            Log.e(TAG, "[getInstance] create venus on non-GLContext thread ");
                        } else {
                            Log.e(TAG, "[getInstance] create venus on GLContext thread " + Thread.currentThread().getName());
                        }
                        //first pre-create shared context, if context create error, no effect will open.
                        long[] sharedContexts = new long[RESERVE_SHARED_CONTEXT_NUM];
                        boolean success = true;
                        for (int i = 0; i < RESERVE_SHARED_CONTEXT_NUM; i++) {
                            // Each test context must both be created (non-zero) and become
                            // current. On the first failure, that context is released at once and
                            // never stored, and the loop stops.
                            long tmpCtx = ContextManager.createSharedPbufferContext(4, 4);
                            boolean contextSuccess = tmpCtx != 0 && ContextManager.makeCurrent(tmpCtx) == EGL10.EGL_SUCCESS;
                            if (!contextSuccess) {
                                success = false;
                                ContextManager.releaseSharedContext(tmpCtx);
                                break;
                            }
                            sharedContexts[i] = tmpCtx;
                        }

                        // A failed test does not stop construction. The service is still built,
                        // but Venus has been disabled by this point.
                        if (!success) {
                            Log.e(TAG, "[getInstance][TEST] create shared context fail");
                            disableVenus();
                        } else {
                            Log.e(TAG, "[getInstance][TEST] create shared context ok ");
                        }

                        if (sPreCreateCallback != null) {
                            sPreCreateCallback.run();
                        }

                        // Tells native code whether GLES 3.0 is enabled before nativeCreate runs
                        // in the constructor below.
                        setVenusContext(ContextManager.isGLES30Enabled());

                        final VenusEffectService service = new VenusEffectService();

                        // Frees only stored non-zero entries. Example: if index 1 failed, index 1
                        // stays 0 and was already released at the failure, so only index 0 is
                        // released here.
                        for (int i = 0; i < RESERVE_SHARED_CONTEXT_NUM && CONFIG_RESERVE_SHARED; i++) {
                            long tmpCtx = sharedContexts[i];
                            if (tmpCtx != 0) {
                                ContextManager.releaseSharedContext(tmpCtx);
                            }
                        }

                        // Restores the saved context only if one existed; otherwise the last test
                        // context made current stays current.
                        if (glContext != EGL10.EGL_NO_CONTEXT) {
                            egl.eglMakeCurrent(glDisplay, glReadSurface, glDrawSurface, glContext);

                            Log.e(TAG, "[getInstance] recover glContext " + Thread.currentThread().getName());
                        }

                        // flip finished flag
                        sInstance = service;
                    } else {
                        disableVenus();
                        if (sPreCreateCallback != null) {
                            sPreCreateCallback.run();
                        }
                        // Fallback path: the native peer is still created, but without the EGL
                        // test, the context restore or setVenusContext.
                        sInstance = new VenusEffectService();
                    }
                }
            }
        }
        // Runs on every call to getInstance, not only the one that builds the instance. A negative
        // result is only logged.
        int result = initBVTgetHumanFaceEngine();
        if (0 > result) {
            Log.e(TAG, "[getInstance] fail to init BVTgetHumanFaceEngine: " + result);
        }

        return sInstance;
    }

    /**
     * 判断是否有实例
     *
     */
    public static boolean hasInstance() {
        // Unlike getInstance, this never creates the instance or the event thread.
        return null != sInstance;
    }


    // 底层回调的时候，注意不要进行耗时操作.
    @Keep
    public static void postErrorReportFromNative(int errCode, int secondErrCode) {
        // Only logs errCode; nothing is forwarded to sErrorReport or the VenusErrorCallback.
        Log.e(TAG, "postErrorReportFromNative " + errCode);
        Log.e(TAG, "[onError] lost error " + errCode);
    }

    public static class CustomMaterial {
        /**
         * The buffer array is stored by reference, so later writes by the caller are visible
         * through mBuffer.
         */
        public CustomMaterial(int materialId, int width, int height, byte[] buffer) {
            mMaterialId = materialId;
            mWidth = width;
            mHeight = height;
            mBuffer = buffer;
        }

        public int mMaterialId;
        public int mWidth;
        public int mHeight;
        public byte[] mBuffer;
    }

    public static class TextView {
        public int blue;
        public int green;
        public float heightRatio;
        public boolean needTransition;
        public int red;
        public int showDurationMs;
        public int textureId;
        public float widthRatio;
        public float xPosRatio;
        public float yPosRatio;
    }

    public VenusEffectService() {
        // Passes a weak reference to itself. This is the kind of object postEventFromNative later
        // unwraps as objectWeakRef, so native code does not keep the service alive.
        nativeCreate(new WeakReference<VenusEffectService>(this));
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    public final static int MAKEUP_LEVEL_106 = 1;// 106点美妆融合
    public final static int MAKEUP_LEVEL_240 = 2;// 240点美妆融合

    public static native void setDebugEnabled(boolean enabled);

    public static native void setVenusContext(boolean isES3);

    public static native void setVenusPaths(String modelPath, String resPath);

    public static native void configMainThreadCVBO(boolean isOnlyMainThread);

    public static native boolean checkPermission(Context context);

    public static native void removeAllResourcePaths();

    public static native void setResourcePaths(String[] filterPaths);

    public native boolean isInitSuccess();

    private native void nativeCreate(Object self);

    private native void nativeRelease();

    public static native void closeVenus();

    public void enterGLThread() {
        // Forwards to native code only when ContextManager reports a shared context; otherwise it
        // just logs.
        if (ContextManager.isShared()) {
            native_enterGLThread();
        } else {
            Log.e(TAG, "[enterGLThread] current context is NOT shared");
        }
    }

    public void exitGLThread() {
        if (ContextManager.isShared()) {
            native_exitGLThread();
        } else {
            Log.e(TAG, "[exitGLThread] current context is NOT shared");
        }
    }

    public native void native_enterGLThread();

    public native void native_exitGLThread();

    public native boolean exec(String cmd);

    public native boolean exec2(String cmd);

    public native int[] getActiveAction();

    public native String getStickerResult();

    public native int getTriggerFlags();

    public native boolean getNewFacePointST(int imageWidth, Object[] imageDatas);

    public native boolean getNewFacePoint(int num, float[] faces);

    public native void setTextView(int layerIndex, TextView[] texviewes);

    public native void clearTextView(int layerIndex);

    public native void showTextView(int layerIndex, boolean bShow);

    // 开启后处理
    public native void nativePostEffectEnable(boolean enabled);

    static public native void setMakeupLevel(int level);

    static public native void setBigonnType(int type);

    static public native void registerSTMobileFaceInfo();

    static public native void unRegisterSTMobileFaceInfo();

    public int render(
            int inputTextureId, long inputTextureTimeNs, boolean inputTextureFlipY,
            float[] inputTextureTransformMatrix, int inputTextureWidth,
            int[] inputTextureSize, int outputFormat,
            byte[] outputData, int outputDataWidth, int outputDataHeight, int outputDataStride, int outputDataCropX, int outputDataCropY, int debugTextureId, int renderMode,
            float[] rotationMatrix, float[] rotationHands) {
        // Same as the full overload with glBuffers set to null.
        return render(inputTextureId, inputTextureTimeNs, inputTextureFlipY,
                inputTextureTransformMatrix, inputTextureWidth,
                inputTextureSize, outputFormat,
                outputData, outputDataWidth, outputDataHeight, outputDataStride, outputDataCropX, outputDataCropY, debugTextureId, renderMode,
                rotationMatrix, rotationHands, null);
    }

    public int render(
            int inputTextureId, long inputTextureTimeNs, boolean inputTextureFlipY,
            float[] inputTextureTransformMatrix, int inputTextureWidth,
            int[] inputTextureSize, int outputFormat,
            byte[] outputData, int outputDataWidth, int outputDataHeight, int outputDataStride, int outputDataCropX, int outputDataCropY, int debugTextureId, int renderMode,
            float[] rotationMatrix, float[] rotationHands, float[] glBuffers) {
        // Without a shared context, nothing is rendered and the input texture id is returned
        // unchanged. Callers can therefore use the result as the output texture either way.
        if (ContextManager.isShared()) {
            return native_render(inputTextureId, inputTextureTimeNs, inputTextureFlipY,
                    inputTextureTransformMatrix, inputTextureWidth,
                    inputTextureSize, outputFormat,
                    outputData, outputDataWidth, outputDataHeight, outputDataStride, outputDataCropX, outputDataCropY, debugTextureId, renderMode,
                    rotationMatrix, rotationHands, glBuffers);
        }
        Log.e(TAG, "[render] current context is NOT shared");
        return inputTextureId;
    }

    public native int native_render(
            int inputTextureId, long inputTextureTimeNs, boolean inputTextureFlipY,
            float[] inputTextureTransformMatrix, int inputTextureWidth,
            int[] inputTextureSize, int outputFormat,
            byte[] outputData, int outputDataWidth, int outputDataHeight, int outputDataStride, int outputDataCropX, int outputDataCropY, int debugTextureId, int renderMode,
            float[] rotationMatrix, float[] rotationHands, float[] glBuffers);

    public int render2(int inputTextureId, long inputTextureTimeNs, boolean inputTextureFlipY, byte[] frameBuffer, int width, int height, int stride, int format) {
        // Same guard and fallback as render: without a shared context, the result is
        // inputTextureId.
        if (ContextManager.isShared()) {
            return native_render2(inputTextureId, inputTextureTimeNs, inputTextureFlipY, frameBuffer, width, height, stride, format);
        }
        Log.e(TAG, "[render] current context is NOT shared");
        return inputTextureId;
    }

    public native int native_render2(int inputTextureId, long inputTextureTimeNs, boolean inputTextureFlipY, byte[] frameBuffer, int width, int height, int stride, int format);

    public native boolean loadMaterial(String path, byte[] fileData);

    public native void unloadMaterial();

    public native boolean onRecordStart();

    public native boolean onRecordStop();

    public native void setFaceliftLevel(int faceliftStatus, int leveName, boolean bFaceBeauty);

    public native boolean setMorphMaterial(MorphMaterial morphMaterial);

    public native boolean updateMorphMaterial(MorphImageInfo morphimage);

    public native void setTongue(float tongue);

    public native void clearMorphMaterial();

    //设置背景的maskMode，和GL的Texture相配合.
    public native void setMaskTexture(int originTextureId, int originWidth, int originHeight, int maskMode);

    public native void simpleRender(int srcTextureId, int bgSrcTextureId);

    //初始化所有精简版本的通用模型
    static public native int initBVTgetHumanFaceEngine();

    public native boolean switchInterface(String key);

    static public native int authorize(Context c);

    static public native String getTimeCostStr();

    static public native void resetTimeCost();

    static public native int getFaceNumBasis(int src, int dst, int format, byte[] image);

    static public native int getFaceNumAdvanced();
    public native int setMakeupForType(int rgbaType, String path);
    public native int removeMakeupByType(int rgbaType);
    public native void setStrengthForType(int rgbaType, float strength);

    public native void setAllEndofPlay();

    public native void setSoundEndOfPlay(String path, int uid);

    public native void setCustomMaterial(CustomMaterial[] customMaterial);

    public native void clearCustomMaterial(int materialId);

    public native void setBlendShapeDatas(String[] datasName, float[] datasValue, int count, float[] matrix);

    public native void setOutputSize(int width, int height);

    public static class MorphMaterial {
        public MorphImageInfo[] imageInfos;
        public MorphTransitionInfo transitionInfo;
    }

    public static class MorphImageInfo {
        public float[] landmarks;
        public CustomMaterial image;
    }

    public static class MorphTransitionInfo {
        public int[] showTime; //照片的浏览时间
        public int[] transitionTime; //转场时间
        public int[] showIndices; //照片展示的顺序
    }

    public static class BlendMaterial {
        public float[] angle;
        public MorphImageInfo imageInfo;
    }

    public static native boolean blendFace(BlendMaterial customImg, BlendMaterial front, BlendMaterial bak);

    private void release() {
        nativeRelease();
    }

    public synchronized void setVenusErrorCallback(VenusErrorCallback cb) {
        // Passing null clears the callback. This setter shares the instance monitor with the
        // getters, so a read never sees a half-updated reference.
        if (null != cb) {
            mVenusErrorCallbackWP = new WeakReference<VenusErrorCallback>(cb);
        } else {
            this.mVenusErrorCallbackWP = null;
        }
    }

    public synchronized void setSoundNotifyHandler(ISoundNotify cb) {
        // Same weak-holding rule as setVenusErrorCallback. Sound messages that arrive after the
        // listener is collected are logged as lost and return false.
        if (null != cb) {
            mSoundNotify = new WeakReference<ISoundNotify>(cb);
        } else {
            this.mSoundNotify = null;
        }
    }

    public synchronized void setMasqueradeStatusCallback(IMasqueradeStatusCallback cb) {
        // Weakly held like the sound listener; it receives MSG_MASQUERADE events.
        if (null != cb) {
            mMasqueradeStatusCallback = new WeakReference<IMasqueradeStatusCallback>(cb);
        } else {
            this.mMasqueradeStatusCallback = null;
        }
    }

    public static synchronized void setHairColorStickerCallback(HairColorStickerCallback cb) {
        // Static and synchronized on the class, because the callback is shared by all instances
        // and read in handleMessageSync through geHairColorStickerCallback.
        if (null != cb) {
            sHairColorStickerCallbackWP = new WeakReference<HairColorStickerCallback>(cb);
        } else {
            sHairColorStickerCallbackWP = null;
        }
    }

    public static boolean sMatchWanted = true;

    // 由底层调用；objectWeakRef 为空时消息会同步交给单例处理，否则投递到事件线程.
    static public boolean postEventFromNative(Object objectWeakRef,
                                              int msg,
                                              int arg1,
                                              int arg2,
                                              Object obj) {
        Log.d(TAG, "[postEventFromNative] msg = " + msg);

        // The synchronous path calls getInstance, which creates the singleton if it does not exist
        // yet. Its boolean result goes straight back to native code.
        if (objectWeakRef == null) {
            if (VenusEffectService.getInstance() == null) {
                return false;
            }
            final VenusEffectService venus = VenusEffectService.getInstance();
            return venus.handleMessageSync(msg, arg1, arg2, obj);
        }
        // The asynchronous path assumes objectWeakRef is a WeakReference. A collected service
        // loses the message, and the return value is false.
        VenusEffectService service = (VenusEffectService) ((WeakReference) objectWeakRef).get();
        if (service == null) {
            Log.w(TAG, "[postEventFromNative] lost msg = " + msg + " (object released)");
            return false;
        }
        // Queues the message onto sEventThread and returns true without waiting for it to be
        // handled.
        if (service.mEventHandler != null) {
            Message m = service.mEventHandler.obtainMessage(msg, arg1, arg2, obj);
            service.mEventHandler.sendMessage(m);
        }
        return true;
    }

    public interface AudioVolumeCallback {
        float getVolume(int voiceId);
    }

    public static float getAudioVolumeFromNative(int voiceId) {
        // With no callback set, native code receives a volume of 0.
        AudioVolumeCallback cb = getAudioVolumeCallback();
        float volume = 0;
        if (cb != null) {
            volume = cb.getVolume(voiceId);
            Log.d(TAG, "[getAudioVolumeFromNative] volume = " + volume);
        } else {
            Log.e(TAG, "[getAudioVolumeFromNative] has not callback.");
        }
        return volume;
    }

    public static synchronized HairColorStickerCallback geHairColorStickerCallback() {
        // Returns null when no callback is set or when its target has been collected.
        return sHairColorStickerCallbackWP != null ? sHairColorStickerCallbackWP.get() : null;
    }

    private synchronized ISoundNotify getSoundNotifyHandler() {
        return mSoundNotify != null ? mSoundNotify.get() : null;
    }

    private synchronized IMasqueradeStatusCallback getMasqueradeStatusCallback() {
        return mMasqueradeStatusCallback != null ? mMasqueradeStatusCallback.get() : null;
    }

    public static AudioVolumeCallback getAudioVolumeCallback() {
        // Getter and setter share this lock, so a value set on one thread is seen by native
        // callbacks on another.
        synchronized (AudioVolumeCallback.class) {
            return sAudioVolumeCallback;
        }
    }

    public static void setAudioVolumeCallback(AudioVolumeCallback callback) {
        Log.d(TAG, "[setAudioVolumeCallback] callback = " + callback);
        synchronized (AudioVolumeCallback.class) {
            sAudioVolumeCallback = callback;
        }
    }

    /**
     * Runs on sEventThread for messages queued by postEventFromNative. Its switch has only a
     * default case, so every message that gets past the checks is logged as unknown and dropped.
     */
    public class EventHandler extends Handler {

        public VenusEffectService mService = null;

        public EventHandler(VenusEffectService service, Looper looper) {

            super(looper);
            mService = service;

        }

        @Override
        public void handleMessage(Message msg) {

            // mService is the owning service, so the native-handle check covers the instance that
            // received the event.
            if (mService.mNativeService == 0) {

                Log.w(TAG, "[handleMessage] went away with unhandled events");

                return;
            }

            if (msg == null) {

                Log.w(TAG, "[handleMessage] msg is null ??");

                return;
            }

            try {

                final String logstr = "[handleMessage] ";

                switch (msg.what) {

                    default:

                        Log.w(TAG, logstr + "unknown msg , ignore");
                        break;
                }
            } catch (Exception e) {
                // Any exception from the handling above is caught and logged with an empty
                // message, so it does not escape into sEventThread's looper.
                Log.e(TAG, "");
            }
        }
    }

    /**
     * Handles synchronous native events on the native caller's thread, so the callbacks here
     * should return quickly.
     */
    private boolean handleMessageSync(int what, int arg1, int arg2, Object obj) {
        boolean ret = false;
        Gson gson = new Gson();
        // Parsed before the switch for every code, including ones that use only arg1. For example,
        // {"path":"a.mp3","uid":3,"loop":1} with MSG_PLAY_SOUND calls onStart("a.mp3", 3, 1).
        SoundMsg soundMsg = gson.fromJson((String) obj, SoundMsg.class);
        ISoundNotify notify = null;
        switch (what) {
            case MSG_LOAD_SOUND:
                notify = getSoundNotifyHandler();
                if (notify == null) {
                    Log.w(TAG, "[handleStaticMessage] Lost Message " + what);
                    return false;
                }
                // The only case whose result comes from the listener. The other sound cases return
                // true once the listener is found.
                return notify.onLoad(soundMsg.path, soundMsg.uid);
            case MSG_PLAY_SOUND:
                notify = getSoundNotifyHandler();
                if (notify == null) {
                    Log.w(TAG, "[handleStaticMessage] Lost Message " + what);
                    return false;
                }
                notify.onStart(soundMsg.path, soundMsg.uid, soundMsg.loop);
                return true;
            case MSG_UNLOAD_SOUND:
                notify = getSoundNotifyHandler();
                if (notify == null) {
                    Log.w(TAG, "[handleStaticMessage] Lost Message " + what);
                    return false;
                }
                notify.onUnLoad(soundMsg.path, soundMsg.uid);
                return true;
            case MSG_STOP_SOUND:
                notify = getSoundNotifyHandler();
                if (notify == null) {
                    Log.w(TAG, "[handleStaticMessage] Lost Message " + what);
                    return false;
                }
                notify.onStop(soundMsg.path, soundMsg.uid);
                return true;
            case MSG_RESUME_SOUND:
                notify = getSoundNotifyHandler();
                if (notify == null) {
                    Log.w(TAG, "[handleStaticMessage] Lost Message " + what);
                    return false;
                }
                notify.onResume(soundMsg.path, soundMsg.uid);
                return true;
            case MSG_PAUSE_SOUND:
                notify = getSoundNotifyHandler();
                if (notify == null) {
                    Log.w(TAG, "[handleStaticMessage] Lost Message " + what);
                    return false;
                }
                notify.onPause(soundMsg.path, soundMsg.uid);
                return true;
            case MSG_FADING_SOUND:
                notify = getSoundNotifyHandler();
                if (notify == null) {
                    Log.w(TAG, "[handleStaticMessage] Lost Message " + what);
                    return false;
                }
                notify.onStartFading(soundMsg.path, soundMsg.uid, soundMsg.initialFading, soundMsg.deltaFading);
                return true;
            case MSG_MASQUERADE:
                IMasqueradeStatusCallback cb = getMasqueradeStatusCallback();
                if (cb == null) {
                    Log.w(TAG, "[handleStaticMessage] Lost Message " + what);
                    return false;
                }
                // arg1 == 1 maps to true; any other value maps to false.
                cb.onTrack(arg1 == 1);
                return true;
            case MSG_HAIR_COLOR_STICKER:
                // The callback is optional here. Whether or not it runs, control reaches default,
                // so this message returns false (ret is never set to true).
                HairColorStickerCallback cb1 = geHairColorStickerCallback();
                if (null != cb1) {
                    cb1.onHairColorChanged(arg1 == 1);
                }
                // falls through to the warning below
            default:
                Log.w(TAG, "[handleStaticMessage] unknown static msg , ignore " + what);
        }
        return ret;
    }

    public final static int TYPE_STICKER = 1;
    public final static int TYPE_GESTURE = 2;

    public final static int TEXVIEW_LYRIC = 0;
    public final static int TEXVIEW_QUOTATION = 1;
}
