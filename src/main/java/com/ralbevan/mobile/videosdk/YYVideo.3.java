package com.ralbevan.mobile.videosdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import com.ralbevan.mobile.util.AppType;
import com.ralbevan.mobile.util.SdkEnvironment;
import com.ralbevan.mobile.videosdk.filter.RgbaRenderFilter;
import com.ralbevan.mobile.videosdk.render.EffectRender;
import com.ralbevan.mobile.videosdk.utils.FPSPrinter;
import com.ralbevan.mobile.videosdk.utils.FPSPrinterFactory;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import app.videosdk.VideoNative;
import sdk.host.base.log.Logger2;

public class YYVideo extends YYVideoInterface {
    public static int BLACK_LEVEL = 32;
    public static float BLACK_RATIO = 0.95f;

    public Handler mHandler = null;

    public final ReentrantLock cameraLock = new ReentrantLock();
    public boolean mFrontCamera = false;

    public Context mContext = null;

    /**
     * This is evaluated during field initialization, before the constructor runs, from Build
     * values alone.
     */
    public boolean isCamera2Supported = detectCamera2Support();
    public volatile ICamera mCamera = null;
    public boolean mEnableDumpFpsForDebug = false;

    public RgbaRenderFilter mCustomRenderFilter = null;

    public Matrix mMatrix;
    public int mViewWidth;
    public int mViewHeight;
    public int mScaledPreviewWidth;
    public int mScaledPreviewHeight;
    public int mSensorWidth;
    public int mSensorHeight;
    public int mLeftMargin;
    public int mTopMargin;

    public final int mThreadNum = 2;
    public final Lock beautifyInputLock = new ReentrantLock();
    public final Lock beautifyOutputLock = new ReentrantLock();
    public final Condition beautifyInput = beautifyInputLock.newCondition();
    public final Condition beautifyOutput = beautifyOutputLock.newCondition();
    public volatile int beautifyNextSeqProcess = 0;
    public volatile int beautifyNextSeqOutput = 0;
    public BeautifyThread[] beautifyThreads = new BeautifyThread[mThreadNum];

    public Map<Long, MultiViewRenderCanvas> glSurfaceViewMap = new LinkedHashMap<Long, MultiViewRenderCanvas>();

    public Map<Long, RenderData> renderDataMap = new LinkedHashMap<Long, RenderData>();

    public Map<Long, RenderData> renderDataToShowMap = new LinkedHashMap<Long, RenderData>();

    public long mLocalUid = 0L;
    public boolean mIsCapturePaused = true;
    public ReentrantLock renderLock = new ReentrantLock();

    public boolean mCameraSupportsFocusArea = false;
    public boolean mCameraSupportsMeteringArea = false;
    public boolean mCameraSupportsVideoContinuousFocus = false;
    public boolean mCameraSupportsAutoFocus = false;

    public Camera.AutoFocusCallback mFocusOnTouchCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // This runs after a tap-triggered focus, so that the camera returns to continuous
            // focus instead of staying locked on the tapped area.
            if (mCameraSupportsVideoContinuousFocus) {
                try {
                    Camera.Parameters params = camera.getParameters();
                    final String focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
                    params.setFocusMode(focusMode);
                    camera.setParameters(params);
                } catch (Exception e) {
                    Logger2.warn("YYVideo", "reset to continuous video focus failed");
                }
            }
        }
    };

    public final int mMinZoom = 1;
    public int mMaxZoom = 1;
    public final float mMinScale = 1.0f;
    public float mMaxScale = 1.0f;

    public float mZoomRatio = 1.0f;

    public float mScale = 1.0f;

    public Runnable mResetMeteringAreaTask = new Runnable() {
        @Override
        public void run() {
            // The task takes cameraLock because it runs later on mHandler, while mCamera may be
            // replaced or cleared under the same lock.
            cameraLock.lock();
            try {
                if (mCamera != null && mCameraSupportsMeteringArea) {
                    mCamera.resetMeteringArea();
                }
            } catch (Exception e) {
                Logger2.error("YYVideo", "reset metering area failed", e);
            } finally {
                cameraLock.unlock();
            }
        }

    };

    public View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        public GestureDetector fmDetector;
        public ScaleGestureDetector zoomingDetector;

        /**
         * mScale * scaleFacotr is clamped to [mMinScale, mMaxScale] before it is mapped to a zoom value
         */
        public void zoomByScaleFacotr(float scaleFacotr) {
            // Pinch zoom is computed from the committed mScale times the gesture's running factor,
            // so the zoom follows the whole pinch without updating mScale until the gesture ends.
            // For example, with mScale 1, factor 2, mMaxScale 4 and mZoomRatio 10, zoomValue is (2
            // - 1) * 10 = 10, then clamped to [mMinZoom, mMaxZoom].
            float scaledScale = MathUtils.clamp(scaleFacotr * mScale, mMinScale, mMaxScale);
            int zoomValue = (int) ((scaledScale - mMinScale) * mZoomRatio);
            // The result never goes below 1 here, even when the scale sits at mMinScale and the
            // formula gives 0.
            zoomValue = MathUtils.clamp(zoomValue, mMinZoom, mMaxZoom);
            if (mCamera != null) {
                mCamera.setZoom(zoomValue);
            }
        }

        // maps a tap point on the view to an area in camera coordinates
        public Rect calculateTapArea(float x, float y, float coefficient) {
            // The tap-to-camera matrix is built once, on the first tap, from transformMatrix and
            // the current size of mShowView. Later tap areas reuse it even if the view is resized.
            if (mMatrix == null) {
                mMatrix = new Matrix();
                initPointTransform(transformMatrix, mShowView.getWidth(), mShowView.getHeight());
            }

            // The area side is a tenth of the view side times coefficient. For example, a
            // 1080-wide view with coefficient 1.5 gives a 162-pixel-wide metering area, and
            // coefficient 1 gives 108.
            int areaWidth = (int) (mViewWidth * coefficient / 10f);
            int areaHeight = (int) (mViewHeight * coefficient / 10f);
            // Clamping keeps the whole area inside the scaled preview, so a tap near an edge
            // shifts the area inward rather than shrinking it.
            int left = MathUtils.clamp((int) x - areaWidth / 2, 0, mScaledPreviewWidth - areaWidth);
            int top = MathUtils.clamp((int) y - areaHeight / 2, 0, mScaledPreviewHeight - areaHeight);

            RectF rectF = new RectF(left, top, left + areaWidth, top + areaHeight);

            mMatrix.mapRect(rectF);

            // The matrix yields the legacy [-1000, 1000] area space. On this path that space is
            // rescaled to sensor pixels, so -1000 maps to 0 and 0 maps to mSensorWidth / 2. The
            // value 1000 would land on mSensorWidth, which the clamp pulls back to mSensorWidth -
            // 1.
            if (isCamera2Supported) {
                // from [-1000, 1000] to sensor pixels
                rectF.left = MathUtils.clamp((rectF.left + 1000) / 2000f * mSensorWidth, 0f, mSensorWidth - 1f);
                rectF.right = MathUtils.clamp((rectF.right + 1000) / 2000f * mSensorWidth, 0f, mSensorWidth - 1f);
                rectF.top = MathUtils.clamp((rectF.top + 1000) / 2000f * mSensorHeight, 0f, mSensorHeight - 1f);
                rectF.bottom = MathUtils.clamp((rectF.bottom + 1000) / 2000f * mSensorHeight, 0f, mSensorHeight - 1f);
                // The front camera mirrors the area on both axes. The back camera only mirrors
                // left and right. Each pair of edges is swapped so that left stays below right
                // after mirroring.
                if (mFrontCamera) {
                    float left1 = (mSensorWidth - 1f) - rectF.right;
                    float right1 = (mSensorWidth - 1f) - rectF.left;
                    float top1 = (mSensorHeight - 1f) - rectF.bottom;
                    float bottom1 = (mSensorHeight - 1f) - rectF.top;
                    rectF.left = left1;
                    rectF.right = right1;
                    rectF.top = top1;
                    rectF.bottom = bottom1;
                } else {
                    float left1 = (mSensorWidth - 1f) - rectF.right;
                    float right1 = (mSensorWidth - 1f) - rectF.left;
                    rectF.left = left1;
                    rectF.right = right1;
                }
            } else {
                // In legacy coordinates the origin is the centre, so mirroring for the front
                // camera is plain negation. Left and right, and top and bottom, swap so the
                // rectangle stays ordered.
                if (mFrontCamera) {
                    final float left1 = -rectF.right;
                    final float right1 = -rectF.left;
                    rectF.left = left1;
                    rectF.right = right1;
                    final float top1 = -rectF.bottom;
                    final float bottom1 = -rectF.top;
                    rectF.top = top1;
                    rectF.bottom = bottom1;
                }
            }

            return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
        }

        public void setMeteringAndFocusArea(Rect meteringRect, Rect focusRect) {
            cameraLock.lock();
            try {
                if (mCameraSupportsMeteringArea) {
                    if (mCamera != null) {
                        mCamera.setMeteringArea(meteringRect);
                    }
                    if (mHandler != null) {
                        // Removing before posting means each tap restarts the 3-second countdown.
                        // Only one metering reset is ever pending, and it fires 3 s after the last
                        // tap.
                        mHandler.removeCallbacks(mResetMeteringAreaTask);
                        mHandler.postDelayed(mResetMeteringAreaTask, 3000);
                    }
                }
                if (mCamera != null && mCameraSupportsFocusArea && mCameraSupportsAutoFocus) {
                    mCamera.setFocusArea(focusRect);
                }
                // The one-shot autofocus callback is only installed on the legacy camera path.
                // When focus completes it switches the camera back to continuous video focus if
                // the camera supports it.
                if (mCameraSupportsFocusArea && mCameraSupportsAutoFocus && !isCamera2Supported) {
                    ICamera.AutoFocusCallback autoFocusCallback = new ICamera.AutoFocusCallback();
                    autoFocusCallback.setAutoFocusCallback(mFocusOnTouchCallback);

                    if (mCamera != null) {
                        mCamera.setAutoFocusCallback(autoFocusCallback);
                    }
                }
            } finally {
                cameraLock.unlock();
            }
        }

        public void setFocusAndMeteringAreaByTap(float x, float y) {
            // Metering uses an area 1.5 times larger than focus, both centred on the same tap. The
            // margins move view coordinates into preview coordinates.
            Rect meteringRect = calculateTapArea(x + mLeftMargin, y + mTopMargin, 1.5f);
            Rect focusRect = calculateTapArea(x + mLeftMargin, y + mTopMargin, 1f);
            setMeteringAndFocusArea(meteringRect, focusRect);
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v != mShowView) {
                Logger2.warn("YYVideo", "wrong view" + " v=" + v + ", mShowView=" + mShowView);
                return false;
            }
            // Both gesture detectors are created lazily on the first touch, which means mContext
            // must already be set by then.
            if (null == zoomingDetector) {
                zoomingDetector = new ScaleGestureDetector(mContext,
                        new ScaleGestureDetector.OnScaleGestureListener() {
                            @Override
                            public boolean onScale(ScaleGestureDetector detector) {
                                float scaleFactor = detector.getScaleFactor();
                                zoomByScaleFacotr(scaleFactor);
                                // Returning false makes the detector keep accumulating the factor
                                // from the gesture start. That matches zoomByScaleFacotr, which
                                // multiplies the factor onto the committed mScale.
                                return false;
                            }

                            @Override
                            public void onScaleEnd(ScaleGestureDetector detector) {
                                float scaleFactor = detector.getScaleFactor();
                                // The pinch is committed only here, clamped to [mMinScale,
                                // mMaxScale], so the next pinch starts from this scale.
                                mScale *= scaleFactor;
                                mScale = MathUtils.clamp(mScale, mMinScale, mMaxScale);
                            }

                            @Override
                            public boolean onScaleBegin(ScaleGestureDetector detector) {
                                return true;
                            }
                        });
            }

            if (null == fmDetector) {
                fmDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener());
                fmDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        float x = e.getX();
                        float y = e.getY();
                        setFocusAndMeteringAreaByTap(x, y);
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        float x = e.getX();
                        float y = e.getY();
                        // A double tap refocuses the same way as a single tap, so quick repeated
                        // taps are not lost.
                        setFocusAndMeteringAreaByTap(x, y);
                        return true;
                    }

                    @Override
                    public boolean onDoubleTapEvent(MotionEvent e) {
                        return true;
                    }
                });
            }

            // pinch to zoom
            zoomingDetector.onTouchEvent(event);

            // tap to focus on metering area
            fmDetector.onTouchEvent(event);

            // Returning true keeps the view delivering the move and up events that both detectors
            // need.
            return true;
        }
    };

    public GLSurfaceView mShowView = null;

    public Matrix transformMatrix;

    // picks the first config with 8-bit red, green and blue channels
    public GLSurfaceView.EGLConfigChooser mEglConfigChooser = new GLSurfaceView.EGLConfigChooser() {
        @Override
        public EGLConfig chooseConfig(final EGL10 egl, final EGLDisplay display) {
            final int[] configSpec = {
                    EGL10.EGL_RED_SIZE, 8,
                    EGL10.EGL_GREEN_SIZE, 8,
                    EGL10.EGL_BLUE_SIZE, 8,
                    EGL10.EGL_ALPHA_SIZE, 0,
                    EGL10.EGL_DEPTH_SIZE, 0,
                    EGL10.EGL_STENCIL_SIZE, 0,
                    EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL10.EGL_NONE,
            };

            final int[] num_config = new int[1];
            // The first call only counts the matching configs, and the second call fetches them.
            if (!egl.eglChooseConfig(display, configSpec, null, 0, num_config)) {
                throw new IllegalArgumentException("eglChooseConfig failed");
            }
            final int numConfigs = num_config[0];
            if (numConfigs <= 0) {
                throw new IllegalArgumentException("No configs match configSpec");
            }

            final EGLConfig[] configs = new EGLConfig[numConfigs];
            if (!egl.eglChooseConfig(display, configSpec, configs, numConfigs, num_config)) {
                throw new IllegalArgumentException("eglChooseConfig#2 failed");
            }
            int[] value = new int[1];
            for (int i = 0; i < numConfigs; i++) {
                EGLConfig thisConfig = configs[i];
                int r = 0;
                int g = 0;
                int b = 0;
                if (egl.eglGetConfigAttrib(display, thisConfig, EGL10.EGL_RED_SIZE, value)) {
                    r = value[0];
                }
                if (egl.eglGetConfigAttrib(display, thisConfig, EGL10.EGL_GREEN_SIZE, value)) {
                    g = value[0];
                }
                if (egl.eglGetConfigAttrib(display, thisConfig, EGL10.EGL_BLUE_SIZE, value)) {
                    b = value[0];
                }
                // The spec asks for at least 8 bits per colour, so configs with wider channels are
                // skipped here. If none has exactly 8, the method returns null.
                if (r == 8 && g == 8 && b == 8) {
                    return thisConfig;
                }
            }
            return null;
        }
    };

    public AtomicInteger mBlackFrameCounter = new AtomicInteger(0);
    public AtomicInteger mOtherFrameCounter = new AtomicInteger(0);
    public boolean mInitAROnCameraThread = false;

    // counts black and non-black captured screen frames
    public ScreenCaptureController.ScreenCaptureCallback mCallback = new ScreenCaptureController.ScreenCaptureCallback() {
        @Override
        public void onCaptureFrame(byte[] frame, int width, int height) {
            // Frames are only counted here; callers read the two counters to judge the proportion
            // of black frames.
            if (AutoToucherWrapper.IsBlackFrame(frame, width, height, BLACK_LEVEL, BLACK_RATIO)) {
                mBlackFrameCounter.incrementAndGet();
            } else {
                mOtherFrameCounter.incrementAndGet();
            }
        }
    };
    /**
     * This initializer depends on mCallback being declared above it; field initializers run in
     * source order, so moving it up would pass null.
     */
    public ScreenCaptureController mScreenCaptureController = new ScreenCaptureController(mCallback);

    /**
     * Constructor
     */
    public YYVideo(Context context, AppType appType, boolean enableDumpFpsForDebug) {
        mEnableDumpFpsForDebug = enableDumpFpsForDebug;

        mContext = context;
        VideoNative.getProxy().currentAppType = appType;

        // The encode FPS printer exists only in debug mode, so mEncodeFps stays null otherwise.
        if (mEnableDumpFpsForDebug) {

            mEncodeFps = FPSPrinterFactory.getFpsPrinterByTag("enc");
        }
    }


    /**
     * checks Build.VERSION.RELEASE to decide whether android.hardware.camera2 is used (versions above 5.1.0)
     **/
    private boolean detectCamera2Support() {
        // Versions are compared part by part. "5.1.1" and "6" give true, while "5.0" and exactly
        // "5.1" give false. A non-numeric part, or a fourth part after "5.1.0", throws. The catch
        // then falls back to SDK_INT above 22.
        int[] requsetVersion = new int[]{5, 1, 0};
        String[] versionString = Build.VERSION.RELEASE.split("\\.");
        boolean result = false;
        try {
            for (int i = 0; i < versionString.length; i++) {
                int versionNumber = Integer.parseInt(versionString[i]);
                if (versionNumber > requsetVersion[i]) {
                    result = true;
                    break;
                } else if (versionNumber < requsetVersion[i]) {
                    result = false;
                    break;
                }
            }
        } catch (RuntimeException e) {
            Logger2.error("YYVideo", "failed to parse Build.VERSION.RELEASE:\t" + Build.VERSION.RELEASE, e);
            result = (Build.VERSION.SDK_INT > 22);
        }
        return result;
    }

    private void drawWithTexture(int textureId) {
        int[] textureIds = new int[]{textureId};

        mCustomRenderFilter.useProgram();
        // The target is cleared to opaque black first, so areas the filter does not cover show
        // black rather than the previous frame.
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        mCustomRenderFilter.draw(textureIds, null, null, 0);
        mCustomRenderFilter.unUseProgram();
    }


    private GLES20ImageRender genGLES20ImageRender(boolean effectEnabled) {
        return genGLES20ImageRender(0L, effectEnabled);
    }


    public Map<Long, GLES20ImageRender> mShowViewGles20RenderMap = new LinkedHashMap<Long, GLES20ImageRender>();


    /**
     * Only nowUids.length is checked against length. The uids array must hold at least length
     * entries, or the loop throws.
     */
    public static boolean arrayEquals(long[] nowUids, long[] uids, int length) {
        boolean equals = true;
        if (nowUids.length == length) {
            for (int i = 0; i < length; i++) {
                if (nowUids[i] != uids[i]) {
                    equals = false;
                    break;
                }
            }
        } else {
            equals = false;
        }
        return equals;
    }


    public FPSPrinter mEncodeFps = null;
    /*video play status listener*/
    public YYVideoInterface.OnVideoPlaySmoothStatusListener mOnVideoPlaySmoothStatusListener = null;

    public boolean mVideoPlaySmoothStatus = false;


    public ReentrantLock mUserInfoLock = new ReentrantLock();
    public short mWidthBase = 720;
    public short mHeightBase = 1280;
    public List<InteractiveUserInfo> mInteractiveUserInfos = new ArrayList<>();

    public boolean mAddedWatermark = false;
    public boolean getFaceNumFlag = false;
    public int[] roiAndOrientationOutput = new int[7];


    public static long getSdkTimeStamp() {
        return VideoNative.proxy.yyvideo_get_millisecond_timestamp();
    }

    public static byte[] getSecKeys() {
        // The native call fills a caller-allocated 16-byte buffer. Each call returns a new array.
        byte[] result = new byte[16];
        VideoNative.proxy.yyvideo_getAesSecKey(result);
        return result;
    }

    public static byte[] getSecSalt() {
        byte[] result = new byte[16];
        VideoNative.proxy.yyvideo_getAesSalt(result);
        return result;
    }

    public final EffectRender mEffectRender = new EffectRender();


    public class VideoConfigChangeListener implements SdkEnvironment.Config.ConfigChangeListener {
        @Override
        public void onConfigChanged() {
            // When the switch is 0 or less, nothing is changed here and the current
            // congestion-control state remains. Otherwise the native mode decides, with any
            // nonzero mode enabling it.
            if (SdkEnvironment.CONFIG.congestionControlSwitch > 0) {
                int mode = VideoNative.proxy.yyvideo_getCongestionControlMode();
                enableCongestionControl(mode != 0);
            }
        }
    }

    public final VideoConfigChangeListener mConfigChangeListenr = new VideoConfigChangeListener();

}
