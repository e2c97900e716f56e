package com.ralbevan.mobile.videosdk;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.TextureView;
import com.ralbevan.mobile.util.SdkEnvironment;
import com.ralbevan.mobile.videosdk.filter.RgbaRenderFilter;
import com.ralbevan.mobile.videosdk.render.EffectRender;
import com.ralbevan.mobile.videosdk.render.FrameBuffer;
import com.ralbevan.mobile.videosdk.render.FrameInfo;
import com.ralbevan.mobile.videosdk.utils.FPSPrinter;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import sdk.host.HostChecker;
import app.videosdk.VideoNative;
import sdk.host.core.log.Logger2;

public class YYVideo extends YYVideoInterface {
    public Object lightLock = new byte[0];
    public AestronOrientation mUserSetVideoCaptureOrientation = null;
    public int mUserSetVideoCaptureOrientationType = -1;

    public boolean mIsSdkCreated = false;
    public boolean mIsHost = false;
    public boolean mFrontCamera = false;
    public TextureViewRender mRender;
    public TextureView mTextureView;
    public GLSurfaceView mShowView = null;
    public GLES20ImageRender mShowViewGles20Render = null;

    public volatile boolean mIsVideoMuted = false;
    public int mSmoothStrength = 0;
    public boolean mEnableDumpFpsForDebug = false;

    public enum Orientation {
        PORTRAIT,
        LANDSCAPE
    }

    public byte[] mCustomTransformedData = null;
    public byte[] mCustomRgbaData = null;
    public RgbaRenderFilter mCustomRenderFilter = null;
    public FrameBuffer mCustomFramebuffer = null;

    public final Object mCustomVideoCaptureLock = new byte[0];

    public long[] mBlendUids = new long[9];

    public RenderData glRenderData;
    public Orientation mOrientation = Orientation.PORTRAIT;

    public int[] roiAndOrientationOutput;

    public enum OrientationFlag {
        STREAM_ORIENTATION,
        SOURCE_ORIENTATION,
        NONE;
    }

    public static class CameraPreviewFrame {
        public byte[] yuvData;
        public int width;
        public int height;
    }

    public OrientationFlag mOrientationFlag = OrientationFlag.NONE;
    public RenderMode mStreamRenderMode = RenderMode.NONE;

    public Orientation mDisplayOrientation = Orientation.PORTRAIT;

    public CropInfo mCropInfo;
    public Rect mMeteringArea;

    public AtomicBoolean mVideoStarted = new AtomicBoolean(false);
    public long mLastVideoStartTs = 0L;
    public long mLastVideoDuration = 0L;
    public ReentrantLock mBGDataLock = new ReentrantLock();
    public ReentrantLock imageDataLock = new ReentrantLock();
    public volatile FrameInfo frameToBeProcessed = new FrameInfo();
    public final Lock beautifyInputLock;
    public final Lock beautifyOutputLock;
    public final Condition beautifyInput;
    public final Condition beautifyOutput;
    public volatile int beautifyNextSeqProcess;
    public volatile int beautifyNextSeqOutput;
    public FPSPrinter mEncodeFps;
    public Map<Long, MultiViewRenderCanvas> glSurfaceViewMap;
    public Map<Long, RenderData> renderDataMap;
    public Map<Long, RenderData> renderDataToShowMap;
    public Map<Long, GLES20ImageRender> mShowViewGles20RenderMap;
    public long mLocalUid;
    public ReentrantLock renderLock;
    public ReentrantLock mUserInfoLock;
    public List<YYVideoInterface.InteractiveUserInfo> mInteractiveUserInfos;
    public boolean mAddedWatermark;
    public final EffectRender mEffectRender;

    public static class Watermark {
        public byte[] rgba;
        public int width, height;
        public boolean keepSame;
        public int startX, startY;
        public int endX, endY;
        public byte startAlpha, endAlpha;
        public VideoWatermarkRageType timeRangeType;
    }

    public enum VideoWatermarkRageType {
        RANGE_ALL_TIME,
        RANGE_FADE_OUT,
        RANGE_SHOW_SUBTITLE
    }

    public interface RenderStatusListener {
        void informRenderFps(int fps);
    }

    public enum RenderMode {
        /**
         * val is the integer code that valueOf(int) maps back. Unknown codes fall back to NONE.
         */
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

    /**
     * This resets per-session state while keeping the SDK object. It runs only if the SDK was
     * created. The maps are swapped under imageDataLock so render threads never see them
     * half-updated.
     */
    public void unbindForResident() {
        Logger2.debug("YYVideo", "YYVideo release resident");
        if (!mIsSdkCreated) {
            Logger2.info("YYVideo", "has no sdk to release2...");
            return;
        }
        stopVideoForResident();

        try {
            imageDataLock.lock();
            mLocalUid = 0;
            glSurfaceViewMap = new LinkedHashMap<>();
            renderDataMap = new LinkedHashMap<>();
            renderDataToShowMap = new LinkedHashMap<>();
            mShowViewGles20RenderMap = new LinkedHashMap<>();
        } finally {
            imageDataLock.unlock();
        }
        mCropInfo = null;
        mShowView = null;
        mShowViewGles20Render = null;
        mOrientation = Orientation.PORTRAIT;
        mOrientationFlag = OrientationFlag.NONE;
        mStreamRenderMode = RenderMode.NONE;
        mDisplayOrientation = Orientation.PORTRAIT;
        mLastVideoDuration = 0;
        mLastVideoStartTs = 0;
        mVideoStarted.set(false);

        // The custom-capture GL objects and buffers are released under the same lock that guards
        // their use in custom capture.
        synchronized (mCustomVideoCaptureLock) {
            if (mCustomRenderFilter != null) {
                mCustomRenderFilter.destroy();
                mCustomRenderFilter = null;
            }
            if (mCustomFramebuffer != null) {
                mCustomFramebuffer.release();
                mCustomFramebuffer = null;
            }
            mCustomRgbaData = null;
            mCustomTransformedData = null;
        }
        if (mAddedWatermark) {
            removeWaterMark();
        }

        // The user's capture orientation is cleared under lightLock, the lock that guards these
        // two fields together.
        synchronized (lightLock) {
            mUserSetVideoCaptureOrientation = null;
            mUserSetVideoCaptureOrientationType = -1;
        }
    }

    public void unloadMaterial() {
        mEffectRender.unloadMaterial();
    }

    /**
     * This works only while no local uid is set. It rebinds the view registered under the current
     * uid, which is 0, to the given uid.
     */
    public void updatePreviewUid(long uid) {
        if (mLocalUid == 0) {
            MultiViewRenderCanvas mc = null;
            imageDataLock.lock();
            try {
                if (glSurfaceViewMap.containsKey(mLocalUid)) {
                    mc = glSurfaceViewMap.get(mLocalUid);
                }

            } finally {
                imageDataLock.unlock();
            }
            if (mc != null) {
                setupLocalView(uid, mc.mGLSurfaceView, mc.mRenderMode.val);
            }
        }
    }

    /**
     * Each render object reads mIsHost, mFrontCamera and the per-user render mode through
     * callbacks. This means later changes are seen without rebuilding it.
     */
    private GLES20ImageRender genGLES20ImageRender(long uid, boolean preview) {
        return new GLES20ImageRender(uid, preview, renderLock, imageDataLock, mBGDataLock,
            updateRenderUserInfoCallback, prepareRenderDataListener, notifyDrawEventListener,
            new HostChecker() {
                @Override
                public boolean isHost() {
                    return mIsHost;
                }
            }, new GLES20ImageRender.ICameraPropertyGetter() {
            @Override
            public boolean isFrontCamera() {
                return mFrontCamera;
            }
        }).setRenderModeGetter(new IRenderModeGetter() {
            @Override
            public RenderMode get(long uid) {
                // CENTER_CROP is the default for uids that have no entry in mInteractiveUserInfos.
                RenderMode mode = RenderMode.CENTER_CROP;
                try {
                    mUserInfoLock.lock();
                    for (InteractiveUserInfo info : mInteractiveUserInfos) {
                        if (info.uid == uid) {
                            mode = info.renderMode;
                            break;
                        }
                    }
                } catch (Throwable e) {
                    // ignore
                }
                mUserInfoLock.unlock();
                return mode;
            }
        });
    }

    public void setConfigResolutionType(int configResolutionType, boolean sharpFactorStatus) {
        selectResolutionType(configResolutionType, sharpFactorStatus);
    }

    /**
     * A null view drops the renderer. A renderer stored in the view's tag is reused. An existing
     * renderer bound to a different view is discarded and recreated.
     */
    public void setShowView(TextureView showView) {
        Logger2.debug("YYVideo", "setTexturePreviewView showView=" + System.identityHashCode(showView));
        mTextureView = showView;
        if (showView == null) {
            mRender = null;
            return;
        }
        Object tag = showView.getTag();
        Logger2.debug("YYVideo", "setShowView tag=" + System.identityHashCode(tag) + " mRender=" + System.identityHashCode(
            mRender));
        if (tag instanceof TextureViewRender) {
            // The render object is rebuilt only when the tag holds a different renderer from the
            // current one.
            if (mRender != tag) {
                mRender = (TextureViewRender) tag;
                mRender.update(genGLES20ImageRender(true));
            }
        } else if (mRender != null) {
            if (mRender.view() != showView) {
                mRender = null;
            }
        }
        initRenderData();
        if (mRender == null) {
            mRender = new TextureViewRender(showView);
            mRender.update(genGLES20ImageRender(true));
        }
        // The local preview is drawn only when this side is the host.
        mRender.setDrawPreview(mIsHost);
    }

    public static class DummyFocusCallback implements Camera.AutoFocusCallback {
        private DummyFocusCallback() {
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            Logger2.info("YYVideo", "auto focus done:" + success);
        }
    }

    public int getPlayDelay() {
        return 0;
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
    }

    // VERSION_CODES.ICE_CREAM_SANDWICH
    @TargetApi(14)
    public class FaceDetectionListener implements android.hardware.Camera.FaceDetectionListener {

        @Override
        public void onFaceDetection(Camera.Face[] faces, Camera camera) {
            if (camera == null) {
                return;
            }
            // Every face overwrites mMeteringArea, so the last face in the array wins. An empty
            // array leaves the previous area unchanged.
            for (int i = 0; i < faces.length; i++) {

                Rect face_rect = new Rect(faces[i].rect.left, faces[i].rect.top, faces[i].rect.right,
                    faces[i].rect.bottom);
                mMeteringArea = face_rect;
            }
        }
    }

    public class BeautifyThread extends Thread {

        public int id = -1;
        public byte[] myData = null;
        public byte[] swapData = null;
        public long myTimestamp = 0L;
        public boolean running = true;
        public int frameCounter = 0;
        public int currentSeq = 0;
        public boolean needMirrorImage = false;
        public boolean mirrorSwitched = false;
        public boolean needSmoothTouched = false;

        @Override
        public void run() {
            while (running) {
                int w;
                int h;
                int encWidthForShow = 0;
                int encHeightForShow = 0;

                beautifyInputLock.lock();
                try {
                    // The loop guards against spurious wakeups. The producer sets isNew and
                    // signals beautifyInput when a frame is ready.
                    while (!frameToBeProcessed.isNew) {
                        beautifyInput.await();
                    }
                    // The end signal is checked only after isNew is set, so the producer must mark
                    // the end frame as new to stop this thread.
                    if (frameToBeProcessed.endSignal) {
                        break;
                    }

                    // The two buffers are swapped rather than copied. The producer gets back this
                    // thread's previous buffer and can refill it without allocating.
                    swapData = myData;
                    // got the newly arrived image
                    myData = frameToBeProcessed.data;
                    // leave the old data+buffer in the 'frameToBeProcessed'
                    // for later use of the producer
                    frameToBeProcessed.data = swapData;
                    myTimestamp = frameToBeProcessed.timestampPass2Encoder;
                    frameCounter = frameToBeProcessed.frameCounter;
                    w = frameToBeProcessed.width;
                    h = frameToBeProcessed.height;
                    encWidthForShow = frameToBeProcessed.encWidthForShow;
                    encHeightForShow = frameToBeProcessed.encHeightForShow;
                    frameToBeProcessed.isNew = false;
                    mirrorSwitched = (needMirrorImage != frameToBeProcessed.needMirror);
                    needMirrorImage = frameToBeProcessed.needMirror;
                    needSmoothTouched = frameToBeProcessed.needSmoothTouched;

                    // The sequence number is taken under the input lock, so each frame gets a
                    // distinct value in the order the frames were picked up.
                    currentSeq = beautifyNextSeqProcess;
                    beautifyNextSeqProcess++;
                } catch (Exception e) {
                    continue;
                } finally {
                    beautifyInputLock.unlock();
                }

                boolean isException = false;
                byte[] imageProcessed = myData;
                byte[] output = imageProcessed;
                int wOutput = w, hOutput = h;
                if (!needSmoothTouched) {

                } else {
                    AutoToucherWrapper.bigo_touchimageWithStrength(myData, w, h, id, mSmoothStrength);
                }

                // frames are encoded in sequence order; a failed attempt is retried
                while (true) {
                    beautifyOutputLock.lock();
                    try {
                        // If this sequence was already counted as output, leave without encoding
                        // it again.
                        if (currentSeq < beautifyNextSeqOutput) {
                            break;
                        }

                        // Wait until every earlier sequence has been encoded. This keeps frames
                        // from different threads in order.
                        while (currentSeq > beautifyNextSeqOutput) {
                            beautifyOutput.await();
                        }

                        // Only the first unmuted frame after a reset records the start time.
                        // getAndSet makes the first one win.
                        if (!mIsVideoMuted && !mVideoStarted.getAndSet(true)) {
                            mLastVideoStartTs = SystemClock.uptimeMillis();
                        }
                        // roiAndOrientationOutput receives the crop and orientation results from
                        // the encoder. The host branch below reads indices 0 to 6, so the array
                        // must hold at least 7 entries.
                        int encodeSize = VideoNative.proxy.yyvideo_encode(output, wOutput,
                            hOutput, myTimestamp, mFrontCamera && !needMirrorImage, mIsVideoMuted, 0, 0,
                            VideoNative.proxy.fixGameOrientation ? 1 : 0,
                            1, roiAndOrientationOutput, needMirrorImage);

                        if (mIsHost) {

                            setVideoMixInfo(encodeSize, 0, mBlendUids);
                            setCropInfoOrientation(roiAndOrientationOutput[0],
                                roiAndOrientationOutput[1], roiAndOrientationOutput[2],
                                roiAndOrientationOutput[3], roiAndOrientationOutput[4],
                                roiAndOrientationOutput[5], (byte) roiAndOrientationOutput[6],
                                (byte) (VideoNative.proxy.fixGameOrientation ? 1 : 0),
                                (byte) (VideoNative.proxy.fixGameOrientation ? RenderMode.CENTER_CROP : RenderMode.NONE).val);

                            // Size of a 4:2:0 YUV frame: a full luma plane plus two quarter-size
                            // chroma planes. For example, 640x480 gives 460800 bytes.
                            final int yuvLen = wOutput * hOutput * 3 / 2;
                            imageDataLock.lock();
                            try {
                                // The direct buffer is reused when it is big enough. Otherwise a
                                // new RenderData replaces the old one, so renderers holding the
                                // old object keep their own buffer.
                                if (glRenderData == null || glRenderData.imageYuvData == null
                                    || glRenderData.imageYuvData.capacity() < yuvLen) {
                                    glRenderData = new RenderData();
                                    glRenderData.imageYuvData = ByteBuffer.allocateDirect(yuvLen);
                                }
                                glRenderData.imageYuvData.position(0);
                                glRenderData.imageYuvData.put(output, 0, yuvLen);
                                glRenderData.preview = true;
                                glRenderData.rendered = false;
                                glRenderData.width = wOutput;
                                glRenderData.height = hOutput;
                                glRenderData.encWidthForShow = encWidthForShow;
                                glRenderData.encHeightForShow = encHeightForShow;
                                glRenderData.isBt709 = false;
                                glRenderData.isFullRange = true;
                                glRenderData.mNeedMirrored = needMirrorImage;
                                glRenderData.mMirrorSwitched = mirrorSwitched;
                            } finally {
                                imageDataLock.unlock();
                            }

                            if (mShowView != null) {
                                mShowView.requestRender();
                            }
                            if (mRender != null) {
                                mRender.requestRender();
                            }
                        }

                        // Advancing the output counter and signalling releases the thread holding
                        // the next sequence. The signal is skipped when an exception happens, so
                        // the same frame is retried and later frames keep waiting.
                        beautifyNextSeqOutput++;
                        beautifyOutput.signal();
                        isException = false;
                    } catch (Exception e) {
                        Logger2.error("YYVideo", "throws exception", e);
                        isException = true;
                    } finally {
                        if (mEnableDumpFpsForDebug) {
                            mEncodeFps.printFps();
                        }
                        beautifyOutputLock.unlock();
                    }
                    // After an exception the loop retries the encode for the same sequence. It
                    // only moves on once the encode succeeds.
                    if (isException) {

                    } else {
                        break;
                    }
                }
            }
            Logger2.debug("BEAUTIFY", "Thread " + id + " end");
        }
    }

    public static interface OnSurfaceChangedListener {
        public void onSurfaceChanged(long uid, int width, int height);
    }

    public class VideoConfigChangeListener implements
        SdkEnvironment.Config.ConfigChangeListener {
        @Override
        public void onConfigChanged() {
            // The encoder is queried and congestion control updated only when the config enables a
            // positive mode. Otherwise the current setting is left unchanged.
            if (SdkEnvironment.CONFIG.congestionControlMode > 0) {
                boolean enableCc = (VideoNative.proxy.yyvideo_getCongestionControlMode() != 0);
                enableCongestionControl(enableCc);
            }
        }
    }
}
