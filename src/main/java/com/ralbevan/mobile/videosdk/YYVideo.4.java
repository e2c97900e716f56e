package com.ralbevan.mobile.videosdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Messenger;

import com.ralbevan.mobile.mediasdk.IPInfo;
import com.ralbevan.mobile.util.CPUFeatures;
import com.ralbevan.mobile.util.SdkEnvironment;
import com.ralbevan.mobile.videosdk.render.EffectRender;
import com.ralbevan.mobile.videosdk.render.FrameInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.videosdk.VideoNative;
import sdk.host.core.log.Logger2;

public class YYVideo extends YYVideoInterface {

    public interface OnVideoStatusListener {
        void onVideoStatusChange(int state, List<IPInfo> ipList, long uid, long sid, byte[] ssrcList, int sidLen, int linkdRet);
        void onVideoStatusChange(int resultCode);
        void onVideoStatusChange(int state, long videoUid);
        void onVideoStatusChange(int state, long videoUid, long sid);
        void onVideoStatusChange(int state, long videoUid, long sid, short size);
        void onVideoStatusChange(int state, long[] uids);
    }

    public interface RenderStatusListener {
        void informRenderFps(int fps);
    }

    public enum Orientation {
        PORTRAIT,
        LANDSCAPE
    }

    public enum OrientationFlag {
        STREAM_ORIENTATION,
        SOURCE_ORIENTATION,
        NONE
    }

    public enum RenderMode {
        FIT_CENTER(0),
        CENTER_CROP(1),
        NONE(2);
        public int val = 2;

        private RenderMode(int val) {
            this.val = val;
        }

        public static RenderMode valueOf(int i) {
            switch (i) {
                case 0:
                    return FIT_CENTER;
                case 1:
                    return CENTER_CROP;
                default:
                    return NONE;
            }
        }
    }

    public static boolean dumpVideoFrame;
    public RenderData glRenderData;
    public RenderData glRenderDataToShow;
    public boolean mBlendUidInfoNotify;
    public boolean mDrawPaused;
    public RenderStatusListener mRenderStatusListener;
    public SurfaceTexture mSurfaceTexture;
    public int mVideoMixInfo;
    public boolean mVideoMixInfoNotify;
    public boolean mVideoPlaying;
    public AestronOrientation mUserSetVideoCaptureOrientation = null;
    public boolean mIsSdkCreated = false;
    public int mMaxCaptureFrameRate = 0;
    public int mPreferEncodeWidth = 320;
    public int mPreferEncodeHeight = 180;
    public boolean mCameraSupportTorch = false;
    public boolean mFrontCameraMirrorImage = false;
    public Context mContext = null;
    public Messenger mMessenger = null;
    public HandlerThread mHandlerThread = null;
    public Handler mHandler = null;
    public boolean isCamera2Supported = detectCamera2Support();
    public volatile ICamera mCamera = null;
    public final ReentrantLock cameraLock = new ReentrantLock();
    public OnVideoStatusListener mVideoStatusListener = null;
    public ICameraCtrl mCustomCaptureCtrl = new CustomCaptureCtrl();
    public ICameraCtrl mDefaultCaptureCtrl = new CameraCtrl();
    public ICameraCtrl mCameraCtrl = this.mDefaultCaptureCtrl;
    public boolean mUseAutoExposure = false;
    public boolean mCanEnableFaceBeauty = true;
    public boolean mEnableFaceBeauty = false;
    public boolean mShouldClearLutParams = false;
    public boolean mEnableDumpFpsForDebug = false;
    public List<Runnable> mFirstIFrameNotificationList = new ArrayList<>();
    public long[] mBlendUids = new long[9];
    public boolean mIsStreamInPkMode = false;
    public BackgroundData mBackgroundData = null;
    public ReentrantLock mBGDataLock = new ReentrantLock();
    public ReentrantLock imageDataLock = new ReentrantLock();
    public volatile FrameInfo frameToBeProcessed = new FrameInfo();
    public volatile FrameInfo frameToBeRendered = new FrameInfo();
    public final Lock effectRenderLock = new ReentrantLock();
    public final Lock beautifyInputLock;
    public final Condition beautifyInput;
    public final VideoConfigChangeListener mConfigChangeListenr;
    public Map<Long, MultiViewRenderCanvas> glSurfaceViewMap;
    public Map<Long, RenderData> renderDataMap;
    public Map<Long, RenderData> renderDataToShowMap;
    public ReentrantLock renderLock;
    public AtomicInteger mBlackFrameCounter;
    public AtomicInteger mOtherFrameCounter;
    public boolean mInitAROnCameraThread;
    public short mWidthBase;
    public short mHeightBase;
    public List<YYVideoInterface.InteractiveUserInfo> mInteractiveUserInfos;
    public boolean mAddedWatermark;
    public final EffectRender mEffectRender;

    public class VideoConfigChangeListener implements SdkEnvironment.Config.ConfigChangeListener {
        @Override
        public void onConfigChanged() {
            if (SdkEnvironment.CONFIG.congestionControlFlag > 0) {
                boolean enable;
                if (VideoNative.proxy.yyvideo_getCongestionControlMode() != 0) {
                    enable = true;
                } else {
                    enable = false;
                }
                enableCongestionControl(enable);
            }
        }
    }

    /**
     * Runs only once until releaseEffectRender clears mInitAROnCameraThread. A second call only
     * logs an error, and every call returns true.
     */
    private boolean initEffectRender() {
        if (!mInitAROnCameraThread) {
            Logger2.d("YYVideo", "[initEffectRender] begin ");
            EffectRender.IFrameInfoTransfer frameInfoTransfer = new EffectRender.IFrameInfoTransfer() {
                FrameInfo mCachedRenderData = new FrameInfo();

                public void pushFrame(FrameInfo frameInfo) {
                    beautifyInputLock.lock();
                    try {
                        // Swap rather than copy: the new frame becomes the pending input, and the
                        // frame it replaces is parked as the spare buffer that pullFrame hands
                        // back.
                        FrameInfo mCached = frameToBeProcessed;
                        frameToBeProcessed = frameInfo;
                        mCachedRenderData = mCached;
                        // Wakes one thread waiting on beautifyInput; the signal must be sent while
                        // beautifyInputLock is held, or it throws IllegalMonitorStateException.
                        beautifyInput.signal();
                    } finally {
                        beautifyInputLock.unlock();
                    }
                }

                public FrameInfo pullFrame() {
                    effectRenderLock.lock();
                    try {
                        // A frame is only handed out when flagged new; otherwise null tells the
                        // renderer there is nothing fresh to draw.
                        if (!frameToBeRendered.isNew) {
                            return null;
                        }
                        FrameInfo frame = frameToBeRendered;
                        // The slot is refilled with the spare parked by pushFrame. If no push
                        // happened since the last pull, the spare is null and a fresh FrameInfo is
                        // made, so frameToBeRendered is never left null.
                        frameToBeRendered = mCachedRenderData;
                        if (frameToBeRendered == null) {
                            frameToBeRendered = new FrameInfo();
                        }
                        // The spare is used up here; the next pushFrame supplies another one.
                        mCachedRenderData = null;
                        return frame;
                    } finally {
                        effectRenderLock.unlock();
                    }
                }

                public void onSkiped() {
                }
            };
            RenderStatusCallback callback = new RenderStatusCallback() {
                public void envInitFailed() {
                    OnVideoStatusListener listener = mVideoStatusListener;
                    if (listener != null) {
                        // 17000 is the result code sent to the status listener when the render
                        // environment fails to start.
                        listener.onVideoStatusChange(17000);
                    }
                }

                public void informRenderFps(int fps) {
                    RenderStatusListener listener = mRenderStatusListener;
                    if (listener != null) {
                        listener.informRenderFps(fps);
                    }
                }
            };
            // The flag is set only after init returns, so an exception from init leaves the render
            // uninitialised and a later call tries again.
            mEffectRender.init(frameInfoTransfer, callback, mEnableDumpFpsForDebug);
            mInitAROnCameraThread = true;
            Logger2.d("YYVideo", "[initEffectRender] end ");
        } else {
            Logger2.e("YYVideo", "[initEffectRender] init yet");
        }
        return true;
    }

    // Buffers hold one 1280x720 I420 frame; the chroma planes are set to 128 so an empty frame shows black.
    private void initRenderData() {
        this.imageDataLock.lock();
        try {
            if (this.glRenderData == null) {
                this.glRenderData = new RenderData();
                // 1382400 bytes is 1280*720*3/2. The Y plane takes the first 921600 bytes and the
                // two chroma planes the remaining 460800.
                this.glRenderData.imageYuvData = ByteBuffer.allocateDirect(1382400);
                // The buffer is filled with the byte 0x80, written as (byte) -128, starting at
                // offset 921600 for 460800 bytes, which covers only the chroma planes.
                YYVideoJniProxy.fillByteBuffer(this.glRenderData.imageYuvData, (byte) -128, 921600, 460800);
            }
        } finally {
            this.imageDataLock.unlock();
        }
        // The display buffer is guarded by renderLock, not imageDataLock, so the two buffers are
        // set up under separate locks one after the other.
        this.renderLock.lock();
        try {
            if (this.glRenderDataToShow == null) {
                this.glRenderDataToShow = new RenderData();
                this.glRenderDataToShow.imageYuvData = ByteBuffer.allocateDirect(1382400);
                // Marked rendered so nothing is drawn from this buffer before the first real frame
                // is copied into it.
                this.glRenderDataToShow.rendered = true;
            }
        } finally {
            this.renderLock.unlock();
        }
    }

    /**
     * Same buffer layout as initRenderData, kept per uid. Each map entry is created only when its
     * uid is absent, so calling this again for the same uid is a no-op.
     */
    private void initRenderMapData(Long uid) {
        this.imageDataLock.lock();
        try {
            if (!this.renderDataMap.containsKey(uid)) {
                RenderData data = new RenderData();
                // This uses a heap buffer, while the display buffer below and the buffers in
                // initRenderData are direct.
                data.imageYuvData = ByteBuffer.allocate(1382400);
                YYVideoJniProxy.fillByteBuffer(data.imageYuvData, (byte) -128, 921600, 460800);
                this.renderDataMap.put(uid, data);
            }
        } finally {
            this.imageDataLock.unlock();
        }
        this.renderLock.lock();
        try {
            if (!this.renderDataToShowMap.containsKey(uid)) {
                RenderData data = new RenderData();
                data.imageYuvData = ByteBuffer.allocateDirect(1382400);
                data.rendered = true;
                this.renderDataToShowMap.put(uid, data);
            }
        } finally {
            this.renderLock.unlock();
        }
    }

    // Every view covers its whole surface from the origin; the base size grows to the largest view.
    private void invalidLayoutParams() {
        // All parallel arrays are sized from the map and filled in its iteration order. The map
        // must not change while this runs, or the array index and the entries fall out of step.
        int size = this.glSurfaceViewMap.size();
        int[] seatIds = new int[size];
        long[] uids = new long[size];
        short[] lefts = new short[size];
        short[] tops = new short[size];
        short[] rights = new short[size];
        short[] bottoms = new short[size];
        short[] orientations = new short[size];
        this.mInteractiveUserInfos.clear();
        int index = 0;
        for (Map.Entry<Long, MultiViewRenderCanvas> entry : this.glSurfaceViewMap.entrySet()) {
            YYVideoInterface.InteractiveUserInfo info = new YYVideoInterface.InteractiveUserInfo();
            // The seat id is the position in the iteration order, not anything stored with the
            // view.
            seatIds[index] = index;
            GLSurfaceView surfaceView = entry.getValue().mGLSurfaceView;
            uids[index] = entry.getKey().longValue();
            info.uid = uids[index];
            lefts[index] = 0;
            info.left = 0;
            tops[index] = 0;
            info.top = 0;
            // The view size is narrowed to short, so any dimension above 32767 wraps.
            rights[index] = (short) surfaceView.getWidth();
            info.right = rights[index];
            bottoms[index] = (short) surfaceView.getHeight();
            info.bottom = bottoms[index];
            orientations[index] = 0;
            info.orientation = 0;
            info.renderMode = entry.getValue().mRenderMode;
            index++;
            // mWidthBase and mHeightBase only ever grow here and are never reset in this method.
            // Removing a large view therefore does not shrink the base size.
            if (surfaceView.getWidth() > this.mWidthBase) {
                this.mWidthBase = (short) surfaceView.getWidth();
            }
            if (surfaceView.getHeight() > this.mHeightBase) {
                this.mHeightBase = (short) surfaceView.getHeight();
            }
            this.mInteractiveUserInfos.add(info);
            Logger2.d("YYVideo", "onSurfaceChanged: seatIds (0,0," + surfaceView.getWidth() + "," + surfaceView.getHeight() + ")");
        }
        VideoNative.proxy.yyvideo_setInteractiveUids(seatIds, uids, lefts, tops, rights, bottoms, orientations,
                this.mWidthBase, this.mHeightBase, 0L);
        // Asks every view to redraw so the new layout shows without waiting for the next frame.
        requstAllSubRender();
    }

    private void releaseEffectRender() {
        Logger2.d("YYVideo", "releaseEffectRender");
        // The flag is cleared before release, which allows initEffectRender to run again
        // afterwards.
        mInitAROnCameraThread = false;
        mEffectRender.release(mShouldClearLutParams);
    }

    private void requstAllSubRender() {
        try {
            // The lock is taken inside try, so if lock() itself threw, unlock() in finally would
            // throw IllegalMonitorStateException.
            this.imageDataLock.lock();
            for (Map.Entry<Long, MultiViewRenderCanvas> entry : this.glSurfaceViewMap.entrySet()) {
                entry.getValue().mGLSurfaceView.requestRender();
            }
        } finally {
            this.imageDataLock.unlock();
        }
    }

    public static final void printArray(byte[] buffer) {
        for (byte aBuffer : buffer) {
        }
    }

    /**
     * Writes the frame only while the static dumpVideoFrame flag is set. Failures are printed and
     * otherwise ignored.
     */
    public static final void writeYuv(byte[] yuv, String fileName) {
        if (dumpVideoFrame) {
            try {
                FileOutputStream out = new FileOutputStream(new File("/sdcard/pic/" + fileName));
                out.write(yuv);
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Synchronized and guarded by mIsSdkCreated, so repeated calls set things up only once. A null
     * context always throws IllegalStateException.
     */
    public synchronized void bind() {
        if (this.mContext == null) {
            throw new IllegalStateException("context==null when bind(),plz re-create YYVideo with context");
        } else if (this.mIsSdkCreated) {
            Logger2.info("YYVideo", "sdk has been created...");
        } else {
            this.mUseAutoExposure = false;
            VideoNative.proxy.yyvideo_set_build_info(5839, "1.0.47", "release-build", false, "Android", Build.VERSION.SDK_INT);
            VideoNative.proxy.yyvideo_createVideoSdkIns(VideoNative.proxy.currentAppType.ordinal(), VideoNative.proxy.currentAppSubType.ordinal());
            // The listener is registered before the handler thread exists. A config change that
            // fires in this window still runs, because the listener does not use the handler.
            SdkEnvironment.CONFIG.configChangeListeners.add(this.mConfigChangeListenr);
            Logger2.d("YYVideo", "versionCode 5839 versionName 1.0.47 versionTag release-build DEBUG false Android Version "
                    + Build.VERSION.SDK_INT);
            Logger2.d("YYVideo", "YYVideo start, thread Id " + Thread.currentThread().getId());
            this.mHandlerThread = new HandlerThread("YYVideo Handler Thread");
            this.mHandlerThread.start();
            this.mHandler = new EventHandler(this.mHandlerThread.getLooper());
            this.mMessenger = new Messenger(this.mHandler);
            VideoNative.proxy.registerMessenger(this.mMessenger);
            // The ssrc id comes from the current time in seconds, and only its low 8 bits survive
            // the byte cast.
            int ssrcId = (int) (System.currentTimeMillis() / 1000);
            setSsrcId((byte) ssrcId);
            VideoNative.proxy.setDecodeCallback(this.mDecodeCallback);
            // The texture target is the external OES target, the kind used for camera and decoder
            // streams.
            this.mSurfaceTexture = new SurfaceTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
            this.mIsSdkCreated = true;
        }
    }

    /**
     * This resets only glRenderData. The display buffer and the per-uid map entries are left as
     * they are.
     */
    public void clearRenderData() {
        Logger2.d("YYVideo", "clearRenderData");
        this.imageDataLock.lock();
        try {
            if (this.glRenderData != null) {
                this.glRenderData.rendered = false;
                this.glRenderData.height = 0;
                this.glRenderData.width = 0;
                this.glRenderData.imageAtlasData = null;
                this.glRenderData.mRenderFrameNum = 0;
            }
        } finally {
            this.imageDataLock.unlock();
        }
    }

    public boolean enableCamera2API(boolean enable) {
        // Camera2 stays off whenever the device lacks support, whatever the caller asks for.
        this.isCamera2Supported = detectCamera2Support() && enable;
        return this.isCamera2Supported;
    }

    public void enableFrontCameraMirrorImage(boolean mirrorImage) {
        if (this.mFrontCameraMirrorImage != mirrorImage) {
            this.mFrontCameraMirrorImage = mirrorImage;
        }
    }

    @Override
    public void enableMic(long userId, boolean isEnable, int micNum, String micDevName) {
        Logger2.info("YYVideo", "enableMic:sid=" + userId + " enable=" + isEnable + " micNum=" + micNum);
        if (this.mIsSdkCreated) {
            VideoNative.proxy.yyvideo_enable_mic(userId, isEnable, micNum, micDevName);
        }
    }

    public void enableCustomVideoCapture(boolean enabled) {
        if (!enabled) {
            this.mCameraCtrl = this.mDefaultCaptureCtrl;
        } else if (this.mCameraCtrl != this.mCustomCaptureCtrl) {
            this.mCameraCtrl = this.mCustomCaptureCtrl;
        }
    }

    private boolean isCustomCapture() {
        return this.mCustomCaptureCtrl == this.mCameraCtrl;
    }

    private boolean isFaceBeautifyUsableInternal(int frameRate, int width) {
        int cpuCore = CPUFeatures.getCpuCoreCount();
        int cpuFreq = CPUFeatures.getCpuFrequency();
        // A negative frequency means it could not be read and is treated as fast enough. Otherwise
        // at least 1000000 is needed, plus the config flag. The frameRate and width arguments are
        // not used.
        boolean ret = SdkEnvironment.CONFIG.faceBeautifyEnabled && (cpuFreq >= 1000000 || cpuFreq < 0);
        Logger2.d("YYVideo", "cpu core = " + cpuCore + ", frequency = " + cpuFreq + ", use = " + ret);
        return ret;
    }

    public void EnableFaceBeautify(boolean enable) {
        // The stored flag also needs mCanEnableFaceBeauty, but the LUT beautify is switched with
        // the caller's raw value.
        this.mEnableFaceBeauty = enable && this.mCanEnableFaceBeauty;
        this.mEffectRender.enableLutBeautify(enable);
        Logger2.d("facebeautify", "enable image touching: " + this.mEnableFaceBeauty);
    }

    private void selectResolutionType(int resolutionType, boolean video) {
        int temp = getResoultionTypeWidthOrientation(this.mUserSetVideoCaptureOrientation, resolutionType);
        // Width is packed in the high 16 bits, height in the low 16 bits.
        int size = VideoNative.proxy.yyvideo_getConfigResolutionSize(temp);
        // Example: 0x01400000 gives width 320 (0x0140) and height 0 (0x0000). Because height is 0,
        // the preferred size is left unchanged.
        int width = size >> 16;
        int height = size & 65535;
        Logger2.d("YYVideo", "setConfigResolutionType " + temp + " width " + width + " height " + height);
        if (width > 0 && height > 0) {
            this.mPreferEncodeWidth = width;
            this.mPreferEncodeHeight = height;
        }
        VideoNative.proxy.yyvideo_setConfigResolutionType(temp, video);
    }

    private void setConfigEncParam(int resolutionType, int frameRate, boolean video) {
        int res = getResoultionTypeWidthOrientation(this.mUserSetVideoCaptureOrientation, resolutionType);
        Logger2.d("YYVideo", "set maxVideoEncoderConfiguration:" + res + " ,maxFrameRate:" + frameRate);
        // Zero and negative rates become -1; anything above 30 is capped at 30.
        if (frameRate <= 0) {
            frameRate = -1;
        } else if (frameRate > 30) {
            frameRate = 30;
        }
        this.mMaxCaptureFrameRate = frameRate;
        VideoNative.proxy.yyvideo_setConfigEncParam(res, frameRate, video);
    }

    public void clearFirstVideoFrameFlag(long userId) {
        VideoNative.proxy.yyvideo_clearFirstVideoFrameFlag(userId);
    }

    public void clearPlayingFlag() {
        this.mVideoPlaying = false;
        synchronized (this.mFirstIFrameNotificationList) {
            this.mFirstIFrameNotificationList.clear();
        }
        this.mDrawPaused = false;
        this.mVideoMixInfo = 0;
        this.mVideoMixInfoNotify = false;
        // A fresh array of 9 replaces the old one, so callers holding an earlier getBlendUids
        // result keep the old values.
        this.mBlendUids = new long[9];
        this.mBlendUidInfoNotify = false;
        this.mIsStreamInPkMode = false;
        setCropInfoOrientation(0, 0, 0, 0, 0, 0, (byte) 0, (byte) 2, (byte) 2);
    }

    public int addWatermark(String filePath, int x, int y, int titleWidth, int titleHeight) {
        try {
            long userId = this.mVideoId.uid;
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = null;
            // Paths starting with "/assets/" are read from the app assets with that 8-character
            // prefix removed. Any other path is read from the file system.
            if (filePath.startsWith("/assets/")) {
                bitmap = BitmapFactory.decodeStream(this.mContext.getResources().getAssets().open(filePath.substring(8)), null, options);
            } else {
                bitmap = BitmapFactory.decodeFile(filePath, options);
            }
            if (bitmap != null) {
                // The buffer is heap-backed, so array() returns its backing store holding the
                // copied pixels.
                ByteBuffer bb = ByteBuffer.allocate(bitmap.getByteCount());
                bitmap.copyPixelsToBuffer(bb);
                int i = 0;
                int j = 0;
                // With views present, the size comes from the entry matching this uid. If none
                // matches, both stay 0. With no views, the base size is used.
                if (this.mInteractiveUserInfos.size() > 0) {
                    for (InteractiveUserInfo info : this.mInteractiveUserInfos) {
                        if (info.uid == userId) {
                            j = info.right - info.left;
                            i = info.bottom - info.top;
                            break;
                        }
                    }
                } else {
                    j = this.mWidthBase;
                    i = this.mHeightBase;
                }
                // A non-positive title size falls back to the bitmap size. Example: x=10,
                // titleWidth=0, bitmap 64 wide gives xEnd=74.
                int xEnd = x + (titleWidth > 0 ? titleWidth : bitmap.getWidth());
                int yEnd = y + (titleHeight > 0 ? titleHeight : bitmap.getHeight());
                Logger2.e("YYVideo", "addWatermark viewWidth : " + j + " viewHeight " + i + " bitmap size: " + (titleWidth > 0 ? titleWidth : bitmap.getWidth()) + " x " + (titleHeight > 0 ? titleHeight : bitmap.getHeight()) + " uid :" + userId + " (" + x + "," + y + ")" + "," + "(" + xEnd + "," + yEnd + ")");
                VideoNative.proxy.yyvideo_addWaterMark(bb.array(), bitmap.getWidth(), bitmap.getHeight(), j, i, x, y, xEnd, yEnd, 0, userId);
                // The bitmap is recycled only on success, after its pixels have been copied out.
                bitmap.recycle();
                this.mAddedWatermark = true;
                return 0;
            }
            // -1 means decoding returned no bitmap or the read failed; 0 means the watermark was
            // sent.
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void clearBackgroundDisplay() {
        Logger2.d("YYVideo", "clearBackgroundDisplay");
        this.mBGDataLock.lock();
        // The lock is released without a finally block; the plain null assignment in between is
        // not expected to throw.
        this.mBackgroundData = null;
        this.mBGDataLock.unlock();
    }

    public void clearBlackFrameStat() {
        this.mBlackFrameCounter.set(0);
        this.mOtherFrameCounter.set(0);
    }

    /**
     * Reading the ratio resets both counters, so each call covers only the frames since the
     * previous call. With no frames it returns 0.
     */
    public float blackFrameRatio() {
        int blackFrameCount = this.mBlackFrameCounter.get();
        int totalFrameCount = blackFrameCount + this.mOtherFrameCounter.get();
        float ratio = 0.0f;
        if (totalFrameCount > 0) {
            ratio = ((float) blackFrameCount) / ((float) totalFrameCount);
        }
        clearBlackFrameStat();
        return ratio;
    }

    public boolean cameraSupportTorch() {
        return this.mCameraSupportTorch;
    }

    public void enablePlayRecord(boolean enable, int mode) {
        Logger2.d("YYVideo", "enablePlayRecord " + enable + " " + mode);
        VideoNative.proxy.yyvideo_enablePlayRecord(enable, mode);
    }

    public void enableTorch(boolean enable) {
        // The torch flag is checked outside cameraLock, while the camera itself is checked under
        // it. A null camera makes this a no-op, and camera errors are logged and swallowed.
        if (this.mCameraSupportTorch) {
            this.cameraLock.lock();
            try {
                if (this.mCamera == null) {
                    return;
                }
                this.mCamera.enableTorch(enable);
            } catch (Exception e) {
                Logger2.warn("YYVideo", "enableTorch " + enable + " failed");
            } finally {
                this.cameraLock.unlock();
            }
        } else {
            Logger2.e("YYVideo", "enableTorch camera does not support torch");
        }
    }

    public void enableVenusEngine(String modelPath, String licensePath) {
        Context context = this.mContext;
        if (context != null) {
            this.mEffectRender.enableVenusEngine(context, modelPath, licensePath);
        }
    }

    /**
     * This returns the live array rather than a copy.
     */
    public long[] getBlendUids() {
        return this.mBlendUids;
    }
}
