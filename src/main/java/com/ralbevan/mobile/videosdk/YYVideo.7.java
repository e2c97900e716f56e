package com.ralbevan.mobile.videosdk;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.SystemClock;

import com.ralbevan.mobile.mediasdk.IPInfo;
import com.ralbevan.mobile.util.SdkEnvironment;
import com.ralbevan.mobile.videosdk.render.EffectRender;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import app.videosdk.VideoNative;
import sdk.host.log.Logger2;

public class YYVideo extends YYVideoInterface {
    public Object lightLock = new byte[0];

    public AestronOrientation mUserSetVideoCaptureOrientation = null;
    public int mUserSetVideoCaptureOrientationType = -1;

    // 记录视频是否被创建
    public boolean mIsSdkCreated = false;

    // 记录是否是房主推流
    public boolean mIsHost = false;


    public boolean mIsInP2pMode;

    public interface IVideoFrameObserver {
        void onCaptureVideoFrame(byte[] data, int width, int height, int rotation, int format, int flags, long timestamp);
    }

    public static class CropInfo {
        public int widthBase;
        public int heightBase;

        public int cropLeft;
        public int cropTop;
        public int cropRight;
        public int cropBottom;

        @Override
        public String toString() {
            return "[" +
                    widthBase + "x" + heightBase +
                    "]" +
                    cropLeft + "," + cropTop + "," +
                    cropRight + "," + cropBottom;
        }
    }

    /**
     * level is ignored; the logger reloads its level from its own configuration.
     */
    public void setLogLevel(int level) {
        Logger2.reloadLevel();
    }

    public int mCaptureWidth = 320; // 录制 画面宽度
    public int mCaptureHeight = 240; // 录制 画面高度
    public int mPreferEncodeWidth = 320; // 编码 画面宽度
    public int mPreferEncodeHeight = 180; // 编码 画面高度

    public boolean portrait = false; // UI 画面是竖屏的？
    public boolean upsideDown = false; // UI 画面是否倒置

    public boolean mFrontCameraMirrorImage = false; // 前置摄像头画面是否镜像

    public Handler mHandler = null; // 处理视频相关事件的 Handler
    public OnVideoStatusListener mVideoStatusListener = null; // 视频相关事件回调的监听器

    public IVideoFrameObserver mVideoFrameObserver = null;

    public ICameraCtrl mCameraCtrl = mDefaultCaptureCtrl = new CameraCtrl();
    public GLSurfaceView mShowView = null;
    public RenderMode mShowViewRenderMode = RenderMode.CENTER_CROP;

    public RenderModePriority mRenderModePriority = RenderModePriority.STREAM_RENDER_MODE_FIRST;

    public GLES20ImageRender mShowViewGles20Render = null;

    public boolean running = false;

    public boolean mShouldClearLutParams = false;

    public List<Runnable> mFirstIFrameNotificationList = new ArrayList<>();

    public long[] mBlendUids = new long[9];
    public Orientation mDisplayOrientation = Orientation.PORTRAIT;
    public RenderData glRenderData;
    public RenderData glRenderDataToShow;
    public long mLastVideoStartTs = 0;
    public long mLastVideoDuration = 0;
    public boolean mVideoPlaying;
    public boolean mIsStreamInPkMode = false;
    public boolean mBlendUidInfoNotify;
    public boolean mVideoMixInfoNotify;
    public int mVideoMixInfo;
    public BackgroundData mBackgroundData = null;
    public ReentrantLock imageDataLock = new ReentrantLock();

    public Map<Long, MultiViewRenderCanvas> glSurfaceViewMap;
    public Map<Long, RenderData> renderDataMap;
    public Map<Long, RenderData> renderDataToShowMap;
    public Map<Long, GLES20ImageRender> mShowViewGles20RenderMap;
    public long mLocalUid;
    public ReentrantLock renderLock;
    public GLSurfaceView.EGLConfigChooser mEglConfigChooser;
    public ScreenCaptureController mScreenCaptureController;
    public YYVideoInterface.OnVideoPlaySmoothStatusListener mOnVideoPlaySmoothStatusListener;
    public final EffectRender mEffectRender;

    @Override
    public void startVideo() {
        super.startVideo();

        mIsInP2pMode = false;
        mVideoPlaying = false;
        synchronized (mFirstIFrameNotificationList) {
            mFirstIFrameNotificationList.clear();
        }

        mVideoMixInfo = 0;
        mVideoMixInfoNotify = false;

        // A fresh 9-slot array, not a cleared one, so a reference handed out earlier by an
        // accessor is not changed under its holder.
        mBlendUids = new long[9];
        mBlendUidInfoNotify = false;

        // Resets crop and orientation in native code to a neutral state, no crop, portrait, no
        // orientation flag and no render mode, before the new session starts.
        setCropInfoOrientation(0, 0, 0, 0, 0, 0,
                (byte)Orientation.PORTRAIT.ordinal(), (byte)OrientationFlag.NONE.ordinal(), (byte)RenderMode.NONE.val);
        mDisplayOrientation = Orientation.PORTRAIT;

        running = true;
        mLastVideoDuration = 0;
        mLastVideoStartTs = 0;
        mIsStreamInPkMode = false;
        Logger2.debug("YYVideo", "VideoSdk start service");
    }

    public void setScreenCaptureFormat(int width, int height, int fps,
                                       Orientation orientation, CropInfo crop) {
        mScreenCaptureController.setCaptureFormat(width, height, fps, orientation, crop);
        // The buffer is reallocated only when there is none yet or the new capture area exceeds
        // the old one. It is always sized for 1280x720 I420 (1280*720*3/2 = 1382400 bytes), so
        // capture sizes above that would overflow it.
        if (null == glRenderData ||
        width*height > mCaptureWidth*mCaptureHeight) {
            glRenderData = new RenderData();
            glRenderData.imageYuvData = java.nio.ByteBuffer.allocateDirect(1280*720*3/2);
        }
        // Fills the luma plane (1280*720 bytes) and the chroma planes (half as many) with 128. The
        // whole 1280x720 buffer is reset even when the capture size is smaller.
        YYVideoJniProxy.fillByteBuffer(glRenderData.imageYuvData,
                (byte)128, 1280 * 720, 1280 * 720 / 2);
        mCaptureWidth = width;
        mCaptureHeight = height;
    }

    @Override
    public void setShowView(GLSurfaceView showView) {
        Logger2.verbose("YYVideo", "[setShowView] showView=" + System.identityHashCode(showView)
                + ", " + Thread.currentThread().getName());
        if (showView == null) {
            mShowView = null;
            mShowViewGles20Render = null;
            return;
        }
        initRenderData();
        try {
            showView.setEGLContextClientVersion(2);
            showView.setEGLConfigChooser(mEglConfigChooser);
            mShowViewGles20Render = genGLES20ImageRender(false);
            Logger2.verbose("YYVideo", "[setShowView] mIsHost " + Thread.currentThread().getName());
            mShowViewGles20Render.setDrawPreview(mIsHost);
            showView.setRenderer(mShowViewGles20Render);
            showView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            mShowView = showView;
        } catch (IllegalStateException e) {
            Logger2.error("YYVideo", "[setShowView] GLSurfaceView render already set", e);
        }
    }

    public void setShowViewRenderMode(RenderMode renderMode) {
        Logger2.debug("YYVideo", "setShowViewRenderMode " + renderMode);
        if (mShowViewRenderMode != renderMode) {
            mShowViewRenderMode = renderMode;
            GLES20ImageRender render = mShowViewGles20Render;
            if (render != null) {
                render.updateDisplay();
            }
        }
    }

    public void setmRenderModePriority(RenderModePriority priority) {
        Logger2.debug("YYVideo", "setmRenderModePriority" + priority);
        if (mRenderModePriority != priority) {
            mRenderModePriority = priority;
            GLES20ImageRender render = mShowViewGles20Render;
            if (render != null) {
                render.updateDisplay();
            }
        }
    }

    public void setVideoCaptureOrientation(int video_type,
                                           AestronOrientation orientation) {
        synchronized (lightLock) {
            // Identity comparison: setting the same orientation object again is a no-op and does
            // not re-pause drawing or resend the message.
            if (mUserSetVideoCaptureOrientation == orientation) {
                return;
            }
            mUserSetVideoCaptureOrientation = orientation;
            mUserSetVideoCaptureOrientationType = getResoultionTypeWidthOrientation(orientation, video_type);
            int resolution = VideoNative.proxy.yyvideo_getConfigResolutionSize(mUserSetVideoCaptureOrientationType);
            // The native call packs the configured size into one int: width in the high 16 bits,
            // height in the low 16. For example 0x02D00500 gives w = 720 and h = 1280. A
            // non-positive half means no config for this type, so the previous preferred encode
            // size is kept.
            int w = resolution >> 16; // 高16位为宽
            int h = resolution & 0xFFFF; // 低16位为高
            Logger2.debug("YYVideo", "setVideoCaptureOrientation "
                    + mUserSetVideoCaptureOrientationType + " width " + w + " height " + h);
            if (w > 0 && h > 0) {
                mPreferEncodeWidth = w;
                mPreferEncodeHeight = h;
            }

            Logger2.debug("YYVideo", "mUserSetVideoCaptureOrientation " + mUserSetVideoCaptureOrientation
                    + " mUserSetVideoCaptureOrientationType " + mUserSetVideoCaptureOrientationType);

            // Drawing is paused before message 12000 is posted, so no frame is drawn with the old
            // orientation while the handler applies the new one; the handler must resume drawing.
            setDrawPaused(true);
            mHandler.sendEmptyMessage(12000);
        }
    }

    public void setVideoMaxEncodeParams(int width, int height) {
        setConfigEncParam(width, height, true);
    }

    // 停止视频采集并释放相机
    public void stopVideo() {
        Logger2.debug("YYVideo", "VideoSdk stop service");
        mScreenCaptureController.stopCapture();
        SdkEnvironment.CONFIG.configChangeListeners.remove(mConfigChangeListenr);
        VideoNative.proxy.unInitHardwareCodec();
        VideoNative.proxy.yyvideo_releaseVideoSdkIns();

        VideoNative.proxy.setDecodeCallback(null);

        Logger2.setEnabled(false);
        running = false;

        mFrontCameraMirrorImage = false;

        // This flag is true only while the camera is released, so code running during the release
        // knows to drop the LUT parameters. It must stay set around safeReleaseCamera and be
        // cleared right after it.
        mShouldClearLutParams = true;

        mCameraCtrl.safeReleaseCamera();

        mShouldClearLutParams = false;

        // Each shared buffer is cleared under the same lock its readers take, so a render or
        // snapshot in progress never sees it vanish halfway through.
        imageDataLock.lock();
        glRenderData = null;
        imageDataLock.unlock();

        renderLock.lock();
        glRenderDataToShow = null;
        renderLock.unlock();

        mBGDataLock.lock();
        mBackgroundData = null;
        mBGDataLock.unlock();

        // getAndSet makes the duration accumulate once even if stop is called twice. Elapsed
        // uptime since the last start is added to the running total.
        if (mVideoStarted.getAndSet(false)) {
            if (mLastVideoStartTs > 0) {
                mLastVideoDuration += SystemClock.uptimeMillis() - mLastVideoStartTs;
                mLastVideoStartTs = 0;
            }
        }
    }

    // 停止视频采集并释放相机
    public void stopVideoForResident() {
        Logger2.debug("YYVideo", "VideoSdk stop service 2");

        // The default capture controller is restored before release, so a custom controller set
        // earlier is dropped and the default camera is the one released.
        mCameraCtrl = mDefaultCaptureCtrl;

        mScreenCaptureController.stopCapture();

        VideoNative.proxy.yyvideo_releaseAll();

        Logger2.setEnabled(false);
        running = false;

        mFrontCameraMirrorImage = false;

        mShouldClearLutParams = true;

        mCameraCtrl.safeReleaseCamera();

        mShouldClearLutParams = false;

        imageDataLock.lock();
        glRenderData = null;
        imageDataLock.unlock();

        renderLock.lock();
        glRenderDataToShow = null;
        renderLock.unlock();

        mBGDataLock.lock();
        mBackgroundData = null;
        mBGDataLock.unlock();

        if (mVideoStarted.getAndSet(false)) {
            if (mLastVideoStartTs > 0) {
                mLastVideoDuration += SystemClock.uptimeMillis() - mLastVideoStartTs;
                mLastVideoStartTs = 0;
            }
        }
        // On top of stopVideo, this resident variant also resets mute, minimum capture width and
        // the auto-exposure state, so the next start begins from defaults.
        mIsVideoMuted = false;
        mMinCaptureWidth = 0;
        evFinal = 0;
        evFrameCnt = 0;
        mUseAutoExposure = false;
    }

    public void setVideoMixInfo(int _mVideoMixInfo, int count, long[] uids) {
        if (mVideoMixInfo != _mVideoMixInfo) {
            Logger2.debug("YYVideo", "VideoMixInfo " + _mVideoMixInfo);
            mVideoMixInfo = _mVideoMixInfo;
            mVideoMixInfoNotify = true;
        }
        // Only the first count entries of uids are compared and copied; count must not exceed
        // uids.length. Each notify flag is set only on a real change, which keeps listeners from
        // getting repeated events.
        if (!arrayEquals(mBlendUids, uids, count)) {
            Logger2.debug("YYVideo", " blendUidCount " + count);
            mBlendUids = Arrays.copyOfRange(uids, 0, count);
            mBlendUidInfoNotify = true;
        }
    }

    public void setWhitenProgress(String executePath, int progress) {
        Logger2.debug("setWhitenProgress", "lutImgPath:" +executePath+" ,progress:"+progress);
        mEffectRender.updateLutParam(EffectRender.lutProcessType.FACE_BEAUTIFY, executePath, progress);
    }

    public void setVideoStatusListener(OnVideoStatusListener listener) {
        mVideoStatusListener = listener;
    }

    public interface OnVideoStatusListener {
        void onVideoStatusChange(int status, List<IPInfo> ipInfos, long uid, long ssrc, byte[] data, int width, int height);

        void onVideoStatusChange(int status);

        void onVideoStatusChange(int status, long uid);

        void onVideoStatusChange(int status, long uids[]);

        void onVideoStatusChange(int status, long uid, long ssrc);

        void onVideoStatusChange(int status, long uid, long ssrc, short width);

    }

    @Override
    public void setOnVideoPlaySmoothStatusListener(OnVideoPlaySmoothStatusListener listener) {
       mOnVideoPlaySmoothStatusListener = listener;
    }


    public interface OnSurfaceChangedListener {
        void onSurfaceChanged(long uid, int w, int h);
    }

    public enum OrientationFlag {
        STREAM_ORIENTATION,
        SOURCE_ORIENTATION,
        NONE
    }

    public enum Orientation {
        /**
         * 竖屏
         */
        PORTRAIT,
        /**
         * 横屏
         */
        LANDSCAPE
    }

    public enum RenderModePriority {
        STREAM_RENDER_MODE_FIRST,
        SHOW_VIEW_RENDER_MODE_FIRST;

        /**
         * Any value other than 1 maps to STREAM_RENDER_MODE_FIRST.
         */
        public static RenderModePriority valueOf(int value) {
            if (value == 1) {
                return SHOW_VIEW_RENDER_MODE_FIRST;
            }
            return STREAM_RENDER_MODE_FIRST;
        }
    }

    public enum RenderMode {
        FIT_CENTER(0),
        CENTER_CROP(1),
        NONE(2);

        public int val = 2;

        RenderMode(int val) {
            this.val = val;
        }

        /**
         * Unknown values map to NONE; val matches the int accepted here, so val and valueOf
         * round-trip.
         */
        public static RenderMode valueOf(int value) {
            switch (value) {
                case 0:
                    return FIT_CENTER;
                case 1:
                    return CENTER_CROP;
                default:
                    return NONE;
            }
        }
    }

    public void setupLocalView(long uid, GLSurfaceView surfaceView, int renderMode) {
        if (surfaceView != null && mLocalUid >= 0) {
            imageDataLock.lock();
            try {
                MultiViewRenderCanvas canvas = glSurfaceViewMap.get(mLocalUid);
                // Same GLSurfaceView under a new uid: the canvas, render data and renderer are
                // moved to the new key instead of creating a new renderer.
                // GLSurfaceView.setRenderer throws if it is called twice on one view.
                if (canvas != null && canvas.mGLSurfaceView == surfaceView) {
                    // 同一个 GLSurfaceView，只把旧 uid 下的数据迁移到新 uid
                    MultiViewRenderCanvas movedCanvas = glSurfaceViewMap.remove(mLocalUid);
                    movedCanvas.mRenderMode = RenderMode.valueOf(renderMode);
                    glSurfaceViewMap.put(uid, movedCanvas);
                    renderDataMap.put(uid, renderDataMap.remove(mLocalUid));
                    renderDataToShowMap.put(uid, renderDataToShowMap.remove(mLocalUid));
                    GLES20ImageRender render = mShowViewGles20RenderMap.remove(mLocalUid);
                    if (render != null) {
                        render.setUid(uid);
                    }
                    // The moved entry is put back even when render is null, keeping all four maps
                    // keyed by the same uid.
                    mShowViewGles20RenderMap.put(uid, render);
                    mLocalUid = uid;
                    setUid(uid);
                    invalidLayoutParams();
                    Logger2.error("YYVideo", "setupLocalView() called with: uid = [" + uid + "], surfaceView = ["
                            + surfaceView + "] same glsurfaceview , just update uid");
                    return;
                }
            } finally {
                imageDataLock.unlock();
            }
        }
        // A new view, or the first setup, falls through to the normal remote-view path under the
        // local uid.
        mLocalUid = uid;
        setUid(uid);
        setupRemoteView(mLocalUid, surfaceView, renderMode);
    }

    public void setupRemoteView(long uid, GLSurfaceView surfaceView, int renderMode) {
        imageDataLock.lock();
        try {
            // A null view unbinds this uid: all four per-uid maps are cleared together so they
            // stay in step.
            if (surfaceView == null) {
                glSurfaceViewMap.remove(uid);
                mShowViewGles20RenderMap.remove(uid);
                renderDataMap.remove(uid);
                renderDataToShowMap.remove(uid);
                invalidLayoutParams();
                return;
            }
            if (glSurfaceViewMap.containsKey(uid)) {
                MultiViewRenderCanvas canvas = glSurfaceViewMap.get(uid);
                boolean sameView = surfaceView == canvas.mGLSurfaceView;
                boolean modeChanged = canvas.mRenderMode.val != renderMode;
                // Same view with only the render mode changed is updated in place. Any other case
                // on an existing uid goes on to set a renderer again, which throws
                // IllegalStateException for an already-bound view; that exception is caught below.
                if (sameView && modeChanged) {
                    canvas.mRenderMode = RenderMode.valueOf(renderMode);
                    glSurfaceViewMap.put(uid, canvas);
                    invalidLayoutParams();
                    return;
                }
            }
        } finally {
            imageDataLock.unlock();
        }

        // Renderer setup runs outside imageDataLock, which is taken again only to publish the
        // renderer and canvas into the maps.
        initRenderMapData(uid);
        try {
            surfaceView.setEGLContextClientVersion(2);
            surfaceView.setEGLConfigChooser(mEglConfigChooser);
            GLES20ImageRender render = genGLES20ImageRender(uid, false);
            Logger2.verbose("YYVideo", "[setShowView] mIsHost " + Thread.currentThread().getName());
            render.setOnSurfaceChanged(new OnSurfaceChangedListener() {
                @Override
                public void onSurfaceChanged(long viewUid, int w, int h) {
                    Logger2.debug("YYVideo", "onSurfaceChanged() called with: uid = [" + viewUid + "], w = [" + w
                            + "], h = [" + h + "]");
                    // Layout parameters are invalidated under imageDataLock, the lock that guards
                    // the map data they are computed from.
                    imageDataLock.lock();
                    try {
                        invalidLayoutParams();
                    } finally {
                        imageDataLock.unlock();
                    }
                }
            });
            render.setDrawPreview(mIsHost);
            surfaceView.setRenderer(render);
            surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            imageDataLock.lock();
            try {
                mShowViewGles20RenderMap.put(uid, render);
                glSurfaceViewMap.put(uid, new MultiViewRenderCanvas(surfaceView, RenderMode.valueOf(renderMode)));
            } finally {
                imageDataLock.unlock();
            }
        } catch (IllegalStateException e) {
            Logger2.error("YYVideo", "[setShowView] GLSurfaceView render already set", e);
        }
    }

    /**
     * 截取当前视频帧图片，存成Jpg写入输出流。
     *
     * @param compressRate
     *         压缩率，范围（0~100, 代表（'bad'~'excellent'））
     * return true 写入成功，false 写入失败
     */
    public boolean snapshot(int compressRate, OutputStream output) {
        byte[] imageData = null;
        int snapshotWidth = 0, snapshotHeight = 0;

        imageDataLock.lock();
        try {
            // A snapshot needs a playing stream. The raw I420 buffer is copied while holding the
            // lock, so encoding can happen after the lock is released.
            if (!mVideoPlaying) {
                return false;
            }

            if (glRenderData == null) {
                return false;
            }

            if (glRenderData.imageYuvData != null) {
                snapshotWidth = glRenderData.width;
                snapshotHeight = glRenderData.height;
                // I420 size is w*h*3/2, for example 640x360 gives 345600 bytes. It uses the
                // current frame size, not the buffer capacity.
                imageData = new byte[snapshotWidth * snapshotHeight * 3 / 2];
                glRenderData.imageYuvData.position(0);
                glRenderData.imageYuvData.get(imageData, 0, snapshotWidth * snapshotHeight * 3 / 2);
            } else {
                // With no raw buffer, the frame is rebuilt from the atlas plus background; if
                // nothing has been rendered yet, there is nothing to blend.
                if (glRenderData.mRenderFrameNum == 0) {
                    return false;
                }
                AtlasImageBlender blender = new AtlasImageBlender(glRenderData, mBackgroundData);
                if (blender.blend()) {
                    imageData = blender.getData();
                    snapshotWidth = blender.getWidth();
                    snapshotHeight = blender.getHeight();
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            Logger2.error("YYVideo", "snapshot failed");
            return false;
        } finally {
            imageDataLock.unlock();
        }

        try {
            // Odd sizes are rejected because 4:2:0 chroma halves each dimension. The length must
            // match exactly before converting in place to NV21 for YuvImage.
            if (null == imageData || snapshotWidth == 0
                    || snapshotHeight == 0
                    || (snapshotWidth % 2 != 0)
                    || (snapshotHeight % 2 != 0)
                    || imageData.length != snapshotWidth * snapshotHeight * 3 / 2) {

                Logger2.error("YYVideo", "snapshot failed imageData.length=" + (null == imageData ? 0 : imageData.length)
                        + " width=" + snapshotWidth + " height=" + snapshotHeight);
                return false;
            }

            VideoTransform.convert420ptoNv21(imageData, snapshotWidth, snapshotHeight);

            YuvImage yuvImage = new YuvImage(imageData,
                    ImageFormat.NV21,
                    snapshotWidth,
                    snapshotHeight,
                    null);
            Rect rect = new Rect(0, 0, snapshotWidth, snapshotHeight);
            // compressRate is the JPEG quality, 0 to 100. The result is whatever compressToJpeg
            // reports for writing to the stream.
            return yuvImage.compressToJpeg(rect, compressRate, output);
        } catch (Exception e) {
            Logger2.warn("YYVideo", "snapshot failed", e);
            return false;
        }
    }


    public static interface IMediaSideCallback {
        public void onRecvMediaSideInfo(long uid, ByteBuffer sideInfo, int nBufLen );
    }

    public void setMediaSideCallback(IMediaSideCallback callback)
    {
        VideoNative.proxy.setMediaSideCallback(callback);
    }

    public void setJoinPKChannelTs(long ts) {
        VideoCrossPlatformApi.instance().setPKChannelTs(ts);
    }

    public void setRoomPrioUserList(long gid, long[] users){
        Logger2.info("YYVideo", "setRoomPrioUserList:" + "sid=" + gid);
        // The priority list is passed on only after the SDK has been created; before that the call
        // is just logged.
        if (mIsSdkCreated)
            VideoNative.proxy.yyvideo_set_room_prio_user_list(gid, users);
    }
    public void startScreenCapture() {
        portrait = true;
        upsideDown = false;
        if (mShowView != null) {
            mShowView.requestRender();
        }
        AutoToucherWrapper.bigo_closeAutoToucher();
        mScreenCaptureController.startCapture();
    }

    public void stopScreenCapture() {
        mScreenCaptureController.stopCapture();
    }

    public void unbind() {
        Logger2.debug("YYVideo", "YYVideo release");
        if (!mIsSdkCreated) {
            Logger2.info("YYVideo", "has no sdk to release...");
            return;
        }
        // Native resources are stopped before the messenger and handler thread are dropped. The
        // surface texture is released and nulled, so a second unbind is stopped only by the
        // mIsSdkCreated check.
        stopVideo();

        VideoNative.proxy.unregisterMessenger();

        if (mHandlerThread != null) {
            mHandlerThread.quit();
            mHandlerThread = null;
        }
        mHandler = null;

        mMessenger = null;

        mSurfaceTexture.release();
        mSurfaceTexture = null;

        mShowView = null;

        mLastVideoDuration = 0;
        mLastVideoStartTs = 0;

        mVideoStarted.set(false);

        mIsSdkCreated = false;
    }

    @Override
    public boolean switchCamera(int camera) {
        return mCameraCtrl.switchCamera(camera);
    }


    public void setVideoFrameObserver(IVideoFrameObserver observer) {
        mVideoFrameObserver = observer;
    }
}
