package com.ralbevan.mobile.videosdk;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Messenger;
import android.view.TextureView;

import com.ralbevan.mobile.mediasdk.IPInfo;
import com.ralbevan.mobile.videosdk.filter.RgbaRenderFilter;
import com.ralbevan.mobile.videosdk.render.FrameBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import sdk.host.base.beautify.FaceNumDetector;
import sdk.host.base.log.Logger2;

public class YYVideo extends YYVideoInterface {

    public boolean mDrawPaused;

    public static final String TAG = "YYVideo";

    public static final int RESET_METERING_DELAY = 3000;
    /**
     * A pixel value at or below 32 on an 8-bit scale counts as black.
     */
    public static int BLACK_LEVEL = 32;
    /**
     * A frame is treated as black when 95% of its pixels are black.
     */
    public static float BLACK_RATIO = 0.95f;

    public static boolean dumpVideoFrame = false;

    public final static int OP_FIRST_IFRAME_ARRIVE = 5002;
    public final static int OP_CAMERA_RESOLUTION_SET = 5006;
    public final static int OP_CAMERA_PREVIEW_DRAWN = 5020;
    public final static int OP_FIRST_FRAME_ASSEMBLED = 5021;
    public final static int OP_FIRST_IFRAME_ASSEMBLED = 5022;
    public final static int OP_VIDEO_MIX_INFO_CHANGED = 5023;
    public final static int OP_VIDEO_CROP_INFO_CHANGED = 5024;
    public final static int OP_VIDEO_ORIENTATION_CHANGED = 5025;
    public final static int OP_VIDEO_BLEND_UID_CHANGED = 5026;
    public final static int OP_UPSTREAM_BANDWIDTH_LOW = 5027;
    public final static int OP_UPSTREAM_BANDWIDTH_NORMAL = 5028;
    public final static int OP_PLAY_RECORD_PROCESS_DONE = 5029;
    public final static int OP_PLAY_RECORD_PROCESS_PERCENT = 5030;
    public final static int OP_VIDEO_RENDER_MODE_CHANGED = 5031;
    public final static int OP_CONNECT_ERROR = 12001;
    public final static int FRAMES_NEED_CHECKED = 10;

    /**
     * Camera sizes are aligned to multiples of 16.
     */
    public final static int CAMERA_SIZE_ALIGN = 16;
    /**
     * Uid 0 marks the local preview.
     */
    public static final long PREVIEW_UID = 0;

    public Matrix transformMatrix;
    public Matrix mMatrix;

    public Rect mMeteringArea;

    public int mSensorWidth;
    public int mSensorHeight;

    public int mViewWidth;
    public int mViewHeight;

    public int mCameraRawRegionWidth;
    public int mCameraRawRegionHeight;

    public int mScaledPreviewWidth;
    public int mScaledPreviewHeight;

    public int mTopMargin;
    public int mLeftMargin;

    public final static int OP_REMOTE_VIDEO_RESOLUTION_CHANGED = 5005;// remote video resolution
    public final static int OP_REFRESH_STATISTICS = 5008;
    public final static int OP_REFRESH_LOSS_RATE = 5009;
    public final static int OP_SUCCESS_VS_IP_REPORT = 16001;
    public final static int OP_FAIL_VS_IP_REPORT = 16002;
    public final static int OP_MEDIA_VIDEO_FLAG_REPORT = 16003;

    public final static int OP_ENCODE_SIZE_CHANGED = 5012;
    public final static int OP_ENCODE_ASM_DISABLED = 5013;
    public final static int OP_ENCODE_OUTPUT_DELAYED = 5014;
    public final static int OP_DECODE_OUTPUT_DELAYED = 5015;
    public final static int OP_SWENCODER_OVERSIZED = 5016;

    public short mWidthBase;
    public short mHeightBase;
    public List<InteractiveUserInfo> mInteractiveUserInfos;
    public ReentrantLock mUserInfoLock;

    public interface RenderStatusListener {
        void informRenderFps(int renderFps);
    }

    public static final int ANR_LIMIT_SECS = 5;

    public BackgroundData mBackgroundData = null;
    public ReentrantLock mBGDataLock = new ReentrantLock();
    public ReentrantLock imageDataLock = new ReentrantLock();


    public AestronOrientation mUserSetVideoCaptureOrientation = null;

    public enum OrientationFlag {
        STREAM_ORIENTATION,//对方摄像机朝向
        SOURCE_ORIENTATION,//本地原始摄像机朝向
        NONE//无须考虑对方摄像机朝向
    }

    public enum Orientation {
        PORTRAIT,
        LANDSCAPE
    }

    public enum RenderModePriority {
        STREAM_RENDER_MODE_FIRST,//用对方的渲染模式
        SHOW_VIEW_RENDER_MODE_FIRST;//用自己渲染窗口的渲染模式


        /**
         * Any code other than 1 falls back to STREAM_RENDER_MODE_FIRST, so unknown values favour
         * the remote side's mode.
         */
        public static RenderModePriority valueOf(int type) {
            switch (type) {
                case 0:
                    return STREAM_RENDER_MODE_FIRST;
                case 1:
                    return SHOW_VIEW_RENDER_MODE_FIRST;
                default:
                    return STREAM_RENDER_MODE_FIRST;
            }
        }

    }

    public enum RenderMode {
        FIT_CENTER(0),//展示全部视频，但是窗口不一致时可能会有黑边
        CENTER_CROP(1),//填充满窗口，但是窗口不一致时可能会裁减一小部分视频内容
        NONE(2);//默认用来表示对方没有设置渲染模式


        public int val;

        RenderMode(int val) {
            this.val = val;
        }

        /**
         * Any value outside 0 and 1, including 2, maps to NONE.
         */
        public static RenderMode valueOf(int val) {
            switch (val) {
                case 0:
                    return FIT_CENTER;
                case 1:
                    return CENTER_CROP;
                default:
                    return NONE;
            }
        }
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
            return "[" + widthBase + "x" + heightBase + "]"
                    + cropLeft + "," + cropTop + "," + cropRight + "," + cropBottom;
        }
    }


    public boolean mCameraGranted;


    /**
     * An empty array used only as a monitor object.
     */
    public Object lightLock = new byte[0];


    public RenderData glRenderData;
    public RenderData glRenderDataToShow;

    public Map<Long, RenderData> renderDataMap;
    public Map<Long, RenderData> renderDataToShowMap;

    public TextureViewRender mRender;
    public SurfaceTexture mSurfaceTexture;
    public TextureView mTextureView;




    // ///////////////////////////////////////////////////////////////////////////
    // Video
    // ///////////////////////////////////////////////////////////////////////////
    public boolean mIsSdkCreated = false;
    public boolean mIsHost = false;

    public int mMinCaptureWidth = 0;

    // camera capture raw resolution
    public int mCameraRawWidth  = 0;
    public int mCameraRawHeight = 0;
    public int mMaxCaptureFrameRate = 0;


    public static final int OP_CAMERA_OPEN_ERROR = 5007;
    public static final int OP_INVALID_CAMERA_INDEX = 6002;
    /**
     *  list used to store first I frame notifications
     */
    public List<Runnable> mFirstIFrameNotificationList = new ArrayList<>();


    /**
     * Integer.MAX_VALUE means there is no upper limit on capture width.
     */
    public static final int MAX_CAPTURE_WIDTH = Integer.MAX_VALUE;

    /**
     * 320 × 240 is only the starting capture size, before a camera resolution is set.
     */
    public int mCaptureWidth = 320;     /*  capture video width */
    public int mCaptureHeight = 240;    /*  capture video height */


    /**
     * 320 × 180 is 16:9, while the capture default is 4:3.
     */
    public int mPreferEncodeWidth = 320;
    public int mPreferEncodeHeight = 180;
    public int mEncodeWidth = 320;       /* final encode video width */
    public int mEncodeHeight = 180;       /* final encode video height */

    // CROP PART
    public int mEncodePictWidth = 320;  // crop removed invalid black region from view size.
    public int mEncodePictHeight = 180; // crop removed invalid black region from view size.
    // CROP PART END

    public byte[] mCacheYuv = null;


    //camera device support torch  'true' 支持，'false' 不支持
    public boolean mCameraSupportTorch = false;

    public int mDecodeWidth = 320;
    public int mDecodeHeight = 240;

    /**
     * Nine slots, one uid per blended video slot.
     */
    public long[] mBlendUids = new long[9];


    public boolean mBlendUidInfoNotify;
    public boolean mVideoMixInfoNotify;
    public boolean mPreviewDrawnNotify;
    public int mVideoMixInfo;
    public boolean portrait = false;
    public boolean upsideDown = false;
    public boolean mFrontCamera = false;
    public boolean mFrontCameraMirrorImage = false;


    public CropInfo mCropInfo;
    public Orientation mOrientation = Orientation.PORTRAIT;
    public OrientationFlag mOrientationFlag = OrientationFlag.NONE;
    public RenderMode mStreamRenderMode = RenderMode.NONE;//默认用对方的渲染模式
    public Orientation mDisplayOrientation = Orientation.PORTRAIT;

    public byte[] cameraBufData = null;

    public Context mContext = null;
    public Messenger mMessenger = null;
    public HandlerThread mHandlerThread = null;
    public Handler mHandler = null;
    public boolean isCamera2Supported = detectCamera2Support();
    // 摄像头
    public volatile ICamera mCamera = null;
    public final ReentrantLock cameraLock = new ReentrantLock();
    public OnVideoStatusListener mVideoStatusListener = null;
    public IVideoFrameObserver mVideoFrameObserver = null;

    // which camera device is used
    public int mCameraIndex = 0;

    public interface IVideoFrameObserver {
        void onCaptureVideoFrame(byte[] data, int width, int height, int size, int format, int orientation, long ts);
    }

    public interface OnVideoStatusListener {
        void onVideoStatusChange(int status);

        void onVideoStatusChange(int status, long data);

        void onVideoStatusChange(int status, long data1, long data2);

        void onVideoStatusChange(int status, List<IPInfo> list, long data, long data1, byte[] reportData, int version, int versionChecksum);

        void onVideoStatusChange(int status, long[] data);

        void onVideoStatusChange(int status, long data1, long data2, short data3);
    }

    public interface ICameraCtrl {
        boolean openCamera();

        boolean openCamera(int cameraIndex, int width, int height) throws InvalidCameraIndexException;

        boolean switchCamera(int cameraIndex);

        void safeReleaseCamera();

        void pauseCapture();

        void resumeCapture();
    }

    public ICameraCtrl mDefaultCaptureCtrl;
    public ICameraCtrl mCustomCaptureCtrl = new CustomCaptureCtrl();
    // the camera control starts as the default one
    public ICameraCtrl mCameraCtrl = mDefaultCaptureCtrl = new CameraCtrl();

    public GLSurfaceView mShowView = null;
    public RenderMode mShowViewRenderMode = RenderMode.CENTER_CROP;
    public RenderModePriority mRenderModePriority = RenderModePriority.STREAM_RENDER_MODE_FIRST;
    public GLES20ImageRender mShowViewGles20Render = null;
    public boolean running = false;
    public boolean mUseAutoExposure = false;
    public int evFinal = 0;
    public int evFrameCnt = 0;
    public volatile boolean mIsVideoMuted = false;

    /**
     * This is a no-op controller for externally supplied frames. Opens report failure, switching
     * reports success, and release, pause and resume do nothing.
     */
    public class CustomCaptureCtrl implements ICameraCtrl {

        private CustomCaptureCtrl() {
        }

        @Override
        public boolean openCamera() {
            return false;
        }

        @Override
        public boolean openCamera(int cameraIndex, int width, int height) throws InvalidCameraIndexException {
            return false;
        }

        @Override
        public boolean switchCamera(int cameraIndex) {
            return true;
        }

        @Override
        public void safeReleaseCamera() {

        }

        @Override
        public void pauseCapture() {

        }

        @Override
        public void resumeCapture() {

        }
    }

    public boolean mVideoPlaying;

    public final static int OP_CAMERA_ORIENTATION_SET = 12000;
    public final static int OP_PK_STREAM_STATE_CHANGED = 12002;
    public static final int PROGRAM_COUNT = 1;


    public final static int OP_NETWORK_CONNECTED = 5003;
    public final static int OP_NETWORK_CONNECTED_TCP = 6004;
    public final static int OP_NETWORK_DISCONNECTED = 5004;
    public final static int OP_NETWORK_RECONNECTING = 5010;
    public final static int OP_NETWORK_REQUEST_REGET = 5011;
    public final static int OP_STATE_P2P_CONNECTED = 9000;
    public final static int OP_STATE_P2P_DISCONNECTED = 9001;

    public boolean mIsInP2pMode;


    public static final int OP_REMOTE_OPEN_AUTO_FLESH = 11000;
    public static final int OP_LOCAL_OPEN_AUTO_FLESH = 11001;

    public static final int OP_LOW_VIDEO_QUALITY = 10000;
    public static final int OP_NORMAL_VIDEO_QUALITY = 10001;

    public static final int OP_KICKED = 19001;//踢人
    public static final int OP_VIDEO_ON_SOMEBODY_JOINEDCHANNEL = 19002;
    public static final int OP_LOGIN_DIRECTOR_RES = 13001;
    public static final int OP_PLAY_SMOOTH_STATUS = 14000;

    public static final int OP_VIDEO_MIC_INFO_UPDATE = 18001;
    public static final int OP_VIDEO_ROOM_USER_LIST = 18002;
    public static final int OP_VIDEO_ENABLE_MIC_RES = 18003;
    public static final int OP_VIDEO_ENABLE_MIC_FAILED = 18004;
    public static final int OP_VIDEO_GET_USER_ROOM_LIST_FAILED = 18005;


    public static final int OP_REDIRECT_DIRECTORIP = 13000;
    public static final int OP_FIRST_PACKET_RECEIVED = 6003; //收到第一包视频
    public static final int OP_VIDEO_FIRST_PACKET_SENDED = 6005;

    public boolean mEncodeASMDisabled = false;
    public boolean mEncodeOutputDelayed = false;

    public boolean mDecodeOutputDelayed = false;

    public boolean mSWEncoderOversized =  false;
    public boolean mEncodeInvalidCodec = false;
    public boolean mAudioLibNotLoaded = false;

    public final static int OP_ENCODE_INVALID_CODEC = 5017;
    public final static int OP_AUDIOLIB_NOT_LOADED = 5018;

    public final static int OP_UNSUPPORTED_CODEC_TYPE = 5019;

    public long mGPUPreProcessWaitTime = 0;

    public boolean mCanEnableFaceBeauty = true;
    public boolean mEnableFaceBeauty = false;
    public int mLutBeautifyStrength = 0;
    public int mSmoothStrength = 0;
    public boolean mShouldClearLutParams = false;
    public boolean mEnableDumpFpsForDebug = false;

    public Yuv420pFrameProcessor mYuv420pFrameProcessor = new Yuv420pFrameProcessor();
    public ICamera.FrameProcessor mYuv420pEmptyFrameProcessor = new ICamera.FrameProcessor.EmptyFrameProcessor();

    public static final int OP_RENDER_ENV_INIT_FAILED = 17000;

    public byte[] mCustomTransformedData = null;
    public byte[] mCustomRgbaData = null;

    public RgbaRenderFilter mCustomRenderFilter = null;
    public FrameBuffer mCustomFramebuffer = null;

    /**
     * An empty array used only as a monitor object for custom capture.
     */
    public final Object mCustomVideoCaptureLock = new byte[0];


    public GLES20ImageRender.UpdateRenderUserInfoCallback updateRenderUserInfoCallback = new GLES20ImageRender.UpdateRenderUserInfoCallback() {
        @Override
        public void updateRenderUserInfo() {
            // render data map lock should be ensured
            mUserInfoLock.lock();
            try {
                if (glRenderDataToShow == null) {
                    return;
                }
                // The base sizes only get copied when they differ, which keeps the log to one pair
                // of lines per change and not one per frame.
                if (glRenderDataToShow.mRenderWidthBase != mWidthBase || glRenderDataToShow.mRenderHeightBase != mHeightBase) {
                    Logger2.debug(TAG, "widthBase(" + glRenderDataToShow.mRenderWidthBase + " -> " + mWidthBase + ")");
                    Logger2.debug(TAG, "heightBase(" + glRenderDataToShow.mRenderHeightBase + " -> " + mHeightBase + ")");

                    glRenderDataToShow.mRenderWidthBase = mWidthBase;
                    glRenderDataToShow.mRenderHeightBase = mHeightBase;
                }
                for (int i = 0; i < glRenderDataToShow.mRenderFrameNum; ++i) {
                    // Runs once per frame slot in mRenderFrameNum order, and each slot's uid in
                    // mBlendUids is matched against the interactive user list. The first match
                    // wins and only its edges are copied in, so a uid listed twice in
                    // mInteractiveUserInfos uses the earlier entry.
                    boolean adjustRect = false;
                    for (InteractiveUserInfo userInfo : mInteractiveUserInfos) {
                        if (userInfo.uid != glRenderDataToShow.mBlendUids[i]) {
                            continue;
                        }
                        glRenderDataToShow.mRenderLeftArray[i] = userInfo.left;
                        glRenderDataToShow.mRenderRightArray[i] = userInfo.right;
                        glRenderDataToShow.mRenderBottomArray[i] = userInfo.bottom;
                        glRenderDataToShow.mRenderTopArray[i] = userInfo.top;
                        adjustRect = true;
                        break;
                    }
                    // A slot whose uid has no entry keeps the rectangle from the previous frame;
                    // only an error is logged, and it still gets drawn.
                    if(!adjustRect) {
                        Logger2.error(TAG, "can not adjust the rect of uid: " + glRenderDataToShow.mBlendUids[i]);
                    }
                }
                // An empty user list drops the frame count to zero, so nothing is drawn even
                // though the old rectangles are still in the arrays.
                if (mInteractiveUserInfos.isEmpty()) {
                    glRenderDataToShow.mRenderFrameNum = 0;
                }
            } catch (Exception e) {
                Logger2.exception(TAG,"update Render UserInfo failed",e);
            } finally {
                // render data map lock should be ensured
                mUserInfoLock.unlock();
            }
        }
    };


    public GLES20ImageRender.PrepareRenderDataListener prepareRenderDataListener = new GLES20ImageRender.PrepareRenderDataListener() {

        @Override
        public boolean onPreparingRenderData(long uid, GLES20ImageRender render, boolean isMe) {
            RenderData nowToRenderingData = null;
            // The background is handed to the renderer under its own lock before the frame check.
            // Because of this, the render gets the current background even when the call later
            // returns false.
            mBGDataLock.lock();
            try{
                render.setmBackgroundData(mBackgroundData);
            } finally {
                mBGDataLock.unlock();
            }

            // nothing to draw when the shared data does not match and the uid has no own data
            if (glRenderData == null || glRenderData.preview != isMe
                    ? !renderDataMap.containsKey(uid) : false) {
                Logger2.warn(TAG, "onPreparingRenderData() is bad condition: uid = [" + uid + "], drawPreview = [" + isMe
                        + "], contain uids = [" + renderDataMap.get(uid) + "]");
                return false;
            }

            try {
                // This is a double buffer. The producer fills the "data" side and the renderer
                // reads the "to show" side. The swap happens only when the pending buffer has not
                // been rendered yet. Otherwise the last shown frame is drawn again, and the
                // producer keeps its buffer to overwrite.
                imageDataLock.lock();

                if (renderDataMap.containsKey(uid)) {
                    // A per-uid buffer always takes priority over the shared
                    // glRenderData/glRenderDataToShow pair when the map has an entry for the uid.
                    if (!renderDataMap.get(uid).rendered) {
                        // The first swap for a uid can put null into renderDataMap if
                        // renderDataToShowMap had no entry yet. The null check after the lock then
                        // catches the case where the show side is still empty.
                        RenderData toRender = renderDataToShowMap.get(uid);
                        renderDataToShowMap.put(uid, renderDataMap.get(uid));
                        renderDataMap.put(uid, toRender);
                    } else {
                        Logger2.debug(TAG, "redraw last frame");
                    }
                } else {
                    if (!glRenderData.rendered) {
                        RenderData temp = glRenderDataToShow;
                        glRenderDataToShow = glRenderData;
                        glRenderData = temp;
                    } else {
                        Logger2.debug(TAG, "redraw last frame");
                    }
                }

                // The buffer to draw is picked while the lock is still held, so a concurrent
                // producer swap cannot hand over a different buffer between the swap and the read.
                if (renderDataMap.containsKey(uid)) {
                    nowToRenderingData = renderDataToShowMap.get(uid);
                } else {
                    nowToRenderingData = glRenderDataToShow;
                }
            } finally {
                imageDataLock.unlock();
            }

            if (nowToRenderingData == null) {
                Logger2.debug(TAG,"onPreparingRenderData nowToRenderingData is null");
                // undetermined status
                return false;
            }

            // Marking it rendered tells the next call that this content has already been shown.
            // Until the producer clears the flag, later frames redraw it and do not swap.
            nowToRenderingData.rendered = true;

            render.setRenderDataToShow(nowToRenderingData);
            render.setmFrontCamera(nowToRenderingData.isFrontCamera);
            render.setmDisplayOrientation(mDisplayOrientation);
            render.setmCropInfo(mCropInfo);
            render.setmStreamRenderMode(mStreamRenderMode);
            render.setmShowViewRenderMode(mShowViewRenderMode);
            render.setmRenderModePriority(mRenderModePriority);
            render.setmFrontCameraMirrorImage(nowToRenderingData.mNeedMirrored);
            // The vertex buffer is rebuilt only when the mirror state changed, because texture
            // coordinates depend on mirroring.
            if (nowToRenderingData.mMirrorSwitched) {
                render.updateVertexBuffer();
            }
            return true;
        }
    };

    public GLES20ImageRender.NotifyDrawEventListener notifyDrawEventListener = new GLES20ImageRender.NotifyDrawEventListener() {
        @Override
        public void notifyDrawEvent() {
            // Queued first I-frame callbacks run on the draw thread under the list's monitor and
            // are then cleared, so each one fires once. Adding to the list must synchronize on the
            // same object.
            synchronized (mFirstIFrameNotificationList) {
                for (Runnable run : mFirstIFrameNotificationList) {
                    run.run();
                }
                mFirstIFrameNotificationList.clear();
            }
            // Each one-shot flag is cleared even when no listener is set, so an event raised
            // before a listener is attached is dropped and not delivered later.
            if (mPreviewDrawnNotify) {
                final OnVideoStatusListener eventListener = mVideoStatusListener;
                if (eventListener != null) {
                    eventListener.onVideoStatusChange(OP_CAMERA_PREVIEW_DRAWN);
                }
                mPreviewDrawnNotify = false;
            }
            if (mVideoMixInfoNotify) {
                final OnVideoStatusListener eventListener = mVideoStatusListener;
                if (eventListener != null) {
                    eventListener.onVideoStatusChange(OP_VIDEO_MIX_INFO_CHANGED, mVideoMixInfo);
                }
                mVideoMixInfoNotify = false;
            }
            if (mBlendUidInfoNotify) {
                final OnVideoStatusListener eventListener = mVideoStatusListener;
                if (eventListener != null) {
                    eventListener.onVideoStatusChange(OP_VIDEO_BLEND_UID_CHANGED);
                }
                mBlendUidInfoNotify = false;
            }
        }
    };

    public RenderStatusListener mRenderStatusListener;

    public FaceNumDetector.FaceNumCallback getFaceNumResultCB;


    /**
     * -1 means the user has not set a capture orientation.
     */
    public int mUserSetVideoCaptureOrientationType = -1;


    /**
     * 921600 is 640 × 480 × 3.
     */
    public static final int DEFAULT_IMAGE_SIZE = 921600;

    public AtomicBoolean mVideoStarted = new AtomicBoolean(false);
    /**
     * Start time and duration of the last video session. mVideoStarted guards against starting
     * twice.
     */
    public long mLastVideoStartTs = 0l;
    public long mLastVideoDuration = 0l;

    public boolean mIsStreamInPkMode = false;


    public int mFramesChecked = 0;
}
