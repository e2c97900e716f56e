/*
 * Wraps a native effect engine behind the HelloSpi interface and keeps its work on the right
 * threads. initVenusEngine moves the status from UNINITED to INITING, starts a dedicated looper
 * thread and queues CREATE_VENUS there. That step loads the native libraries, builds Sticker2,
 * checks authorization, configures GL support and marks the engine INITED before reporting to the
 * callback. Material loads, unloads and facelift changes go through the same queue, so they run
 * after creation and in order. Render-thread calls are gated on INITED and keep their GL objects
 * in ThreadLocals sized to the last frame. Callbacks are held weakly and skipped with a log if
 * they have been collected.
 */
package com.ralbevan.mobile.videosdk.effect;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.widget.Toast;

import com.ralbevan.mobile.videosdk.effect.effectexport.HelloSpi;
import com.ralbevan.mobile.videosdk.effect.effectexport.IVenusInitCallback;
import com.ralbevan.mobile.videosdk.effect.effectexport.IVenusLoadCallback;
import com.ralbevan.mobile.videosdk.effect.effectexport.IVenusUnloadCallback;
import com.ralbevan.mobile.videosdk.effect.venus.FileUtils;
import com.ralbevan.mobile.videosdk.effect.venus.OpenGlEsVersionTest;
import com.ralbevan.mobile.videosdk.effect.venus.Sticker2;
import com.ralbevan.mobile.videosdk.effect.venus.VersionControl;
import com.ralbevan.mobile.videosdk.effect.venus.resource.FilterGLResource;
import com.ralbevan.mobile.videosdk.effect.venus.resource.FlipRenderFilter;
import com.ralbevan.mobile.videosdk.effect.venus.resource.VenusGLResource;
import com.lorlator.mobile.sharedcontext.ContextManager;
import com.lorlator.mobile.venus.VenusEffectService;
import com.lorlator.mobile.vpsdk.VPSDKLog;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import sdk.host.core.log.Logger2;
import app.beautify.BeautyParams;

public class EffectHelloSpi implements HelloSpi {
    public static final String TAG = "EffectHelloSpi";

    /**
     * Lifecycle values stored in mInitStatus. It only moves forward, UNINITED to INITING in
     * initVenusEngine and INITING to INITED on the Venus thread.
     */
    public static final int UNINITED = 0;
    public static final int INITING = 1;
    public static final int INITED = 2;

    /**
     * bvtCheckPermission treats only an authorize result of 0 as success, which matches
     * AUTH_SUCCESS. Any other value is shown to the user as a raw number.
     */
    public static final int AUTH_SUCCESS = 0;
    public static final int AUTH_GEN_TOKEN_ERROR = -10;
    public static final int AUTH_NET_INIT_ERROR = -20;
    public static final int AUTH_NETWORK_ERROR = -30;
    public static final int AUTH_NETWORK_INIT_ERROR = -32;
    public static final int AUTH_NETWORK_TIMEOUT = -31;
    public static final int AUTH_NETWORK_PROXY_RESOLVE_E = -33;
    public static final int AUTH_NETWORK_HOST_REVOLVE_E = -34;
    public static final int AUTH_NETWORK_COULDNT_CONNECT = -35;

    public static final int AUTH_SERVER_RESPONSE_ERROR = -40;
    public static final int AUTH_SERVER_PARSE_ERROR = -50;
    public static final int AUTH_SERVER_CODE_ERROR = -60;
    public static final int AUTH_SERVER_AUTH_ERROR = -70;

    public static final int AUTH_LOCAL_VERIFY_ERROR = -80;

    public static final int AUTH_APP_NAME_ERROR = -90;
    public static final int AUTH_APP_UUID_ERROR = -100;
    public static final int AUTH_UNAUTHED = -110;
    public static final int AUTH_EXPIRED = -120;

    public static final boolean CONFIG_USE_SDCARD_MATERIAL = false;
    /**
     * Evaluated once at class initialization from the external storage root.
     */
    public static final String CONFIG_SDCARD_MATERIALROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/materialroot/";
    public static final boolean CONFIG_USE_SDCARD_MODELS = false;
    public static final boolean CONFIG_USE_SDCARD_VENUSROOT = false;
    public static final String CONFIG_SDCARD_MODELS_PATH = "/sdcard/models/";
    /**
     * Because this is false, copySdcardLibIntoFileDirAndLoad short-circuits and returns false
     * before checking the file. The constructor therefore always falls back to loadLibrary.
     */
    public static final boolean CONFIG_TRY_LOAD_SDCARD_LIBRARY = false;
    public static final String MATERIAL_PATH = "path";

    /**
     * Native handle of the pbuffer context made by initSharedContext. Zero means no context is
     * held, and releaseSharedContext resets it to zero after releasing.
     */
    public long mEGLContextHandle = 0;
    public Context mContext = null;
    /**
     * Created only on the Venus thread during CREATE_VENUS and null before that. Handler cases
     * that use it without a status check rely on CREATE_VENUS being the first message queued.
     */
    public Sticker2 mSticker2;
    /**
     * Written only on the Venus thread by setFaceliftLevel and read by isWorking from other
     * threads. A value of zero or less counts as inactive there.
     */
    public int mCurrentFaceLevel = 0;
    public int mCurrentEyeLevel = 0;
    public final BeautyParams mBeautifyReportInfo = BeautyParams.getInstance();
    /**
     * Each render thread gets its own instance, created lazily on first get(). Calling remove()
     * followed by get() yields a fresh, uninitialized object, which processWithTexture relies on
     * when the size changes.
     */
    public ThreadLocal<VenusGLResource> mResource = new ThreadLocal<VenusGLResource>() {
        @Override
        public VenusGLResource initialValue() {
            return new VenusGLResource();
        }
    };
    public ThreadLocal<FlipRenderFilter> mFlipFilter = new ThreadLocal<FlipRenderFilter>() {
        @Override
        public FlipRenderFilter initialValue() {
            return new FlipRenderFilter();
        }
    };
    public ThreadLocal<FilterGLResource> mFlipResource = new ThreadLocal<FilterGLResource>() {
        @Override
        public FilterGLResource initialValue() {
            return new FilterGLResource();
        }
    };
    /**
     * Per-thread size of the current GL resources. The default of 0 differs from any valid frame
     * size, so the first frame on a thread always allocates.
     */
    public ThreadLocal<Integer> mGLCtxWidth = new ThreadLocal<Integer>() {
        @Override
        public Integer initialValue() {
            return 0;
        }
    }, mGLCtxHeight = new ThreadLocal<Integer>() {
        @Override
        public Integer initialValue() {
            return 0;
        }
    };

    /**
     * Atomic so that only the first initVenusEngine call wins the compareAndSet and starts the
     * thread. Later callers get a status report instead.
     */
    public AtomicInteger mInitStatus = new AtomicInteger(UNINITED);
    /**
     * Latched once true: bvtCheckPermission stops calling authorize after the first success but
     * retries on every call until then.
     */
    public boolean mBvtCheckResult = false;
    public String mLogDir = "";
    public String mModelDir = "";

    public HandlerThread mVenusThread;
    public VenusHandler mVenusHandler;
    /**
     * Set on the Venus thread only after a load succeeds. mCurrentMaterial1 below is set at once
     * on the caller's thread when a load or unload is requested.
     */
    public String mCurrentMaterial = "";
    public String mCurrentMaterial1 = "";

    public static HashMap<String, String> sDebugLocalMaterial;

    public VPSDKLog mLog;

    /**
     * setContext keeps the given context only if mContext is still null. With the sdcard flag off,
     * the logging library always comes from loadLibrary, and its time is logged.
     */
    public EffectHelloSpi(Context context) {
        final long start = SystemClock.uptimeMillis();
        setContext(context);
        if (!copySdcardLibIntoFileDirAndLoad(mContext, "libsdkLog.so")) {
            loadLibrary(mContext, "sdkLog");
        } else {
            Logger2.e(TAG, "[CREATE_VENUS] load extern bigonn ");
        }
        Logger2.e(TAG,"[EffectHelloSpi] load library cost " + (SystemClock.uptimeMillis() - start) + " ms");
    }

    /**
     * Runs on Venus_Thread. For each message type, msg.obj must be a WeakReference to the matching
     * callback interface, because it is cast without a check.
     */
    public class VenusHandler extends Handler {
        public static final int CREATE_VENUS = 0;
        public static final int LOAD_MATERIAL = 1;
        public static final int UNLOAD_MATERIAL = 2;
        public static final int REPORT_STATUS = 3;

        public VenusHandler(Looper loop) {
            super(loop);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_MATERIAL: {
                    // On a missing bundle or an empty path the case returns early, and no load
                    // callback is ever invoked for that request.
                    Bundle bundle = msg.getData();
                    if (bundle == null) {
                        Logger2.e(TAG, "[" + "LOAD_MATERIAL" + "] msg.getData null ");
                        return;
                    }
                    String path = bundle.getString(MATERIAL_PATH, "");
                    if (path.equals("")) {
                        Logger2.e(TAG, "[" + "LOAD_MATERIAL" + "] path null ");
                        return;
                    }
                    Logger2.e(TAG, "[loadMaterial] dir = " + path);
                    // Authorization is attempted before loading, but its result does not stop the
                    // load.
                    bvtCheckPermission();
                    Logger2.e(TAG, "[loadMaterial] dir 2 = " + path);
                    if (path.equals("")) {
                        Logger2.e(TAG, "[loadMaterial] empty dir ");
                        return;
                    } else {
                        Logger2.e(TAG, "[" + "LOAD_MATERIAL" + "] load entry ");
                        boolean success = false;
                        int flags = 0;
                        // The finally block reports to the callback even if startShowSticker
                        // throws, with success false and flags 0. The exception still propagates
                        // afterwards.
                        try {
                            success = mSticker2.startShowSticker(path);
                            if (success) {
                                flags = mSticker2.getTriggerFlags();
                                Logger2.e(TAG, "[" + "LOAD_MATERIAL" + "] triggerFlags = " + flags);
                                // A failed load leaves mCurrentMaterial at the previously loaded
                                // path.
                                mCurrentMaterial = path;
                            }
                        } finally {
                            WeakReference<IVenusLoadCallback> cbWeak = (WeakReference<IVenusLoadCallback>)msg.obj;
                            IVenusLoadCallback cb = cbWeak.get();
                            if (cb != null) {
                                cb.onLoadDone(success, flags);
                                Logger2.e(TAG, "[" + "LOAD_MATERIAL" + "] load cb done " + success + "," + flags);
                            } else {
                                Logger2.e(TAG, "[" + "LOAD_MATERIAL" + "] load but cb is null");
                            }
                        }
                        Logger2.e(TAG, "[" + "LOAD_MATERIAL" + "] load exit  ");
                    }
                    break;
                }
                case UNLOAD_MATERIAL: {
                    Logger2.e(TAG, "[" + "UNLOAD_MATERIAL" + "] unload entry  ");
                    // Passing null clears the active sticker. The callback is always told true,
                    // and the recorded material is cleared only after it returns.
                    mSticker2.startShowSticker(null);
                    WeakReference<IVenusUnloadCallback> cbWeak = (WeakReference<IVenusUnloadCallback>) msg.obj;
                    IVenusUnloadCallback cb = cbWeak.get();
                    if (cb != null) {
                        cb.onUnloadDone(true);
                        Logger2.e(TAG, "[" + "UNLOAD_MATERIAL" + "] unload cb done ");
                    } else {
                        Logger2.e(TAG, "[" + "UNLOAD_MATERIAL" + "] unload but cb is null");
                    }
                    mCurrentMaterial = "";
                    Logger2.e(TAG, "[" + "UNLOAD_MATERIAL" + "] unload exit  ");
                    break;
                }
                // Sent when initVenusEngine is called again. Because it is queued behind
                // CREATE_VENUS on the same looper, it reports the state after creation has run.
                case REPORT_STATUS:{
                    Logger2.e(TAG, "[" + "REPORT_STATUS" + "] report cb entry ");
                    final WeakReference<IVenusInitCallback> cbWeak = (WeakReference<IVenusInitCallback>) msg.obj;
                    final IVenusInitCallback cb = cbWeak.get();
                    if (cb != null) {
                        boolean libOk = VenusEffectService.getInstance().isInitSuccess();
                        cb.onInitDone(libOk, mBvtCheckResult);
                        // Both results are recorded as strings in the shared BeautyParams instance
                        // under imageKeys[4] and imageKeys[5]. CREATE_VENUS records the same two
                        // entries.
                        mBeautifyReportInfo.setParam(1, BeautyParams.imageKeys[4], String.valueOf(libOk));
                        mBeautifyReportInfo.setParam(1, BeautyParams.imageKeys[5], String.valueOf(mBvtCheckResult));
                        Logger2.e(TAG, "[" + "REPORT_STATUS" + "] report cb done " + libOk + "," + mBvtCheckResult);
                    } else {
                        Logger2.e(TAG, "[" + "REPORT_STATUS" + "] report but cb is null");
                    }
                    break;
                }
                case CREATE_VENUS: {
                    long beg = SystemClock.uptimeMillis();

                    // Libraries load in this fixed order before any engine class is touched.
                    // loadLibrary only logs failures, so creation continues even if one is
                    // missing.
                    loadLibrary(mContext, "sharedcontext");
                    loadLibrary(mContext, "luajit");
                    loadLibrary(mContext, "bigonn");
                    loadLibrary(mContext, "bvtMobile");
                    loadLibrary(mContext, "venus");

                    Logger2.e(TAG, "[" + "CREATE_VENUS" + "] load library cost " + (SystemClock.uptimeMillis() - beg));
                    mSticker2 = new Sticker2();
                    Logger2.e(TAG, "[" + "CREATE_VENUS" + "] use models path " + mModelDir);
                    // The model directory comes from the modelPath given to initVenusEngine and is
                    // the only resource path set.
                    mSticker2.setResourcePaths(new String[]{mModelDir});

                    bvtCheckPermission();
                    if (mBvtCheckResult) {
                        Logger2.e(TAG, "[initVenusEngine] bvt license ok ");
                    } else {
                        Logger2.e(TAG, "[initVenusEngine] bvt license fail ");
                    }

                    boolean supportGLES30 = false;
                    // True on API level 20 (KITKAT_WATCH) and below.
                    boolean isKitkat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH;

                    ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                    ConfigurationInfo cfgInfo = am.getDeviceConfigurationInfo();
                    // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x30000 is
                    // OpenGL ES 3.0. A device reporting 0x20000 (2.0) gets supportGLES30 false.
                    if (cfgInfo.reqGlEsVersion >= 0x30000) {
                        supportGLES30 = true;
                    } else {
                        supportGLES30 = false;
                    }
                    // GL capability is configured before the engine instance is first requested
                    // here.
                    ContextManager.config(isKitkat, supportGLES30);
                    // The callback copies the venusroot assets into the app files directory
                    // through VersionControl, then passes that directory and mLogDir to the
                    // engine. A missing directory is only logged.
                    VenusEffectService.setPreCreateCallback(new VenusEffectService.PreCreateCallback() {
                        @Override
                        public void run() {
                            int deviceglesver = OpenGlEsVersionTest.getVersionFromActivityManager(mContext);
                            int assetglesver = OpenGlEsVersionTest.getVersionFromPackageManager(mContext);
                            int glesver = OpenGlEsVersionTest.getDetectedVersion();
                            Logger2.e(TAG, String.format("[PreCreateCallback] am:0x%x,pm:0x%x,det:0x%x", deviceglesver, assetglesver, glesver));
                            AssetManager assetManager = mContext.getResources().getAssets();
                            String versionPath = "venusroot";
                            String versionFile = "version.txt";
                            String versionBin = "venusroot.zip";
                            VersionControl.copy(mContext, assetManager, versionPath, versionFile, versionBin);
                            // For example, a files directory of <filesDir> gives
                            // "<filesDir>/venusroot/", with the trailing slash.
                            String venusPath = mContext.getFilesDir().getAbsolutePath() + "/" + versionPath + "/";
                            VenusEffectService.setVenusPaths(venusPath, mLogDir);
                            File versxt = new File(venusPath);
                            if (!versxt.exists()) {
                                Logger2.e(TAG, "[PreCreateCallback] init fail not venusroot");
                            }
                        }
                    });
                    Logger2.e(TAG, "[" + "CREATE_VENUS" + "] create venus entry ");
                    VenusEffectService engine = VenusEffectService.getInstance();
                    Logger2.e(TAG, "[" + "CREATE_VENUS" + "] create venus exit  ");

                    // INITED is set whether or not the library or the license succeeded. Those
                    // results reach the caller only through onInitDone, while the render paths
                    // check INITED alone.
                    mInitStatus.set(INITED);

                    WeakReference<IVenusInitCallback> cbWeak = (WeakReference<IVenusInitCallback>) msg.obj;
                    IVenusInitCallback cb = cbWeak.get();
                    if (cb != null) {
                        boolean libOk = VenusEffectService.getInstance().isInitSuccess();
                        cb.onInitDone(libOk, mBvtCheckResult);
                        //report
                        mBeautifyReportInfo.setParam(1, BeautyParams.imageKeys[4], String.valueOf(libOk));
                        mBeautifyReportInfo.setParam(1, BeautyParams.imageKeys[5], String.valueOf(mBvtCheckResult));
                        Logger2.e(TAG, "[" + "CREATE_VENUS" + "] init cb done " + libOk + "," + mBvtCheckResult);
                    } else {
                        Logger2.e(TAG, "[" + "CREATE_VENUS" + "] init but cb is null");
                    }
                    break;
                }
                default:{
                    Logger2.e(TAG, "[handleMessage] unknown msg ? " + msg.what);
                }
            }
            // Called after every case that finishes with break. The early returns in LOAD_MATERIAL
            // skip it.
            super.handleMessage(msg);
        }
    }

    /**
     * The first non-null context wins, and a null argument leaves mContext unchanged. Here it is
     * called only from the constructor.
     */
    private void setContext(Context ctx) {
        if (mContext == null) {
            if (ctx != null) {
                mContext = ctx;
            }
        }
    }

    /**
     * Looks for <external storage>/lib/<soName> and copies it into the files directory before
     * loading it with System.load. It returns true after a successful copy and false on
     * IOException or when the feature flag is off.
     */
    public static boolean copySdcardLibIntoFileDirAndLoad(Context context, final String soName) {
        File file = new File(Environment.getExternalStorageDirectory() + "/lib/" + soName);
        if (CONFIG_TRY_LOAD_SDCARD_LIBRARY && file.exists()) {
            String dst = context.getFilesDir().getAbsolutePath() + File.separator + soName;
            File dstFile = new File(dst);
            try {
                FileUtils.copyFile(file, dstFile);
                if (dstFile.exists()) {
                    System.load(dstFile.getAbsolutePath());
                    Logger2.d(TAG, dstFile.getAbsolutePath() + " loaded");
                }
                return true;
            } catch (IOException e) {
                Logger2.error(TAG, dstFile.getAbsolutePath() + " loaded fail ", e);
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Tries System.loadLibrary twice. If both attempts fail, it logs the first error and swallows
     * both, so callers cannot tell that loading failed.
     */
    private void loadLibrary(Context context, final String soName) {
        try {
            System.loadLibrary(soName);
        } catch (Throwable firstError) {
            try {
                System.loadLibrary(soName);
            } catch (Throwable retryError) {
                Logger2.e("log", "real load error " + soName + " " + firstError.toString());
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        Logger2.e(TAG, "[finalize] " + mEGLContextHandle);
        super.finalize();
    }

    /**
     * Requires INITED. It creates a w-by-h pbuffer context and makes it current on the calling
     * thread, succeeding only when makeCurrent returns 0x3000. Any other outcome disables Venus
     * and releases whatever handle was made.
     */
    @Override
    public boolean initSharedContext(int w, int h) {
        Logger2.log(TAG,"[initSharedContext] "+w+","+h);
        if (mInitStatus.get() != INITED) {
            Logger2.e(TAG, "[initSharedContext] is not inited");
            return false;
        }
        long handle = ContextManager.createSharedPbufferContext(w, h);
        mEGLContextHandle = handle;
        if (handle != 0) {
            if (ContextManager.makeCurrent(handle) == 0x3000) {
                return true;
            }
        }
        VenusEffectService.disableVenus();
        releaseSharedContext();
        return false;
    }

    /**
     * Safe to repeat: once the handle is zeroed, later calls skip the native release. Before
     * INITED it does nothing, even if a handle is set.
     */
    @Override
    public void releaseSharedContext() {
        Logger2.log(TAG,"[releaseSharedContext] "+mEGLContextHandle);
        if (mInitStatus.get() != INITED) {
            Logger2.e(TAG, "[releaseSharedContext] is not inited");
            return ;
        }
        if (mEGLContextHandle != 0) {
            ContextManager.releaseSharedContext(mEGLContextHandle);
            mEGLContextHandle = 0;
        }
    }

    /**
     * Returns the texture the caller should draw. On any failure this is the input texture
     * unchanged; on success it is this thread's mFlipResource texture.
     */
    @Override
    public int processWithTexture(byte[] data, int texture, int w, int h, boolean facingFront) {
        if (mInitStatus.get() == INITED && data != null && w > 0 && h > 0){
            int glCurrentWidth = mGLCtxWidth.get(), glCurrentHeight = mGLCtxHeight.get();
            // For example, a thread last sized 720x1280 that receives a 1080x1920 frame destroys
            // both resources and initializes fresh ones at 1080x1920. If either init fails, the
            // size is not recorded, so the next frame retries.
            if (glCurrentWidth != w || glCurrentHeight != h) {
                Logger2.e(TAG, String.format(Locale.ENGLISH,
                        "[processWithTexture] size (%d,%d)->(%d,%d)", glCurrentWidth, glCurrentHeight, w, h));
                mResource.get().onDestroy();
                mResource.remove();

                mFlipResource.get().onDestroy();
                mFlipResource.remove();

                if (!mResource.get().onInit(w, h)) {
                    Logger2.e(TAG, "[processWithTexture] locate mResource fail");
                    return texture;
                }
                if (!mFlipResource.get().onInit(w, h)) {
                    Logger2.e(TAG, "[processWithTexture] locate mFlipResource fail");
                    return texture;
                }
                mGLCtxWidth.set(w);
                mGLCtxHeight.set(h);
                glCurrentWidth = w;
                glCurrentHeight = h;
            }

            int locatorTexture = texture;

            // without a usable flip filter the input texture is passed through unchanged
            if (mFlipFilter.get().isInit() || mFlipFilter.get().init()) {
                // Sticker2 renders into this thread's mResource framebuffer. The -1 and true
                // arguments are passed as they stand.
                locatorTexture = mSticker2.render(texture, -1, true, data, glCurrentWidth, glCurrentHeight, mResource.get().fbo0(), mResource.get().tex0());
            }

            // Success is detected only by the render returning a texture different from its input.
            // The flip pass then draws that result into mFlipResource, whose texture stays valid
            // until the next size change or releaseRenderResource.
            if (locatorTexture != texture) {
                texture = mFlipResource.get().tex0();
                mFlipFilter.get().draw(locatorTexture, texture, mFlipResource.get().fbo0());
            } else {
                Logger2.e(TAG, "[processWithTexture] Sticker2 render fail ");
            }

        } else {
            Logger2.e(TAG, "[processWithTexture] fail with " + (mInitStatus.get() != INITED ? "init" : "uninit") + "data:" + data + "w:" + w + "h:" + h);
        }
        return texture;
    }

    @Override
    public int getFaceNumBasis(int cameraId, int width, int height, byte[] nv21data) {
        // Delegates directly to the engine's static call, with no INITED check.
        return VenusEffectService.getFaceNumBasis(cameraId, width, height, nv21data);
    }

    @Override
    public int getFaceNumAdvanced(){
        return VenusEffectService.getFaceNumAdvanced();
    };

    @Override
    public void release() {
    }

    /**
     * Frees only the calling thread's ThreadLocal instances; other render threads keep theirs.
     * Resetting the stored size to 0 forces a full reallocation on the next processWithTexture on
     * this thread.
     */
    @Override
    public void releaseRenderResource() {
        if (mInitStatus.get() == INITED) {
            mSticker2.detachFromGL();
            mResource.get().onDestroy();
            mResource.remove();

            mFlipResource.get().onDestroy();
            mFlipResource.remove();
            // The flip filter is released only if it was initialized, but its ThreadLocal is
            // removed either way, so the next use builds a new one.
            if (mFlipFilter.get().isInit()) {
                mFlipFilter.get().release();
            }
            mFlipFilter.remove();

            mGLCtxWidth.set(0);
            mGLCtxHeight.set(0);
        }
    }

    @Override
    public boolean isGLES30Enable(){
        boolean result = ContextManager.isGLES30Enabled();
        Logger2.e(TAG,"[isGLES30Enable] result " + result);
        return result;
    };

    @Override
    public void initVenusEngine(IVenusInitCallback cb, Context ctx, String bstPath, String logPath, String modelPath) {
        // Only the first call passes this check. Any later call, including one made while creation
        // is still running, queues REPORT_STATUS so the new callback still receives onInitDone.
        if (!mInitStatus.compareAndSet(UNINITED, INITING)) {
            Logger2.e(TAG, "[initVenusEngine] initing again " + mInitStatus.get());
            Message msg =  mVenusHandler.obtainMessage(VenusHandler.REPORT_STATUS);
            WeakReference<IVenusInitCallback> cbWeak = new WeakReference<>(cb);
            msg.obj = cbWeak;
            mVenusHandler.sendMessage(msg);
            return;
        }

        Logger2.e(TAG, "[initVenusEngine] called");
        VPSDKLog.init(mContext);
        mLog = new VPSDKLog(4, 3, null);

        mModelDir = modelPath;
        mLogDir = logPath;
        // The thread and handler exist only after the first call. Every other method that posts to
        // mVenusHandler requires initVenusEngine to have been called first.
        mVenusThread = new HandlerThread("Venus_Thread");
        mVenusThread.start();
        mVenusHandler = new VenusHandler(mVenusThread.getLooper());

        Message msg = mVenusHandler.obtainMessage(VenusHandler.CREATE_VENUS);
        WeakReference<IVenusInitCallback> cbWeak = new WeakReference<>(cb);
        msg.obj = cbWeak;
        mVenusHandler.sendMessage(msg);
    }

    @Override
    public boolean isWorking() {
        // The INITED check short-circuits, so mSticker2 is not dereferenced before creation. After
        // that, any renderable sticker, requested material or positive facelift level counts as
        // working.
        return mInitStatus.get() == INITED && (mSticker2.isRenderable() ||
                mCurrentMaterial1 != "" ||
                mCurrentEyeLevel > 0 ||
                mCurrentFaceLevel > 0) ;
    }

    @Override
    public boolean loadMaterial(String dir, IVenusLoadCallback cb) {
        // Pending load requests are dropped so only the latest one runs, and the callbacks of
        // dropped requests are never invoked. The return value is always true; the real result
        // comes through onLoadDone.
        mVenusHandler.removeMessages(VenusHandler.LOAD_MATERIAL);
        mCurrentMaterial1 = dir;
        Message msg = mVenusHandler.obtainMessage(VenusHandler.LOAD_MATERIAL);
        WeakReference<IVenusLoadCallback> cbWeak = new WeakReference<>(cb);
        msg.obj = cbWeak;
        Bundle bundle = new Bundle();
        // A null dir throws NullPointerException here on the caller's thread, after
        // mCurrentMaterial1 has already been set to null.
        bundle.putString(MATERIAL_PATH, new String(dir));
        msg.setData(bundle);
        mVenusHandler.sendMessage(msg);
        Logger2.e(TAG, "[" + "loadMaterial" + "] sent ");
        return true;
    }

    @Override
    public void unloadMaterial(IVenusUnloadCallback cb) {
        Logger2.e(TAG, "[unloadMaterial] cb = " + cb);
        mCurrentMaterial1 = "";
        Message msg =  mVenusHandler.obtainMessage(VenusHandler.UNLOAD_MATERIAL);
        WeakReference<IVenusUnloadCallback> cbWeak = new WeakReference<>(cb);
        msg.obj = cbWeak;
        mVenusHandler.sendMessage(msg);
        Logger2.e(TAG, "[" + "unloadMaterial" + "] sent ");
    }

    @Override
    public void setFaceliftLevel(final int eyeLevel, final int faceLevel) {
        // Runs later on the Venus thread and is skipped if the engine is not yet INITED at that
        // point.
        mVenusHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mInitStatus.get() != INITED) {
                    Logger2.e(TAG, "run: venus is not inited");
                    return;
                }
                bvtCheckPermission();

                // A negative level keeps the current value for that part. For example, current
                // (3,5) with a call of (-1,7) becomes (3,7). The levels are pushed to Sticker2
                // even when nothing changed.
                if (eyeLevel >= 0 || faceLevel >= 0) {
                    if (mCurrentEyeLevel != eyeLevel || mCurrentFaceLevel !=faceLevel){
                        if (eyeLevel >= 0) {
                            mCurrentEyeLevel = eyeLevel;
                        }
                        if (faceLevel >= 0) {
                            mCurrentFaceLevel = faceLevel;
                        }
                    }
                }
                mSticker2.setFaceliftLevel(mCurrentEyeLevel,mCurrentFaceLevel);
                Logger2.d(TAG,"setFaceliftLevel.  mCurrentEyeLevel = " + mCurrentEyeLevel + " mCurrentFaceLevel = " + mCurrentFaceLevel);
            }
        });
    }

    /**
     * Calls authorize until it first returns 0. Each failure shows a long toast with the numeric
     * code and leaves the result false, so the next call retries.
     */
    private void bvtCheckPermission() {
        if (!mBvtCheckResult) {
            int result = VenusEffectService.authorize(mContext);
            if (result != 0) {
                Toast.makeText(mContext, "authorize " + String.valueOf(result), Toast.LENGTH_LONG).show();
            }
            mBvtCheckResult = result == 0;
        }
    }

    @Override
    public String getCurrentMaterialForDebug() {
        return mCurrentMaterial;
    }

    @Override
    public String type() {
        return "EffectHelloSpiType";
    }

    @Override
    public String sayHello() {
        return "EffectHelloSpi say Hello";
    }

    @Override
    public String toString() {
        return "EffectHelloSpi{" +
                "type=" + type() +
                ", sayHello=" + sayHello() +
                '}';
    }
}
