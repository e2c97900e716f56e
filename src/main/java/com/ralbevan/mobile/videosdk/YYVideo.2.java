package com.ralbevan.mobile.videosdk;

import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.view.TextureView;
import android.view.View;

import com.ralbevan.mobile.mediasdk.IPInfo;
import com.ralbevan.mobile.util.SdkEnvironment;
import com.ralbevan.mobile.videosdk.render.EffectRender;
import com.ralbevan.mobile.videosdk.render.FrameInfo;
import com.ralbevan.mobile.videosdk.utils.FPSPrinter;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import sdk.host.core.log.Logger2;
import app.videosdk.VideoNative;

public class YYVideo extends YYVideoInterface {

    public class VideoConfigChangeListener implements SdkEnvironment.Config.ConfigChangeListener {

        @Override
        public void onConfigChanged() {
            // The native congestion control mode is applied only while the config switch is on. A
            // switch at zero leaves the current state unchanged.
            if (SdkEnvironment.CONFIG.congestionControlSwitch > 0) {
                boolean enable = VideoNative.proxy.yyvideo_getCongestionControlMode() != 0;
                enableCongestionControl(enable);
            }
        }
    }

    /**
     * Status codes select the meaning of the extra arguments, and each overload carries a
     * different payload for a given code.
     */
    public interface OnVideoStatusListener {
        void onVideoStatusChange(int status);
        void onVideoStatusChange(int status, long p1);
        void onVideoStatusChange(int status, long p1, long p2);
        void onVideoStatusChange(int status, long p1, long p2, short p3);

        void onVideoStatusChange(int status, List<IPInfo> ipInfos, long ssrc, long timestamp
				, byte[] content, int contentLen, int copyLen);
        void onVideoStatusChange(int status, long[] values);
    }

    public class BackgroundData {
        public boolean updated = false;
        public byte[] rgbaBuf;
        public int width;
        public int height;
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

        RenderMode(int val) {
            this.val = val;
        }

        /**
         * This maps the native int mode code: 0 gives FIT_CENTER, 1 gives CENTER_CROP, and any
         * other value falls back to NONE.
         */
        public static RenderMode valueOf(int mode) {
            if (mode != 0) {
                if (mode != 1) {
                    return NONE;
                }
                return CENTER_CROP;
            }
            return FIT_CENTER;
        }
    }

    /**
     * This is the last decoded size. Callbacks compare against it to detect resolution changes.
     */
    public int  mDecodeWidth = 320;
    public int  mDecodeHeight = 240;
    /**
     * The field is volatile because the camera is swapped from one thread and read from the decode
     * callback thread.
     */
    public volatile ICamera mCamera = null;
    public OnVideoStatusListener mVideoStatusListener = null;
    public GLSurfaceView mShowView = null;
    public TextureViewRender mRender;
    public TextureView mTextureView;
    public GLES20ImageRender mShowViewGles20Render = null;
    public boolean mVideoPlaying;
    /**
     * Holds the uids of up to nine blended streams.
     */
    public long[] mBlendUids = new long[9];

    public boolean mIsStreamInPkMode = false;

    public YYVideoJniProxy.IDecodeCallback mDecodeCallback = new YYVideoJniProxy.IDecodeCallback() {

        @Override
        public void onDecodeCallback(YYVideoJniProxy.OutputBuffer outputBuffer, long blendUid, int decodeWidth, int decodeHeight
                , byte roiFlag, int renderFrameNum, long[] renderUidArray
                , int widthBase, int heightBase, int cropLeft, int cropTop, int cropRight, int  cropBottom, int colorMatrix, int fullRange, byte streamOrientation, byte sourceOrientation
                ,byte rotAngle, boolean IsStreamInPkMode, boolean needMirrored) {
            // Frames are dropped until a display surface exists or while drawing is paused. They
            // are not queued.
            if ((mShowView == null) && (mTextureView == null)
                    ) {
                Logger2.i("YYVideo", "setSurfaceView is not called yet");
                return;
            }
            if (mDrawPaused) {
                Logger2.i("YYVideo", "mDrawPaused=" + mDrawPaused);
                return;
            }

            // Status 12002 reports a PK mode change, with 1 meaning entered and 0 meaning left. It
            // fires once per transition because the field is updated right after.
            if (mIsStreamInPkMode != IsStreamInPkMode) {
                Logger2.d("YYVideo", "stream state changed to " + IsStreamInPkMode);
                if (mVideoStatusListener != null) {
                    mVideoStatusListener.onVideoStatusChange(12002, IsStreamInPkMode ? 1L : 0L);
                }
                mIsStreamInPkMode = IsStreamInPkMode;
            }

            // The frame copy and its metadata are written under imageDataLock, so a renderer that
            // holds the same lock never sees a buffer from one frame paired with the size of
            // another.
            imageDataLock.lock();
            try {
                // This is the size of a YUV 4:2:0 frame: 320x240 needs 115200 bytes. The buffer is
                // reused while its capacity is large enough.
                int yuvBufferSize = decodeWidth * decodeHeight * 3 / 2;
                if (glRenderData == null || glRenderData.imageYuvData == null || glRenderData.imageYuvData.capacity() < yuvBufferSize) {
                    glRenderData  = new RenderData();
                    glRenderData.imageYuvData = ByteBuffer.allocateDirect(yuvBufferSize);
                }
                // The display is refreshed and listeners are notified with status 5005 only when
                // the decoded size actually changes, not on every frame.
                if (decodeWidth != mDecodeWidth || decodeHeight != mDecodeHeight) {
                    mDecodeWidth = decodeWidth;
                    mDecodeHeight = decodeHeight;
                    if (mShowViewGles20Render != null) {
                        mShowViewGles20Render.updateDisplay();
                    }
                    if (mRender != null){
                        mRender.updateDisplay();
                    }

                    OnVideoStatusListener listener = mVideoStatusListener;
                    if (listener != null) {
                        listener.onVideoStatusChange(5005);
                    }
                }
                if (glRenderData == null) {
                    Logger2.i("YYVideo", "renderData=null");
                    return;
                } else {
                    outputBuffer.copy(glRenderData.imageYuvData);
                    glRenderData.preview = false;
                    glRenderData.rendered = false;
                    glRenderData.width = decodeWidth;
                    glRenderData.height = decodeHeight;
                    glRenderData.encWidthForShow = 0;
                    glRenderData.encHeightForShow = 0;
                    glRenderData.isBt709 = (colorMatrix == 1);
                    glRenderData.isFullRange = fullRange != 0;
                    glRenderData.mNeedMirrored = needMirrored;
                }
            } finally {
                imageDataLock.unlock();
            }
            // Mix and crop information is set outside the lock, so a render in between can pair
            // the new pixels with the previous frame's layout.
            setVideoMixInfo(roiFlag, renderFrameNum, renderUidArray);
            setCropInfoOrientation(widthBase, heightBase, cropLeft, cropTop, cropRight, cropBottom, streamOrientation, sourceOrientation, rotAngle);
            // The native side is told that playback started once, on the first delivered frame.
            if (!mVideoPlaying) {
                mVideoPlaying = true;
                VideoNative.proxy.yyvideo_setVideoPlaying(true);
            }
            if (mShowView != null) {
                mShowView.requestRender();
            }
            // A local copy is taken so that a concurrent clear of mRender between the check and
            // the call cannot cause a NullPointerException.
            TextureViewRender render = mRender;
            if (render != null) {
                render.requestRender();
            }

        }

        @Override
        public void onDecodeCallbackAtlas(YYVideoJniProxy.OutputBuffer buffer, int renderFrameCount, long uidToMirror,
                                          int renderWidthBase, int renderHeightBase, int[] renderWidthArray,
                                          int[] renderHeightArray, int[] renderIndexArray, long[] uidArray,
                                          int[] renderLeftArray, int[] renderRightArray, int[] renderTopArray,
                                          int[] renderBottomArray, int[] colorMatrixArray, int[] isFullRangeArray,
                                          int[] renderModeArray, boolean isFrontCamera) {
            // The atlas path can also draw into per-uid views alone, so that map counts as a
            // target too.
            if (mShowView == null && mTextureView == null && glSurfaceViewMap.isEmpty()) {
                Logger2.i("YYVideo", "setSurfaceView is not called yet");
                return;
            }
            if (mDrawPaused) {
                Logger2.i("YYVideo", "mDrawPaused=" + mDrawPaused);
                return;
            }

            int yuvBufferSize = 0;
            int roiFlag = 0;
            for (int i = 0; i < renderFrameCount; ++i) {
                // Each entry is a planar YUV 4:2:0 frame, 1.5 bytes per pixel: a 640x360 tile
                // needs 640*360*3/2 = 345600 bytes, and the atlas size is the sum over all tiles.
                // The ints can overflow only for dimensions far beyond any video size.
                yuvBufferSize = yuvBufferSize + (renderWidthArray[i] * renderHeightArray[i]) * 3 / 2;
                // The mask has one bit per render slot, so two tiles on the same index set one
                // bit. An index of 32 or more wraps, because Java masks int shift counts to the
                // low five bits.
                roiFlag |= (1 << renderIndexArray[i]);
            }

            imageDataLock.lock();
            try {
                // A new RenderData replaces the old one whenever the atlas grows, which drops any
                // per-frame fields set on the earlier instance.
                if (glRenderData == null || glRenderData.imageAtlasData == null || glRenderData.imageAtlasData.capacity() < yuvBufferSize) {
                    glRenderData = new RenderData();
                    glRenderData.imageAtlasData = ByteBuffer.allocateDirect(yuvBufferSize);
                }
                int offset;
                // With several tiles, the first one's size stands in for the decode size. With no
                // tiles the size becomes 0x0.
                if (renderFrameCount > 0){
                    mDecodeWidth = renderWidthArray[0];
                    mDecodeHeight = renderHeightArray[0];
                } else {
                    mDecodeWidth = 0;
                    mDecodeHeight = 0;
                }

                glRenderData.imageAtlasData.clear();
                buffer.copy(glRenderData.imageAtlasData);
                // array() works only on heap buffers that have an accessible backing array. Direct
                // buffers from allocateDirect do not guarantee one, so this call and the copies
                // below depend on how the platform backs them.
                writeYuv(glRenderData.imageAtlasData.array(), " render " + (mCamera != null ? mCamera.getCaptureFrameNum() : 0) + ".yuv");
                // Split the atlas into the render data of each uid, frame after frame
                if (!renderDataMap.isEmpty()) {
                    offset = 0;
                    for (int i = 0; i < renderFrameCount; ++i) {
                        RenderData renderData = renderDataMap.get(uidArray[i]);
                        // The uid has left between the native mix and this callback. Its bytes are
                        // not counted in the offset.
                        if (renderData == null) {
                            Logger2.e("YYVideo", "onDecodeCallbackAtlas: uid " + uidArray[i] + " is already not exist, skip");
                            continue;
                        }
                        renderData.mRenderFrameNum = 1;
                        renderData.mUidToMirror = uidToMirror;
                        renderData.mRenderWidthBase = renderRightArray[i] - renderLeftArray[i];
                        renderData.mRenderHeightBase = renderBottomArray[i] - renderTopArray[i];
                        renderData.mRenderWidthArray[0] = renderWidthArray[i];
                        renderData.mRenderHeightArray[0] = renderHeightArray[i];
                        renderData.mRenderLeftArray[0] = renderLeftArray[i];
                        renderData.mRenderRightArray[0] = renderRightArray[i];
                        renderData.mRenderTopArray[0] = renderTopArray[i];
                        renderData.mRenderBottomArray[0] = renderBottomArray[i];
                        renderData.mColorMatrixArray[0] = colorMatrixArray[i];
                        renderData.mIsFullRangeArray[0] = isFullRangeArray[i];
                        renderData.mRenderModeArrayAtlas[0] = renderModeArray[i];
                        renderData.mBlendUids[0] = uidArray[i];
                        renderData.preview = false;
                        renderData.rendered = false;
                        renderData.width = 0;
                        renderData.height = 0;
                        renderData.encWidthForShow = 0;
                        renderData.encHeightForShow = 0;
                        renderData.isFrontCamera = isFrontCamera;
                        // The buffer is reused across frames and is replaced only when the needed
                        // size grows, so a shrinking tile keeps its larger buffer.
                        if (renderData.imageAtlasData == null || renderData.imageAtlasData.capacity() < renderData.yuvBufferSize()) {
                            renderData.imageAtlasData = ByteBuffer.allocateDirect(renderData.yuvBufferSize());
                        }
                        renderData.imageAtlasData.clear();
                        // Tiles are packed back to back in the atlas in uidArray order. The offset
                        // advances only for uids that have a render entry, so a skipped uid shifts
                        // every later tile's start.
                        System.arraycopy(glRenderData.imageAtlasData.array(), offset, renderData.imageAtlasData.array(), 0, renderData.yuvBufferSize());
                        offset += renderData.yuvBufferSize();
                        // The position is reset again so that readers see the copied bytes from
                        // the start, since arraycopy does not move the buffer position.
                        renderData.imageAtlasData.clear();
                    }
                }

                glRenderData.mRenderFrameNum = renderFrameCount;
                glRenderData.mUidToMirror = uidToMirror;
                glRenderData.mRenderWidthBase = renderWidthBase;
                glRenderData.mRenderHeightBase = renderHeightBase;
                glRenderData.isFrontCamera = isFrontCamera;
                // Only the first renderFrameCount slots are overwritten, and later slots keep
                // values from earlier frames. The fixed-size target arrays bound how many tiles
                // one frame may carry.
                System.arraycopy(renderWidthArray, 0, glRenderData.mRenderWidthArray, 0, renderFrameCount);
                System.arraycopy(renderHeightArray, 0, glRenderData.mRenderHeightArray, 0, renderFrameCount);
                System.arraycopy(renderLeftArray, 0, glRenderData.mRenderLeftArray, 0, renderFrameCount);
                System.arraycopy(renderRightArray, 0, glRenderData.mRenderRightArray, 0, renderFrameCount);
                System.arraycopy(renderTopArray, 0, glRenderData.mRenderTopArray, 0, renderFrameCount);
                System.arraycopy(renderBottomArray, 0, glRenderData.mRenderBottomArray, 0, renderFrameCount);
                System.arraycopy(colorMatrixArray, 0, glRenderData.mColorMatrixArray, 0, renderFrameCount);
                System.arraycopy(isFullRangeArray, 0, glRenderData.mIsFullRangeArray, 0, renderFrameCount);
                System.arraycopy(renderModeArray, 0, glRenderData.mRenderModeArrayAtlas, 0, renderFrameCount);

                System.arraycopy(uidArray, 0, glRenderData.mBlendUids, 0, renderFrameCount);
                if (glRenderData == null) {
                    Logger2.i("YYVideo", "renderData=null");
                    return;
                } else {
                    glRenderData.preview = false;
                    glRenderData.rendered = false;
                    glRenderData.width = 0;
                    glRenderData.height = 0;
                    glRenderData.encWidthForShow = 0;
                    glRenderData.encHeightForShow = 0;
                }
            } finally {
                imageDataLock.unlock();
            }
            setVideoMixInfo(roiFlag, renderFrameCount, uidArray);
            // Atlas frames carry per-tile geometry, so the single-stream crop and orientation are
            // reset to their neutral values.
            setCropInfoOrientation(0, 0, 0, 0, 0, 0,(byte) 0, (byte) OrientationFlag.NONE.ordinal(), (byte)RenderMode.NONE.ordinal());
            if (!mVideoPlaying) {
                mVideoPlaying = true;
                VideoNative.proxy.yyvideo_setVideoPlaying(true);
            }
            if (mShowView != null) {
                mShowView.requestRender();
            }
            TextureViewRender render = mRender;
            if (render != null) {
                render.requestRender();
            }
            // Per-uid views are refreshed after the main views, and only after the lock is
            // released.
            requstAllSubRender();
        }
    };

    public BackgroundData mBackgroundData = null;
    public ReentrantLock mBGDataLock = new ReentrantLock();

    public ReentrantLock imageDataLock = new ReentrantLock();
    public CountDownLatch mCameraOpenLatch = null;

    public final int mThreadNum;
    public BeautifyThread[] beautifyThreads;
    public final Lock beautifyInputLock;
    public final Lock beautifyOutputLock;
    public final Condition beautifyInput;
    public final Condition beautifyOutput;
    /**
     * Sequence counters keep frames processed by several beautify threads emitted in input order.
     */
    public volatile int beautifyNextSeqProcess;
    public volatile int beautifyNextSeqOutput;

    public volatile FrameInfo frameToBeProcessed = new FrameInfo();

    public RenderData glRenderData;
    public volatile FrameInfo frameToBeRendered = new FrameInfo();
    public final Lock effectRenderLock = new ReentrantLock();

    public boolean mDrawPaused;

    public int[] roiAndOrientationOutput;
    public FPSPrinter mEncodeFps;  public final VideoConfigChangeListener mConfigChangeListenr;
    public  final EffectRender mEffectRender;
    public Map<Long, MultiViewRenderCanvas> glSurfaceViewMap;
    public Map<Long, GLES20ImageRender> mShowViewGles20RenderMap;

    public Map<Long, RenderData> renderDataMap;
    public Map<Long, RenderData> renderDataToShowMap;

    public long mLocalUid;
    public boolean mIsCapturePaused;
    public ReentrantLock renderLock;
    public boolean mCameraSupportsFocusArea;
    public boolean mCameraSupportsMeteringArea;
    public boolean mCameraSupportsVideoContinuousFocus;
    public boolean mCameraSupportsAutoFocus;
    public Camera.AutoFocusCallback mFocusOnTouchCallback;
    public final int mMinZoom;
    public int mMaxZoom;
    public final float mMinScale;
    public float mMaxScale;
    public float mZoomRatio;
    public float mScale;
    public Runnable mResetMeteringAreaTask;
    public View.OnTouchListener mOnTouchListener;
    public GLSurfaceView.EGLConfigChooser mEglConfigChooser;
    public AtomicInteger mBlackFrameCounter;
    public AtomicInteger mOtherFrameCounter;
    public boolean mInitAROnCameraThread;
    public ScreenCaptureController.ScreenCaptureCallback mCallback;
    public ScreenCaptureController mScreenCaptureController;
    public YYVideoInterface.OnVideoPlaySmoothStatusListener mOnVideoPlaySmoothStatusListener;
    public boolean mVideoPlaySmoothStatus;
    public ReentrantLock mUserInfoLock;
    public short mWidthBase;
    public short mHeightBase;
    public List<YYVideoInterface.InteractiveUserInfo> mInteractiveUserInfos;
    public boolean mAddedWatermark;
    public boolean getFaceNumFlag;
}
