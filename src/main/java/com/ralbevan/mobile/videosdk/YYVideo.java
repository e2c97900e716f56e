/*
 * Bridges the Android camera, OpenGL views and caller-supplied frames to a native video engine
 * reached through VideoNative.proxy. Camera frames go from CameraCtrl.openCamera into
 * Yuv420pFrameProcessor.onNonemptyFrame, which scales, rotates and mirrors them. It then hands
 * them to the effect renderer or to two BeautifyThread workers, which encode in sequence order
 * and, for a host, fill the preview buffer. Decoded remote video enters through mDecodeCallback
 * into glRenderData or per-uid renderDataMap entries under imageDataLock, and each
 * GLES20ImageRender swaps these back buffers with the shown ones before drawing. bind() must come
 * first, since it creates the handler thread that runs EventHandler and every camera open and
 * release.
 */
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

import androidx.core.math.MathUtils;

import com.ralbevan.mobile.mediasdk.IPInfo;
import com.ralbevan.mobile.videosdk.filter.RgbaRenderFilter;
import com.ralbevan.mobile.videosdk.render.FrameBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import app.beautify.BeautyCallbacks;
import sdk.host.core.log.Logger2;
import android.hardware.Camera;
import android.view.View;
import com.ralbevan.mobile.util.SdkEnvironment;
import com.ralbevan.mobile.videosdk.render.EffectRender;
import com.ralbevan.mobile.videosdk.render.FrameInfo;
import com.ralbevan.mobile.videosdk.utils.FPSPrinter;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import app.videosdk.VideoNative;
import android.annotation.TargetApi;
import android.graphics.RectF;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import com.ralbevan.mobile.util.AppType;
import com.ralbevan.mobile.videosdk.utils.FPSPrinterFactory;
import java.util.LinkedHashMap;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES11Ext;
import com.ralbevan.mobile.util.CPUFeatures;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import android.media.Image;
import android.os.SystemClock;
import android.util.Pair;
import com.ralbevan.mobile.videosdk.filter.ILutEffect;
import com.ralbevan.mobile.videosdk.filter.LutEffect;
import java.nio.Buffer;
import app.beautify.BeautyCallbacks.FaceNumCallback;
import com.ralbevan.mobile.util.AppSubType;
import java.util.Iterator;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;
import java.io.OutputStream;
import java.util.Arrays;
import sdk.host.HostChecker;
import android.annotation.SuppressLint;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;
import java.util.concurrent.TimeUnit;
import java.util.Comparator;
import android.os.Bundle;
import android.os.Message;

public class YYVideo extends YYVideoInterface {

    /**
     * When true, both decode callbacks return before touching any buffer, so no remote frame is
     * stored or drawn. setVideoCaptureOrientation sets it, and the OP_CAMERA_ORIENTATION_SET
     * handler clears it once the camera has been reopened; clearPlayingFlag also clears it.
     */
    public boolean mDrawPaused;

    public static final String TAG = "YYVideo";

    /**
     * Delay in milliseconds before a tapped metering area is reset; setMeteringAndFocusArea posts
     * mResetMeteringAreaTask with the same 3000 written as a literal, so both must change
     * together.
     */
    public static final int RESET_METERING_DELAY = 3000;
    /**
     * Thresholds handed to AutoToucherWrapper.IsBlackFrame for camera, screen and custom frames;
     * the results feed mBlackFrameCounter and mOtherFrameCounter, which blackFrameRatio reads and
     * resets.
     */
    public static int BLACK_LEVEL = 32;
    public static float BLACK_RATIO = 0.95f;

    /**
     * Static switch for writeYuv: while it is false every writeYuv call returns without touching
     * the file system.
     */
    public static boolean dumpVideoFrame = false;

    /**
     * Status codes handed to OnVideoStatusListener. EventHandler and the callbacks in this class
     * often pass them as bare literals, so renumbering a constant here also means changing those
     * call sites.
     */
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
    /**
     * Number of first camera frames inspected for camera permission; onNonemptyFrame uses the
     * literal 10 for the same limit.
     */
    public final static int FRAMES_NEED_CHECKED = 10;

    /**
     * MyOptimalViewSizeSelector rounds the result size up to this alignment, written there as the
     * literal 16.
     */
    public final static int CAMERA_SIZE_ALIGN = 16;
    public static final long PREVIEW_UID = 0;

    /**
     * Rotation plus front-camera mirror built in doWithOrientation. initPointTransform appends its
     * scale and translate to this same object, so the matrix is mutated each time the tap mapping
     * is built.
     */
    public Matrix transformMatrix;
    /**
     * Inverse of transformMatrix after initPointTransform, mapping view pixels back to camera
     * coordinates. calculateTapArea creates it when null and doSafeReleaseCamera nulls it, so the
     * mapping is rebuilt for every newly opened camera.
     */
    public Matrix mMatrix;

    /**
     * Written by FaceDetectionListener with the last face rectangle of each callback.
     */
    public Rect mMeteringArea;

    /**
     * Sensor size in pixels, read only on the camera2 path; calculateTapArea scales tap areas into
     * this range.
     */
    public int mSensorWidth;
    public int mSensorHeight;

    /**
     * View size and the preview size after it has been scaled to cover the view, all filled by
     * initPointTransform and used by calculateTapArea to size and clamp the tap area.
     */
    public int mViewWidth;
    public int mViewHeight;

    public int mCameraRawRegionWidth;
    public int mCameraRawRegionHeight;

    public int mScaledPreviewWidth;
    public int mScaledPreviewHeight;

    /**
     * Offsets of the visible view inside the cover-scaled preview, each half of the overflow on
     * its axis; setFocusAndMeteringAreaByTap adds them to the tap coordinates.
     */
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
    /**
     * Base canvas size in which interactive user rectangles are expressed. setInteractiveUids
     * overwrites it, invalidLayoutParams only ever grows it, and updateRenderUserInfo copies it
     * into the shown render data.
     */
    public short mWidthBase = 720;
    public short mHeightBase = 1280;
    /**
     * Layout of each interactive user. setInteractiveUids, updateRenderUserInfo and the render
     * mode getter access it under mUserInfoLock.
     */
    public List<InteractiveUserInfo> mInteractiveUserInfos = new ArrayList<>();


    public ReentrantLock mUserInfoLock = new ReentrantLock();

    /**
     * Receives the render frame rate the effect renderer reports through the callback built in
     * initEffectRender.
     */
    public interface RenderStatusListener {
        void informRenderFps(int renderFps);
    }

    public static final int ANR_LIMIT_SECS = 5;

    /**
     * Optional background image drawn behind video. Every read and write goes through mBGDataLock,
     * and prepareRenderDataListener passes the current reference to a renderer before each draw.
     */
    public BackgroundData mBackgroundData = null;
    public ReentrantLock mBGDataLock = new ReentrantLock();
    /**
     * Guards glRenderData, the per-uid render maps and glSurfaceViewMap between the producers
     * (decode callbacks, beautify workers) and the renderers.
     */
    public ReentrantLock imageDataLock = new ReentrantLock();


    /**
     * Capture orientation chosen by the caller, read and written under lightLock; null lets the
     * display rotation decide in doWithOrientation.
     */
    public AestronOrientation mUserSetVideoCaptureOrientation = null;

    /**
     * Ordinals are matched against byte values received in setCropInfoOrientation, so reordering
     * the constants changes what those bytes mean.
     */
    public enum OrientationFlag {
        STREAM_ORIENTATION,
        SOURCE_ORIENTATION,
        NONE;
    }

    /**
     * Indexed by ordinal from stream bytes in setCropInfoOrientation, so the constant order is
     * significant.
     */
    public enum Orientation {
        PORTRAIT,//default
        LANDSCAPE;
    }

    public enum RenderModePriority {
        STREAM_RENDER_MODE_FIRST,
        SHOW_VIEW_RENDER_MODE_FIRST,
        ;
        /**
         * Maps 1 to SHOW_VIEW_RENDER_MODE_FIRST; 0 and any unknown value give
         * STREAM_RENDER_MODE_FIRST, so bad input never throws.
         */
        public static RenderModePriority valueOf(int val) {
            switch (val) {
                case 0x0:
                    return STREAM_RENDER_MODE_FIRST;
                case 0x1:
                    return SHOW_VIEW_RENDER_MODE_FIRST;
                default:
                    break;

            }
            return STREAM_RENDER_MODE_FIRST;

        }
    } // class CropInfo

    /**
     * setCropInfoOrientation indexes values() by a byte, while other code compares val; for all
     * three constants the ordinal equals val, which keeps both uses consistent.
     */
    public enum RenderMode {
        // Fit the input to the output view, which may have blank areas (filled with black color).
        FIT_CENTER(0x0),
        // Crop the input to fit to the output view, which has no blank area.
        CENTER_CROP(0x1),
        NONE(0x2),
        ;
        /**
         * The initializer is overwritten by the constructor for every constant, so each constant
         * carries the value given in its declaration.
         */
        public int val = 0x2;
        RenderMode(int val) {
            this.val = val;
        }
        /**
         * Any value other than 0 or 1 yields NONE, so an out-of-range mode from a caller never
         * throws.
         */
        public static RenderMode valueOf(int val) {
            switch (val) {
                case 0x0:
                    return FIT_CENTER;
                case 0x1:
                    return CENTER_CROP;
                default:
                    return NONE;
            }
        }
    }

    /**
     * Crop rectangle inside a widthBase by heightBase canvas. setCropInfoOrientation builds one
     * only when 0 <= left < right < widthBase and 0 <= top < bottom < heightBase.
     */
    public static class CropInfo {
        public int widthBase;
        public int heightBase;
        public int cropLeft;
        public int cropTop;
        public int cropRight;
        public int cropBottom;

        @Override
        public String toString() {
            // Formats as [WxH]left,top,right,bottom; for example widthBase 720, heightBase 1280
            // and crop 0,140,719,1139 print as [720x1280]0,140,719,1139.
            return new StringBuilder("[")
                    .append(widthBase)
                    .append("x")
                    .append(heightBase)
                    .append("]")
                    .append(cropLeft)
                    .append(",")
                    .append(cropTop)
                    .append(",")
                    .append(cropRight)
                    .append(",")
                    .append(cropBottom)
                    .toString();
        }
    }


    /**
     * Becomes true once any nonzero byte shows up within the first ten camera frames;
     * CameraCtrl.openCamera resets it so every open is checked again.
     */
    public boolean mCameraGranted;


    /**
     * Monitor for mUserSetVideoCaptureOrientation and mUserSetVideoCaptureOrientationType, which
     * are always read or written together under it.
     */
    public Object lightLock = new byte[0];


    /**
     * Back buffer of the shared single-stream data. Decode callbacks and the host BeautifyThread
     * write here under imageDataLock, and prepareRenderDataListener swaps it with
     * glRenderDataToShow once it holds an unrendered frame.
     */
    public RenderData glRenderData;
    /**
     * Front buffer currently drawn; replaced by the swap in prepareRenderDataListener, by
     * initRenderData when missing, and set to null on stop.
     */
    public RenderData glRenderDataToShow;

    /**
     * Per-uid back buffers filled by onDecodeCallbackAtlas for views registered through
     * setupRemoteView. LinkedHashMap keeps insertion order, so iteration over views stays stable.
     */
    public Map<Long, RenderData> renderDataMap = new LinkedHashMap<Long, RenderData>();

    /**
     * Per-uid front buffers each renderer draws; entries trade places with renderDataMap entries
     * in prepareRenderDataListener.
     */
    public Map<Long, RenderData> renderDataToShowMap = new LinkedHashMap<Long, RenderData>();

    /**
     * Renderer and view for a TextureView target set by setShowView(TextureView); mSurfaceTexture,
     * created in bind, is the preview target every camera open uses.
     */
    public TextureViewRender mRender;
    public SurfaceTexture mSurfaceTexture;
    public TextureView mTextureView;




    // ///////////////////////////////////////////////////////////////////////////
    // Video
    // ///////////////////////////////////////////////////////////////////////////
    public boolean mIsSdkCreated = false;
    /**
     * True on the publishing side: BeautifyThread copies encoded input into glRenderData only for
     * a host, and getCameraPreviewFrame returns data only for a host.
     */
    public boolean mIsHost = false;

    /**
     * Lower bound on the capture width used by MyOptimalViewSizeSelector. onEmptyFrame raises it
     * to retry with a wider size, and Integer.MAX_VALUE marks that the selector already fell back,
     * which stops further retries.
     */
    public int mMinCaptureWidth = 0;

    // camera capture raw resolution
    public int mCameraRawWidth  = 0;
    /**
     * Raw camera output size chosen by the selector; on the texture capture path it is the size of
     * the last texture.
     */
    public int mCameraRawHeight = 0;
    /**
     * Frame rate limit passed to configPreviewSize on the next open; -1 after setConfigEncParam
     * receives a non-positive rate.
     */
    public int mMaxCaptureFrameRate = 0;


    public static final int OP_CAMERA_OPEN_ERROR = 5007;
    public static final int OP_INVALID_CAMERA_INDEX = 6002;

    /**
     * Callbacks for OP_FIRST_IFRAME_ARRIVE queued by EventHandler and run by
     * notifyDrawEventListener after the next draw; every access synchronizes on the list itself.
     */
    public List<Runnable> mFirstIFrameNotificationList = new ArrayList<Runnable>();


    /**
     * Same value that the fallback in MyOptimalViewSizeSelector stores in mMinCaptureWidth,
     * written there as Integer.MAX_VALUE.
     */
    public static final int MAX_CAPTURE_WIDTH = Integer.MAX_VALUE;

    /**
     * Frame size after scaling and before rotation; getCameraOpenWidth and getCameraOpenHeight
     * swap it when the camera buffer is landscape.
     */
    public int mCaptureWidth = 320;     /*  capture video width */
    public int mCaptureHeight = 240;    /*  capture video height */


    /**
     * Requested encode size that drives preview size selection; selectResolutionType and
     * setVideoCaptureOrientation set it from the packed size native reports.
     */
    public int mPreferEncodeWidth = 320;
    public int mPreferEncodeHeight = 180;
    /**
     * Encode size reported by native, refreshed by EventHandler on OP_ENCODE_SIZE_CHANGED.
     */
    public int mEncodeWidth = 320;       /* final encode video width */
    public int mEncodeHeight = 180;       /* final encode video height */

    // CROP PART
    public int mEncodePictWidth = 320;  // crop removed invalid black region from view size.
    public int mEncodePictHeight = 180; // crop removed invalid black region from view size.
    // CROP PART END

    public byte[] mCacheYuv = null;


    //camera device support torch  'true' 支持，'false' 不支持
    public boolean mCameraSupportTorch = false;

    /**
     * Size of the last decoded remote frame; getRemoteWidth and getRemoteHeight return it, and in
     * onDecodeCallback a change fires OP_REMOTE_VIDEO_RESOLUTION_CHANGED.
     */
    public int mDecodeWidth = 320;
    public int mDecodeHeight = 240;

    /**
     * Uids blended into the current mix. setVideoMixInfo replaces the array with a trimmed copy,
     * so after the first change its length equals the uid count.
     */
    public long[] mBlendUids = new long[9];


    /**
     * Pending notifications raised by producers and delivered, then cleared, by
     * notifyDrawEventListener after the next draw.
     */
    public boolean mBlendUidInfoNotify;
    public boolean mVideoMixInfoNotify;
    public boolean mPreviewDrawnNotify;
    public int mVideoMixInfo;
    /**
     * Set by doWithOrientation: portrait means the camera buffer needs no 90 or 270 degree turn,
     * upsideDown means a 180 degree component; startScreenCapture forces upright portrait.
     */
    public boolean portrait = false;
    public boolean upsideDown = false;
    public boolean mFrontCamera = false;
    /**
     * Whether front camera frames are flipped horizontally before they are encoded; stopVideo
     * resets it to false.
     */
    public boolean mFrontCameraMirrorImage = false;


    /**
     * Latest valid crop received from the stream, or null when the last crop values were invalid.
     */
    public CropInfo mCropInfo;
    public Orientation mOrientation = Orientation.PORTRAIT;
    public OrientationFlag mOrientationFlag = OrientationFlag.NONE;
    /**
     * Render mode received with the stream; NONE means the stream did not choose one.
     */
    public RenderMode mStreamRenderMode = RenderMode.NONE;//默认用对方的渲染模式
    public Orientation mDisplayOrientation = Orientation.PORTRAIT;

    /**
     * Working YUV buffer for the current capture frame. getCameraBufData sizes it, and scaling,
     * rotation and updateFrameInfo swap it with other buffers instead of copying, so the array
     * object behind this field changes from frame to frame.
     */
    public byte[] cameraBufData = null;

    public Context mContext = null;
    public Messenger mMessenger = null;
    public HandlerThread mHandlerThread = null;
    public Handler mHandler = null;
    /**
     * Chooses between CameraImpl2 and CameraImpl on every camera open; enableCamera2API can only
     * switch it off.
     */
    public boolean isCamera2Supported = detectCamera2Support();
    // 摄像头
    public volatile ICamera mCamera = null;
    /**
     * Serialises access to mCamera. It is reentrant, so resumeCapture can hold it while openCamera
     * locks it again.
     */
    public final ReentrantLock cameraLock = new ReentrantLock();
    public OnVideoStatusListener mVideoStatusListener = null;
    public IVideoFrameObserver mVideoFrameObserver = null;

    /**
     * Camera index reused by openCamera(); besides setCameraIndex it changes only after a
     * successful open or on a fallback to camera 0.
     */
    public int mCameraIndex = Camera.CameraInfo.CAMERA_FACING_BACK;

    /**
     * Receives every processed camera frame in onNonemptyFrame after rotation and mirroring. The
     * array is the live working buffer that later frames reuse, so observers must copy what they
     * keep.
     */
    public interface IVideoFrameObserver {
        public void onCaptureVideoFrame(byte[] data, int width, int height,
                                        int bufferType, int videoFormat, int videoDegree, long timestamp);
    }

    /**
     * Receives the OP_ status codes; the overloads differ only in the shape of the payload.
     */
    public interface OnVideoStatusListener {
        public void onVideoStatusChange(int statusCode);

        public void onVideoStatusChange(int statusCode, long lParam);

        public void onVideoStatusChange(int statusCode, long lParam1, long lParam2);

        public void onVideoStatusChange(int statusCode, long lParam1, long lParam2,
                short sParam);
        void onVideoStatusChange(int videoStatus, List<IPInfo> ipInfo, long nRedirectHandle,
                                 long nSerBackSession, byte[] cookie,
                                 int nSseq, int nRedirectedTimes);

        public void onVideoStatusChange(int statusCode, long[] lParams);
    }

  /**
   * Capture control strategy. mCameraCtrl points at either the real camera implementation or the
   * no-op custom one, and the public capture calls are delegated through it.
   */
  public interface ICameraCtrl {
    /**
     * @param newCameraId
     *            target camera id
     */
    public boolean switchCamera(int newCameraId);

    public boolean openCamera();

        boolean openCamera(int cameraIndex, int preferWidth, int preferHeight)
                throws InvalidCameraIndexException;

    public void pauseCapture();

    public void resumeCapture();

    public void safeReleaseCamera();
  }
    public ICameraCtrl mDefaultCaptureCtrl = new CameraCtrl();
    public ICameraCtrl mCustomCaptureCtrl = new CustomCaptureCtrl();
    // the camera control starts as the default one
    public ICameraCtrl mCameraCtrl = mDefaultCaptureCtrl = new CameraCtrl();

    /**
     * GLSurfaceView for the single-stream video, drawn by mShowViewGles20Render.
     */
    public GLSurfaceView mShowView = null;
    public RenderMode mShowViewRenderMode = RenderMode.CENTER_CROP;
    /**
     * Decides whether the stream's or the view's render mode wins; prepareRenderDataListener hands
     * it to the renderer before each draw.
     */
    public RenderModePriority mRenderModePriority = RenderModePriority.STREAM_RENDER_MODE_FIRST;
    public GLES20ImageRender mShowViewGles20Render = null;
    public boolean running = false;
    /**
     * Requests face-detection based exposure; openCamera clears it when the camera lacks face
     * detection.
     */
    public boolean mUseAutoExposure = false;
    public int evFinal = 0;
    public int evFrameCnt = 0;
    /**
     * Read by capture and worker threads without a lock, hence volatile. Beautify workers still
     * call encode with the muted flag and do not start the duration clock while it is set.
     */
    public volatile boolean mIsVideoMuted = false;

    /**
     * Capture control used while custom capture is enabled. There is no camera to open or release,
     * so every call does nothing; frames arrive through sendCustomVideoCaptureDrawData or
     * sendCustomVideoCaptureTextureData instead.
     */
    public class CustomCaptureCtrl implements ICameraCtrl {

        private CustomCaptureCtrl() {
        }

        @Override
        public boolean openCamera(int cameraId, int localWidth, int localHeight) throws
                InvalidCameraIndexException {
            return false;
        }

        @Override
        public boolean openCamera() {
            return false;
        }

        @Override
        public boolean switchCamera(int cameraIndex) {
            // Reports success so a camera switch request in custom mode does not appear to fail.
            return true;
        }

        @Override
        public void pauseCapture() {

        }

        @Override
        public void resumeCapture() {

        }

        @Override
        public void safeReleaseCamera() {

        }
    }

    /**
     * Set on the first stored decoded frame, which also tells native that video is playing;
     * snapshot returns false until it is set.
     */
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

    /**
     * Tracks OP_STATE_P2P_CONNECTED and OP_STATE_P2P_DISCONNECTED from EventHandler; startVideo
     * clears it.
     */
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

    /**
     * Latched by EventHandler on the matching OP_ codes and not cleared anywhere in this class.
     */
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

    /**
     * Set by doWithPreviewSize from isFaceBeautifyUsableInternal; EnableFaceBeautify cannot enable
     * CPU beauty while it is false.
     */
    public boolean mCanEnableFaceBeauty = true;
    public boolean mEnableFaceBeauty = false;
    public int mLutBeautifyStrength = 0;
    /**
     * Smoothing strength in [-100, 0] from setBeautifyStrength; 0 turns CPU smoothing off.
     */
    public int mSmoothStrength = 0;
    /**
     * True only while stopVideo or stopVideoForResident releases the camera, so
     * releaseEffectRender passes true to the effect renderer only during those stops.
     */
    public boolean mShouldClearLutParams = false;
    public boolean mEnableDumpFpsForDebug = false;

    /**
     * The constructor creates a fresh instance after mEnableDumpFpsForDebug is set, and only that
     * instance decides whether an FPS printer exists. The empty processor beside it replaces the
     * real one during release.
     */
    public Yuv420pFrameProcessor mYuv420pFrameProcessor = new Yuv420pFrameProcessor();
    public ICamera.FrameProcessor mYuv420pEmptyFrameProcessor = new ICamera.FrameProcessor.EmptyFrameProcessor();

    public static final int OP_RENDER_ENV_INIT_FAILED = 17000;

    /**
     * Scratch buffers reused across sendCustomVideoCaptureTextureData calls: the rotated YUV frame
     * and the RGBA read-back of the texture.
     */
    public byte[] mCustomTransformedData = null;
    public byte[] mCustomRgbaData = null;

    /**
     * GL objects for texture capture, created on first use on the caller's GL thread, guarded by
     * mCustomVideoCaptureLock and destroyed in unbindForResident.
     */
    public RgbaRenderFilter mCustomRenderFilter = null;
    public FrameBuffer mCustomFramebuffer = null;

    public final Object mCustomVideoCaptureLock = new byte[0];


    /**
     * Runs before a draw and copies each blended uid's rectangle from mInteractiveUserInfos into
     * glRenderDataToShow under mUserInfoLock. For tile i it looks up mBlendUids[i]; a uid without
     * user info keeps its old rectangle and is logged. The render base is synced to mWidthBase and
     * mHeightBase first.
     */
    public GLES20ImageRender.UpdateRenderUserInfoCallback updateRenderUserInfoCallback = new GLES20ImageRender.UpdateRenderUserInfoCallback() {
        @Override
        public void updateRenderUserInfo() {
            // render data map lock should be ensured
            mUserInfoLock.lock();
            try {
                if (glRenderDataToShow == null) {
                    return;
                }
                // The base is written only when it differs, so unchanged layouts cause no log
                // lines.
                if (glRenderDataToShow.mRenderWidthBase != mWidthBase || glRenderDataToShow.mRenderHeightBase != mHeightBase) {
                    Logger2.debug(TAG, "widthBase(" + glRenderDataToShow.mRenderWidthBase + " -> " + mWidthBase + ")");
                    Logger2.debug(TAG, "heightBase(" + glRenderDataToShow.mRenderHeightBase + " -> " + mHeightBase + ")");

                    glRenderDataToShow.mRenderWidthBase = mWidthBase;
                    glRenderDataToShow.mRenderHeightBase = mHeightBase;
                }
                for (int i = 0; i < glRenderDataToShow.mRenderFrameNum; ++i) {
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
                    if(!adjustRect) {
                        Logger2.error(TAG, "can not adjust the rect of uid: " + glRenderDataToShow.mBlendUids[i]);
                    }
                }
                // With an empty layout the tile count becomes 0, so the next draw composites no
                // tiles.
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


    /**
     * Called by a renderer before each draw. A uid with its own renderDataMap entry uses that
     * per-uid pair; otherwise the shared glRenderData pair is used. An unrendered back buffer
     * trades places with the front one, so producers never write into what is drawn; otherwise the
     * last frame is drawn again. The chosen data then goes to the renderer with the current
     * orientation, crop, render modes and mirroring; false means nothing to draw.
     */
    public GLES20ImageRender.PrepareRenderDataListener prepareRenderDataListener = new GLES20ImageRender.PrepareRenderDataListener() {

        @Override
        public boolean onPreparingRenderData(long uid, GLES20ImageRender render, boolean isMe) {
            RenderData nowToRenderingData = null;
            mBGDataLock.lock();
            try{
                // The background reference is handed over on every draw, so setBackgroundDisplay
                // and clearBackgroundDisplay take effect on the next frame.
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
                imageDataLock.lock();

                // Example: the decoder wrote frame A into renderDataMap[7] with rendered false
                // while frame B is shown. After the swap renderDataToShowMap[7] holds A, and the
                // decoder's next write goes into B's old buffer.
                if (renderDataMap.containsKey(uid)) {
                    if (!renderDataMap.get(uid).rendered) {
                        RenderData toRender = renderDataToShowMap.get(uid);
                        renderDataToShowMap.put(uid, renderDataMap.get(uid));
                        renderDataMap.put(uid, toRender);
                    } else {
                        Logger2.debug(TAG, "redraw last frame");
                    }
                } else {
                    // Reached only for uids without their own entry; the early return above
                    // already covered the case of a null shared buffer for such a uid.
                    if (!glRenderData.rendered) {
                        RenderData temp = glRenderDataToShow;
                        glRenderDataToShow = glRenderData;
                        glRenderData = temp;
                    } else {
                        Logger2.debug(TAG, "redraw last frame");
                    }
                }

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

            // After the next swap this object becomes the back buffer, and its rendered flag
            // blocks another swap until a producer writes a fresh frame and clears it.
            nowToRenderingData.rendered = true;

            render.setRenderDataToShow(nowToRenderingData);
            render.setmFrontCamera(nowToRenderingData.isFrontCamera);
            render.setmDisplayOrientation(mDisplayOrientation);
            render.setmCropInfo(mCropInfo);
            render.setmStreamRenderMode(mStreamRenderMode);
            render.setmShowViewRenderMode(mShowViewRenderMode);
            render.setmRenderModePriority(mRenderModePriority);
            render.setmFrontCameraMirrorImage(nowToRenderingData.mNeedMirrored);
            // A mirror change requires the renderer's vertex data to be rebuilt before drawing.
            if (nowToRenderingData.mMirrorSwitched) {
                render.updateVertexBuffer();
            }
            return true;
        }
    };

    /**
     * Called by a renderer after a draw. It runs queued first I-frame callbacks and delivers the
     * preview-drawn, mix-info and blend-uid notifications, each once per raised flag, so listeners
     * hear of a change only after a frame carrying it was drawn.
     */
    public GLES20ImageRender.NotifyDrawEventListener notifyDrawEventListener = new GLES20ImageRender.NotifyDrawEventListener() {
        @Override
        public void notifyDrawEvent() {
            // EventHandler adds to the list under the same monitor, so nothing can be queued
            // between running the callbacks and clearing the list.
            synchronized (mFirstIFrameNotificationList) {
                for (Runnable run : mFirstIFrameNotificationList) {
                    run.run();
                }
                mFirstIFrameNotificationList.clear();
            }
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

    public BeautyCallbacks.FaceNumCallback getFaceNumResultCB;


    public int mUserSetVideoCaptureOrientationType = -1;


    public static final int DEFAULT_IMAGE_SIZE = 921600;

    public AtomicBoolean mVideoStarted = new AtomicBoolean(false);
    public long mLastVideoStartTs = 0l;
    public long mLastVideoDuration = 0l;

    public boolean mIsStreamInPkMode = false;


    public int mFramesChecked = 0;

    public class VideoConfigChangeListener implements SdkEnvironment.Config.ConfigChangeListener {
        @Override
        public void onConfigChanged() {
            if (SdkEnvironment.CONFIG.videoCongestionMode > 0) {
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

    public class BackgroundData {
        public boolean updated = false;
        public byte[] rgbaBuf;
        public int width;
        public int height;
    }

    /**
     * Native decode callbacks. onDecodeCallback carries one I420 frame for the single-stream view;
     * onDecodeCallbackAtlas carries several tiles packed into one buffer and splits them per uid.
     * Both return early until a view exists or while drawing is paused, store the frame under
     * imageDataLock, update mix, crop and orientation state outside the lock, and request redraws.
     */
    public YYVideoJniProxy.IDecodeCallback mDecodeCallback = new YYVideoJniProxy.IDecodeCallback() {

        @Override
        public void onDecodeCallback(YYVideoJniProxy.OutputBuffer outputBuffer, long blendUid, int decodeWidth, int decodeHeight
                , byte roiFlag, int renderFrameNum, long[] renderUidArray
                , int widthBase, int heightBase, int cropLeft, int cropTop, int cropRight, int  cropBottom, int colorMatrix, int fullRange, byte streamOrientation, byte sourceOrientation
                ,byte rotAngle, boolean IsStreamInPkMode, boolean needMirrored) {
            if ((mShowView == null) && (mTextureView == null)
                    ) {
                Logger2.i("YYVideo", "setSurfaceView is not called yet");
                return;
            }
            if (mDrawPaused) {
                Logger2.i("YYVideo", "mDrawPaused=" + mDrawPaused);
                return;
            }

            // A PK change is reported as OP_PK_STREAM_STATE_CHANGED (12002) with 1 for entering
            // and 0 for leaving.
            if (mIsStreamInPkMode != IsStreamInPkMode) {
                Logger2.d("YYVideo", "stream state changed to " + IsStreamInPkMode);
                if (mVideoStatusListener != null) {
                    mVideoStatusListener.onVideoStatusChange(12002, IsStreamInPkMode ? 1L : 0L);
                }
                mIsStreamInPkMode = IsStreamInPkMode;
            }

            imageDataLock.lock();
            try {
                // I420 needs width*height luma bytes plus half that again for chroma: 640x360
                // gives 230400 + 115200 = 345600 bytes. The buffer is replaced only when too
                // small, so a smaller stream reuses the larger buffer.
                int yuvBufferSize = decodeWidth * decodeHeight * 3 / 2;
                if (glRenderData == null || glRenderData.imageYuvData == null || glRenderData.imageYuvData.capacity() < yuvBufferSize) {
                    // A fresh RenderData replaces the previous back buffer together with all of
                    // its fields.
                    glRenderData  = new RenderData();
                    glRenderData.imageYuvData = ByteBuffer.allocateDirect(yuvBufferSize);
                }
                // On a size change both renderers recompute display geometry before the new frame
                // is drawn, and the listener gets OP_REMOTE_VIDEO_RESOLUTION_CHANGED (5005).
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
                    // preview false marks remote video rather than local capture, and rendered
                    // false lets the next prepareRenderDataListener call swap this frame to the
                    // front.
                    outputBuffer.copy(glRenderData.imageYuvData);
                    glRenderData.preview = false;
                    glRenderData.rendered = false;
                    glRenderData.width = decodeWidth;
                    glRenderData.height = decodeHeight;
                    glRenderData.encWidthForShow = 0;
                    glRenderData.encHeightForShow = 0;
                    // colorMatrix 1 selects BT.709 and any nonzero fullRange selects full-range
                    // YUV; other values clear these flags.
                    glRenderData.isBt709 = (colorMatrix == 1);
                    glRenderData.isFullRange = fullRange != 0;
                    glRenderData.mNeedMirrored = needMirrored;
                }
            } finally {
                imageDataLock.unlock();
            }
            // Mix info and crop are applied after the buffer lock is released; both may call
            // listeners and update renderers.
            setVideoMixInfo(roiFlag, renderFrameNum, renderUidArray);
            setCropInfoOrientation(widthBase, heightBase, cropLeft, cropTop, cropRight, cropBottom, streamOrientation, sourceOrientation, rotAngle);
            // Native is told about playback only once, on the first stored frame after playback
            // state was reset.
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

        }

        @Override
        public void onDecodeCallbackAtlas(YYVideoJniProxy.OutputBuffer buffer, int renderFrameCount, long uidToMirror,
                                          int renderWidthBase, int renderHeightBase, int[] renderWidthArray,
                                          int[] renderHeightArray, int[] renderIndexArray, long[] uidArray,
                                          int[] renderLeftArray, int[] renderRightArray, int[] renderTopArray,
                                          int[] renderBottomArray, int[] colorMatrixArray, int[] isFullRangeArray,
                                          int[] renderModeArray, boolean isFrontCamera) {
            // Unlike the single-stream callback, the atlas path also accepts the multi-view
            // surfaces registered through setupRemoteView.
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
            // Sums the bytes of all tiles and builds a bitmask of their render indexes. Example: a
            // 320x240 tile at index 0 and a 640x360 tile at index 2 give 115200 + 345600 = 460800
            // bytes and roiFlag 0b101 = 5.
            for (int i = 0; i < renderFrameCount; ++i) {
                yuvBufferSize = yuvBufferSize + (renderWidthArray[i] * renderHeightArray[i]) * 3 / 2;
                roiFlag |= (1 << renderIndexArray[i]);
            }

            imageDataLock.lock();
            try {
                if (glRenderData == null || glRenderData.imageAtlasData == null || glRenderData.imageAtlasData.capacity() < yuvBufferSize) {
                    glRenderData = new RenderData();
                    glRenderData.imageAtlasData = ByteBuffer.allocateDirect(yuvBufferSize);
                }
                int offset;
                // getRemoteWidth and getRemoteHeight then report the first tile's size; an empty
                // atlas reports 0x0.
                if (renderFrameCount > 0){
                    mDecodeWidth = renderWidthArray[0];
                    mDecodeHeight = renderHeightArray[0];
                } else {
                    mDecodeWidth = 0;
                    mDecodeHeight = 0;
                }

                // clear() resets position and limit, so copy() writes from the start of the
                // buffer.
                glRenderData.imageAtlasData.clear();
                buffer.copy(glRenderData.imageAtlasData);
                writeYuv(glRenderData.imageAtlasData.array(), " render " + (mCamera != null ? mCamera.getCaptureFrameNum() : 0) + ".yuv");
                // Split the atlas into the render data of each uid, frame after frame
                if (!renderDataMap.isEmpty()) {
                    offset = 0;
                    for (int i = 0; i < renderFrameCount; ++i) {
                        RenderData renderData = renderDataMap.get(uidArray[i]);
                        // The uid has left between the native mix and this callback. Its bytes are
                        // still counted in the offset.
                        if (renderData == null) {
                            Logger2.e("YYVideo", "onDecodeCallbackAtlas: uid " + uidArray[i] + " is already not exist, skip");
                            offset += renderWidthArray[i] * renderHeightArray[i] * 3 / 2;
                            continue;
                        }
                        // Each uid's back buffer holds exactly one tile, so its frame count is 1
                        // and its render base is the width and height of the tile rectangle.
                        renderData.mRenderFrameNum = 1;
                        renderData.mUidToMirror = uidToMirror;
                        // Example: a rectangle with left 0, right 360, top 0 and bottom 640 gives
                        // a 360x640 render base.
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
                        // The per-uid buffer grows only when the tile needs more room than it has;
                        // a smaller tile reuses it.
                        if (renderData.imageAtlasData == null || renderData.imageAtlasData.capacity() < renderData.yuvBufferSize()) {
                            renderData.imageAtlasData = ByteBuffer.allocateDirect(renderData.yuvBufferSize());
                        }
                        renderData.imageAtlasData.clear();
                        // Tiles are packed back to back in the atlas in uidArray order. The offset
                        // advances for every tile, including skipped uids, so each tile is read
                        // from its own start.
                        System.arraycopy(glRenderData.imageAtlasData.array(), offset, renderData.imageAtlasData.array(), 0, renderData.yuvBufferSize());
                        offset += renderData.yuvBufferSize();
                        renderData.imageAtlasData.clear();
                    }
                }

                // glRenderData keeps the description of the whole atlas, one array entry per tile,
                // for the single-stream view and snapshot.
                glRenderData.mRenderFrameNum = renderFrameCount;
                glRenderData.mUidToMirror = uidToMirror;
                glRenderData.mRenderWidthBase = renderWidthBase;
                glRenderData.mRenderHeightBase = renderHeightBase;
                glRenderData.isFrontCamera = isFrontCamera;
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
            // The atlas carries no crop or stream orientation, so the crop is cleared and
            // orientation flag and stream render mode are reset to NONE.
            setVideoMixInfo(roiFlag, renderFrameCount, uidArray);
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
            // Every multi-view surface is asked to redraw; each picks its own uid's tile in
            // prepareRenderDataListener.
            requstAllSubRender();
        }
    };
    /**
     * Counted down by the open runnable on the handler thread, whether the open succeeded or not,
     * releasing the thread waiting in CameraCtrl.openCamera(int).
     */
    public CountDownLatch mCameraOpenLatch = null;

    public final int mThreadNum = 2;
    /**
     * Two workers smooth and encode frames in parallel. beautifyInputLock with beautifyInput hands
     * frames in; beautifyOutputLock with beautifyOutput makes them encode in the order they were
     * taken.
     */
    public BeautifyThread[] beautifyThreads = new BeautifyThread[mThreadNum];
    public final Lock beautifyInputLock = new ReentrantLock();
    public final Lock beautifyOutputLock = new ReentrantLock();
    public final Condition beautifyInput = beautifyInputLock.newCondition();
    public final Condition beautifyOutput = beautifyOutputLock.newCondition();
    /**
     * Next sequence number to give a worker and next one allowed to encode. Neither is reset when
     * the camera reopens, so new workers continue the count.
     */
    public volatile int beautifyNextSeqProcess = 0;
    public volatile int beautifyNextSeqOutput = 0;

    /**
     * Single-slot mailboxes: frameToBeProcessed feeds the beautify workers, frameToBeRendered
     * feeds the effect renderer. Producers swap buffers with the slot, so a newer frame replaces
     * one that was never consumed.
     */
    public volatile FrameInfo frameToBeProcessed = new FrameInfo();
    public volatile FrameInfo frameToBeRendered = new FrameInfo();
    public final Lock effectRenderLock = new ReentrantLock();
    /**
     * Filled by native encode. Indexes 0 to 5 carry widthBase, heightBase and crop left, top,
     * right and bottom, and index 6 the orientation, as BeautifyThread hands them to
     * setCropInfoOrientation.
     */
    public int[] roiAndOrientationOutput = new int[7];


    public FPSPrinter mEncodeFps = null;

    public final VideoConfigChangeListener mConfigChangeListenr = new VideoConfigChangeListener();

    public final EffectRender mEffectRender = new EffectRender();

    /**
     * One canvas per uid for multi-view display, with its renderer in mShowViewGles20RenderMap;
     * both maps change under imageDataLock.
     */
    public Map<Long, MultiViewRenderCanvas> glSurfaceViewMap = new LinkedHashMap<Long, MultiViewRenderCanvas>();


    public Map<Long, GLES20ImageRender> mShowViewGles20RenderMap = new LinkedHashMap<Long, GLES20ImageRender>();

    /**
     * Uid of the local view in glSurfaceViewMap; 0 until setupLocalView assigns one, which
     * updatePreviewUid relies on.
     */
    public long mLocalUid = 0L;
    /**
     * Starts true; resumeCapture returns early unless it is set, so the first resume does open the
     * camera.
     */
    public boolean mIsCapturePaused = true;
    public ReentrantLock renderLock = new ReentrantLock();

    /**
     * Capability flags filled by doWithFocusAndMetering on each open and read by the tap handlers
     * and mFocusOnTouchCallback.
     */
    public boolean mCameraSupportsFocusArea = false;
    public boolean mCameraSupportsMeteringArea = false;
    public boolean mCameraSupportsVideoContinuousFocus = false;
    public boolean mCameraSupportsAutoFocus = false;

    /**
     * After a tap-triggered auto focus completes, focus goes back to continuous video mode when
     * the camera supports it; a failure is only logged.
     */
    public Camera.AutoFocusCallback mFocusOnTouchCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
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

    /**
     * mMaxZoom is the camera's zoom step range, mMaxScale the pinch scale range, and mZoomRatio
     * converts scale above 1 into zoom steps; initZoom sets them per camera.
     */
    public final int mMinZoom = 1;
    public int mMaxZoom = 1;
    public final float mMinScale = 1.0f;
    public float mMaxScale = 1.0f;

    public float mZoomRatio = 1.0f;

    /**
     * Scale committed at the end of each pinch; during a pinch it is multiplied by the current
     * gesture factor.
     */
    public float mScale = 1.0f;

    /**
     * Returns metering to the camera default some time after a tap; it runs on the handler thread
     * under cameraLock.
     */
    public Runnable mResetMeteringAreaTask = new Runnable() {
        @Override
        public void run() {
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

    /**
     * Pinch zoom and tap-to-focus for mShowView. Detectors are created on the first touch. A tap
     * maps the touch point through the inverse preview transform into camera coordinates and sets
     * a larger metering area and a smaller focus area around it.
     */
    public View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        public GestureDetector fmDetector;
        public ScaleGestureDetector zoomingDetector;

        /**
         * mScale * scaleFacotr is clamped to [mMinScale, mMaxScale] before it is mapped to a zoom value
         */
        public void zoomByScaleFacotr(float scaleFacotr) {
            // Example with getMaxZoom 99: initZoom gives mMaxScale 8.5 and mZoomRatio 14, so a
            // scale of 2 gives zoom (2 - 1) * 14 = 14 and 8.5 gives 105, clamped to 99. With
            // getMaxZoom 4 the ratio is 1 and a scale of 3 gives zoom 2.
            float scaledScale = MathUtils.clamp(scaleFacotr * mScale, mMinScale, mMaxScale);
            int zoomValue = (int) ((scaledScale - mMinScale) * mZoomRatio);
            zoomValue = MathUtils.clamp(zoomValue, mMinZoom, mMaxZoom);
            if (mCamera != null) {
                mCamera.setZoom(zoomValue);
            }
        }

        // maps a tap point on the view to an area in camera coordinates
        public Rect calculateTapArea(float x, float y, float coefficient) {
            // The inverse matrix is built from mShowView's current size, so taps are only mapped
            // for the GLSurfaceView.
            if (mMatrix == null) {
                mMatrix = new Matrix();
                initPointTransform(transformMatrix, mShowView.getWidth(), mShowView.getHeight());
            }

            // The area is a tenth of the view per unit of coefficient: a 1080x1920 view gives
            // 108x192 for focus and 162x288 for metering. The rectangle is clamped to stay inside
            // the scaled preview.
            int areaWidth = (int) (mViewWidth * coefficient / 10f);
            int areaHeight = (int) (mViewHeight * coefficient / 10f);
            int left = MathUtils.clamp((int) x - areaWidth / 2, 0, mScaledPreviewWidth - areaWidth);
            int top = MathUtils.clamp((int) y - areaHeight / 2, 0, mScaledPreviewHeight - areaHeight);

            RectF rectF = new RectF(left, top, left + areaWidth, top + areaHeight);

            // Maps the rectangle from view pixels into the [-1000, 1000] camera area space.
            mMatrix.mapRect(rectF);

            // Camera2 needs sensor pixels: -1000 maps to 0 and 1000 to the sensor edge, so 0 on a
            // 4000-pixel-wide sensor gives 2000. The x axis is then mirrored, and for the front
            // camera the y axis as well.
            if (isCamera2Supported) {
                // from [-1000, 1000] to sensor pixels
                rectF.left = MathUtils.clamp((rectF.left + 1000) / 2000f * mSensorWidth, 0f, mSensorWidth - 1f);
                rectF.right = MathUtils.clamp((rectF.right + 1000) / 2000f * mSensorWidth, 0f, mSensorWidth - 1f);
                rectF.top = MathUtils.clamp((rectF.top + 1000) / 2000f * mSensorHeight, 0f, mSensorHeight - 1f);
                rectF.bottom = MathUtils.clamp((rectF.bottom + 1000) / 2000f * mSensorHeight, 0f, mSensorHeight - 1f);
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
                // The legacy API keeps [-1000, 1000]; the front camera is mirrored on both axes by
                // negation.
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

        // Applies tap areas under cameraLock. A new metering area cancels any pending reset and
        // schedules a new one 3000 ms later, so only the last tap's reset runs. A focus area needs
        // both focus-area and auto focus support; on the legacy API an auto focus run is started
        // whose result goes to mFocusOnTouchCallback.
        public void setMeteringAndFocusArea(Rect meteringRect, Rect focusRect) {
            cameraLock.lock();
            try {
                if (mCameraSupportsMeteringArea) {
                    if (mCamera != null) {
                        mCamera.setMeteringArea(meteringRect);
                    }
                    if (mHandler != null) {
                        mHandler.removeCallbacks(mResetMeteringAreaTask);
                        mHandler.postDelayed(mResetMeteringAreaTask, 3000);
                    }
                }
                if (mCamera != null && mCameraSupportsFocusArea && mCameraSupportsAutoFocus) {
                    mCamera.setFocusArea(focusRect);
                }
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
            // Margins convert view coordinates into scaled-preview coordinates, the space
            // calculateTapArea clamps against.
            Rect meteringRect = calculateTapArea(x + mLeftMargin, y + mTopMargin, 1.5f);
            Rect focusRect = calculateTapArea(x + mLeftMargin, y + mTopMargin, 1f);
            setMeteringAndFocusArea(meteringRect, focusRect);
        }

        // Handles touches only for mShowView and returns true for it, so the view keeps delivering
        // the rest of the gesture.
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v != mShowView) {
                Logger2.warn("YYVideo", "wrong view" + " v=" + v + ", mShowView=" + mShowView);
                return false;
            }
            if (null == zoomingDetector) {
                zoomingDetector = new ScaleGestureDetector(mContext,
                        new ScaleGestureDetector.OnScaleGestureListener() {
                            @Override
                            public boolean onScale(ScaleGestureDetector detector) {
                                float scaleFactor = detector.getScaleFactor();
                                zoomByScaleFacotr(scaleFactor);
                                // Returning false makes the detector keep accumulating, so the
                                // factor stays relative to the gesture start and mScale times it
                                // is the absolute scale.
                                return false;
                            }

                            @Override
                            public void onScaleEnd(ScaleGestureDetector detector) {
                                float scaleFactor = detector.getScaleFactor();
                                // Commits the final factor, clamped to the same range used while
                                // zooming.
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
                // Single and double taps both set focus and metering; onDoubleTapEvent consumes
                // the remaining events of a double tap.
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

            return true;
        }
    };

    // picks the first config with 8-bit red, green and blue channels
    public GLSurfaceView.EGLConfigChooser mEglConfigChooser = new GLSurfaceView.EGLConfigChooser() {
        // Asks for an OpenGL ES 2 config with no alpha, depth or stencil. The first
        // eglChooseConfig call only counts matches and the second fills the array. EGL failure or
        // no match throws IllegalArgumentException; null is returned when no match has exactly 8
        // bits per color.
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
                // EGL treats color sizes as minimums, so configs with larger channels can match
                // and exact sizes are checked here.
                if (r == 8 && g == 8 && b == 8) {
                    return thisConfig;
                }
            }
            return null;
        }
    };

    /**
     * Counts since the last blackFrameRatio call; updated from camera, screen and custom capture
     * threads, hence atomic.
     */
    public AtomicInteger mBlackFrameCounter = new AtomicInteger(0);
    public AtomicInteger mOtherFrameCounter = new AtomicInteger(0);
    /**
     * True while the effect renderer is initialised; initEffectRender skips a second init and
     * releaseEffectRender clears it.
     */
    public boolean mInitAROnCameraThread = false;

    // counts black and non-black captured screen frames
    public ScreenCaptureController.ScreenCaptureCallback mCallback = new ScreenCaptureController.ScreenCaptureCallback() {
        @Override
        public void onCaptureFrame(byte[] frame, int width, int height) {
            if (AutoToucherWrapper.IsBlackFrame(frame, width, height, BLACK_LEVEL, BLACK_RATIO)) {
                mBlackFrameCounter.incrementAndGet();
            } else {
                mOtherFrameCounter.incrementAndGet();
            }
        }
    };
    /**
     * Receives screen frames; each one is classified by mCallback into the black or other counter.
     */
    public ScreenCaptureController mScreenCaptureController = new ScreenCaptureController(mCallback);
    /*video play status listener*/
    public YYVideoInterface.OnVideoPlaySmoothStatusListener mOnVideoPlaySmoothStatusListener = null;

    /**
     * Last smoothness state from OP_PLAY_SMOOTH_STATUS, returned by getVideoPlaySmoothStatus.
     */
    public boolean mVideoPlaySmoothStatus = false;

    /**
     * Lets removeWaterMark return -1 when there is nothing to remove.
     */
    public boolean mAddedWatermark = false;
    /**
     * Request from getFaceNum, served and cleared by the next rotated frame in onNonemptyFrame.
     */
    public boolean getFaceNumFlag = false;

    /**
     * Constructor
     */
    public YYVideo(Context context, AppType appType, boolean enableDumpFpsForDebug) {
        // The debug flag is stored before the frame processor and FPS printer are built, because
        // both read it; the app type goes straight into the shared native proxy.
        mEnableDumpFpsForDebug = enableDumpFpsForDebug;
        mYuv420pFrameProcessor = new Yuv420pFrameProcessor();

        mContext = context;
        VideoNative.getProxy().currentAppType = appType;

        if (mEnableDumpFpsForDebug) {

            mEncodeFps = FPSPrinterFactory.getFpsPrinterByTag("enc");
        }
    }


    /**
     * checks Build.VERSION.RELEASE to decide whether android.hardware.camera2 is used (versions above 5.1.0)
     **/
    private boolean detectCamera2Support() {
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
            result = (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
        }
        return result;
    }

    /**
     * Draws the texture into the currently bound framebuffer through mCustomRenderFilter; a GL
     * context must be current and the filter initialised.
     */
    private void drawWithTexture(int textureId) {
        int[] textureIds = new int[]{textureId};

        mCustomRenderFilter.useProgram();
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        mCustomRenderFilter.draw(textureIds, null, null, 0);
        mCustomRenderFilter.unUseProgram();
    }


    /**
     * Renderer for mShowView or the TextureView target, registered under uid 0.
     */
    private GLES20ImageRender genGLES20ImageRender(boolean effectEnabled) {
        return genGLES20ImageRender(0L, effectEnabled);
    }


    /**
     * Equal only when nowUids has exactly length elements and those match. Example: the initial
     * nine-slot mBlendUids compared with two uids is unequal even if all are zero, so the first
     * mix info replaces it with a two-element copy. uids must hold at least length entries.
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


    /**
     * Millisecond clock of the native layer, the clock frame timestamps use.
     */
    public static long getSdkTimeStamp() {
        return VideoNative.proxy.yyvideo_get_millisecond_timestamp();
    }

    /**
     * Both helpers return a new 16-byte array filled by native code.
     */
    public static byte[] getSecKeys() {
        byte[] result = new byte[16];
        VideoNative.proxy.yyvideo_getAesSecKey(result);
        return result;
    }

    public static byte[] getSecSalt() {
        byte[] result = new byte[16];
        VideoNative.proxy.yyvideo_getAesSalt(result);
        return result;
    }

    /**
     * Starts the effect renderer once per camera open. Its transfer pulls frames from
     * frameToBeRendered, which onNonemptyFrame fills under effectRenderLock, and pushes processed
     * frames into frameToBeProcessed for the beautify workers. The frame displaced by a push is
     * cached and becomes the next frameToBeRendered after a pull, so buffers are recycled. Always
     * returns true.
     */
    private boolean initEffectRender() {
        if (!mInitAROnCameraThread) {
            Logger2.d("YYVideo", "[initEffectRender] begin ");
            EffectRender.IFrameInfoTransfer frameInfoTransfer = new EffectRender.IFrameInfoTransfer() {
                FrameInfo mCachedRenderData = new FrameInfo();

                // Replaces the pending worker frame with the processed one and wakes one worker; a
                // pending frame nobody took is kept for reuse instead of being encoded.
                public void pushFrame(FrameInfo frameInfo) {
                    beautifyInputLock.lock();
                    try {
                        FrameInfo mCached = frameToBeProcessed;
                        frameToBeProcessed = frameInfo;
                        mCachedRenderData = mCached;
                        beautifyInput.signal();
                    } finally {
                        beautifyInputLock.unlock();
                    }
                }

                // Returns null while no new frame waits; otherwise hands out the waiting frame and
                // puts the cached one, or a new FrameInfo, in its place.
                public FrameInfo pullFrame() {
                    effectRenderLock.lock();
                    try {
                        if (!frameToBeRendered.isNew) {
                            return null;
                        }
                        FrameInfo frame = frameToBeRendered;
                        frameToBeRendered = mCachedRenderData;
                        if (frameToBeRendered == null) {
                            frameToBeRendered = new FrameInfo();
                        }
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
                // Reports OP_RENDER_ENV_INIT_FAILED (17000) when the effect renderer cannot set up
                // its environment.
                public void envInitFailed() {
                    OnVideoStatusListener listener = mVideoStatusListener;
                    if (listener != null) {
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
        // Creates the shared buffers only when missing, so setting a view again keeps the current
        // frame. Each is 1382400 bytes, 1280*720*3/2; in the back buffer the 460800 chroma bytes
        // from offset 921600 get 0x80. Each buffer is created under the lock its readers use.
        this.imageDataLock.lock();
        try {
            if (this.glRenderData == null) {
                this.glRenderData = new RenderData();
                this.glRenderData.imageYuvData = ByteBuffer.allocateDirect(1382400);
                YYVideoJniProxy.fillByteBuffer(this.glRenderData.imageYuvData, (byte) -128, 921600, 460800);
            }
        } finally {
            this.imageDataLock.unlock();
        }
        this.renderLock.lock();
        try {
            if (this.glRenderDataToShow == null) {
                this.glRenderDataToShow = new RenderData();
                this.glRenderDataToShow.imageYuvData = ByteBuffer.allocateDirect(1382400);
                // The front buffer starts flagged as already drawn.
                this.glRenderDataToShow.rendered = true;
            }
        } finally {
            this.renderLock.unlock();
        }
    }

    /**
     * Same pair of buffers per uid for the multi-view maps; an existing uid keeps its buffers.
     */
    private void initRenderMapData(Long uid) {
        this.imageDataLock.lock();
        try {
            if (!this.renderDataMap.containsKey(uid)) {
                RenderData data = new RenderData();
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
        // Rebuilds mInteractiveUserInfos and the native layout from glSurfaceViewMap, one seat per
        // view in map order with seat id equal to its index. Example: views of 720x1280 and
        // 1080x1920 over a 720x1280 base raise the base to 1080x1920; a smaller view never lowers
        // it. Sizes are cast to short. Every caller holds imageDataLock.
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
            seatIds[index] = index;
            GLSurfaceView surfaceView = entry.getValue().mGLSurfaceView;
            uids[index] = entry.getKey().longValue();
            info.uid = uids[index];
            lefts[index] = 0;
            info.left = 0;
            tops[index] = 0;
            info.top = 0;
            rights[index] = (short) surfaceView.getWidth();
            info.right = rights[index];
            bottoms[index] = (short) surfaceView.getHeight();
            info.bottom = bottoms[index];
            orientations[index] = 0;
            info.orientation = 0;
            info.renderMode = entry.getValue().mRenderMode;
            index++;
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
        // Every surface redraws with the new layout.
        requstAllSubRender();
    }

    /**
     * Clearing the flag first lets the next openCamera initialise the effect renderer again.
     */
    private void releaseEffectRender() {
        Logger2.d("YYVideo", "releaseEffectRender");
        mInitAROnCameraThread = false;
        mEffectRender.release(mShouldClearLutParams);
    }

    /**
     * Iterates under imageDataLock so setupRemoteView cannot change the map meanwhile; the lock is
     * reentrant for callers that already hold it.
     */
    private void requstAllSubRender() {
        try {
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
     * Debug dump of a raw buffer to a fixed directory, active only while dumpVideoFrame is set;
     * I/O errors are printed and swallowed.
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
     * Creates the native instance and its plumbing once; a second call only logs. The handler
     * thread and EventHandler exist before the Messenger is registered, so native events have a
     * receiver, and the decode callback is set before the instance is marked created. The SSRC id
     * is the low 8 bits of the time in seconds. Throws IllegalStateException without a context.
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
            SdkEnvironment.CONFIG.configListeners.add(this.mConfigChangeListenr);
            Logger2.d("YYVideo", "versionCode 5839 versionName 1.0.47 versionTag release-build DEBUG false Android Version "
                    + Build.VERSION.SDK_INT);
            Logger2.d("YYVideo", "YYVideo start, thread Id " + Thread.currentThread().getId());
            this.mHandlerThread = new HandlerThread("YYVideo Handler Thread");
            this.mHandlerThread.start();
            this.mHandler = new EventHandler(this.mHandlerThread.getLooper());
            this.mMessenger = new Messenger(this.mHandler);
            VideoNative.proxy.registerMessenger(this.mMessenger);
            int ssrcId = (int) (System.currentTimeMillis() / 1000);
            setSsrcId((byte) ssrcId);
            VideoNative.proxy.setDecodeCallback(this.mDecodeCallback);
            this.mSurfaceTexture = new SurfaceTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
            this.mIsSdkCreated = true;
        }
    }

    /**
     * Marks the shared back buffer empty: size 0, no atlas buffer and no tiles, so the next atlas
     * callback allocates a new buffer. rendered false lets this empty state be swapped in on the
     * next draw.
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

    /**
     * Can only turn camera2 off: the result is true only when the OS version check passes too. It
     * takes effect on the next camera open.
     */
    public boolean enableCamera2API(boolean enable) {
        this.isCamera2Supported = detectCamera2Support() && enable;
        return this.isCamera2Supported;
    }

    public void enableFrontCameraMirrorImage(boolean mirrorImage) {
        if (this.mFrontCameraMirrorImage != mirrorImage) {
            this.mFrontCameraMirrorImage = mirrorImage;
        }
    }

    /**
     * Ignored until bind has created the native instance, like the other mute and room calls
     * below.
     */
    @Override
    public void enableMic(long userId, boolean isEnable, int micNum, String micDevName) {
        Logger2.info("YYVideo", "enableMic:sid=" + userId + " enable=" + isEnable + " micNum=" + micNum);
        if (this.mIsSdkCreated) {
            VideoNative.proxy.yyvideo_enable_mic(userId, isEnable, micNum, micDevName);
        }
    }

    /**
     * Switches capture control: disabling always returns to the camera control, enabling selects
     * the no-op custom one. The camera is not opened or released here.
     */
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

    /**
     * The result depends on the SDK config flag and the maximum CPU frequency: at least 1000000 in
     * the units CPUFeatures reports, or a negative reading, passes. The core count is only logged.
     */
    private boolean isFaceBeautifyUsableInternal(int frameRate, int width) {
        int cpuCore = CPUFeatures.getCpuCoreCount();
        int cpuFreq = CPUFeatures.getMaxCpuFreq();
        boolean ret = SdkEnvironment.CONFIG.videoFaceBeautify && (cpuFreq >= 1000000 || cpuFreq < 0);
        Logger2.d("YYVideo", "cpu core = " + cpuCore + ", frequency = " + cpuFreq + ", use = " + ret);
        return ret;
    }

    /**
     * The effect renderer receives the caller's value as given, while the CPU path's flag also
     * requires mCanEnableFaceBeauty.
     */
    public void EnableFaceBeautify(boolean enable) {
        this.mEnableFaceBeauty = enable && this.mCanEnableFaceBeauty;
        this.mEffectRender.enableLutBeautify(enable);
        Logger2.d("facebeautify", "enable image touching: " + this.mEnableFaceBeauty);
    }

    /**
     * Aligns the type with the user-set orientation, then asks native for its size. Example: 720
     * << 16 | 1280 decodes to 720x1280 and becomes the preferred encode size; a zero part leaves
     * the preference unchanged. The type is passed to native in either case.
     */
    private void selectResolutionType(int resolutionType, boolean video) {
        int temp = getResoultionTypeWidthOrientation(this.mUserSetVideoCaptureOrientation, resolutionType);
        // Width is packed in the high 16 bits, height in the low 16 bits.
        int size = VideoNative.proxy.yyvideo_getConfigResolutionSize(temp);
        int width = size >> 16;
        int height = size & 65535;
        Logger2.d("YYVideo", "setConfigResolutionType " + temp + " width " + width + " height " + height);
        if (width > 0 && height > 0) {
            this.mPreferEncodeWidth = width;
            this.mPreferEncodeHeight = height;
        }
        VideoNative.proxy.yyvideo_setConfigResolutionType(temp, video);
    }

    /**
     * Frame rates are limited to 1..30 and any non-positive rate becomes -1: 0 gives -1, 60 gives
     * 30, 24 stays 24. mMaxCaptureFrameRate then limits the camera on its next open.
     */
    private void setConfigEncParam(int resolutionType, int frameRate, boolean video) {
        int res = getResoultionTypeWidthOrientation(this.mUserSetVideoCaptureOrientation, resolutionType);
        Logger2.d("YYVideo", "set maxVideoEncoderConfiguration:" + res + " ,maxFrameRate:" + frameRate);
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

    /**
     * Resets per-stream playback state between streams: queued first I-frame callbacks, pending
     * notifications, blend uids and PK mode. The crop call clears the crop, since all zeros fail
     * the validity check, and resets orientation flag and stream render mode to index 2, NONE.
     */
    public void clearPlayingFlag() {
        this.mVideoPlaying = false;
        synchronized (this.mFirstIFrameNotificationList) {
            this.mFirstIFrameNotificationList.clear();
        }
        this.mDrawPaused = false;
        this.mVideoMixInfo = 0;
        this.mVideoMixInfoNotify = false;
        this.mBlendUids = new long[9];
        this.mBlendUidInfoNotify = false;
        this.mIsStreamInPkMode = false;
        setCropInfoOrientation(0, 0, 0, 0, 0, 0, (byte) 0, (byte) 2, (byte) 2);
    }

    /**
     * Loads the image from app assets when the path starts with "/assets/" ("/assets/logo.png"
     * opens "logo.png"), otherwise from a file. The target size comes from the local uid's user
     * info, or the base size with no layout; a layout without that uid leaves it 0x0. A
     * non-positive title size uses the bitmap's size. Returns 0 on success, -1 on failure.
     */
    public int addWatermark(String filePath, int x, int y, int titleWidth, int titleHeight) {
        try {
            long userId = this.mVideoId.uid;
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = null;
            if (filePath.startsWith("/assets/")) {
                bitmap = BitmapFactory.decodeStream(this.mContext.getResources().getAssets().open(filePath.substring(8)), null, options);
            } else {
                bitmap = BitmapFactory.decodeFile(filePath, options);
            }
            if (bitmap != null) {
                ByteBuffer bb = ByteBuffer.allocate(bitmap.getByteCount());
                bitmap.copyPixelsToBuffer(bb);
                int i = 0;
                int j = 0;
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
                int xEnd = x + (titleWidth > 0 ? titleWidth : bitmap.getWidth());
                int yEnd = y + (titleHeight > 0 ? titleHeight : bitmap.getHeight());
                Logger2.e("YYVideo", "addWatermark viewWidth : " + j + " viewHeight " + i + " bitmap size: " + (titleWidth > 0 ? titleWidth : bitmap.getWidth()) + " x " + (titleHeight > 0 ? titleHeight : bitmap.getHeight()) + " uid :" + userId + " (" + x + "," + y + ")" + "," + "(" + xEnd + "," + yEnd + ")");
                VideoNative.proxy.yyvideo_addWaterMark(bb.array(), bitmap.getWidth(), bitmap.getHeight(), j, i, x, y, xEnd, yEnd, 0, userId);
                bitmap.recycle();
                this.mAddedWatermark = true;
                return 0;
            }
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void clearBackgroundDisplay() {
        Logger2.d("YYVideo", "clearBackgroundDisplay");
        this.mBGDataLock.lock();
        this.mBackgroundData = null;
        this.mBGDataLock.unlock();
    }

    public void clearBlackFrameStat() {
        this.mBlackFrameCounter.set(0);
        this.mOtherFrameCounter.set(0);
    }

    /**
     * Fraction of black frames since the last call, after which both counters reset. Example: 3
     * black and 7 other frames give 0.3; no frames give 0.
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

    /**
     * Needs torch support detected at camera open; without an open camera nothing happens, and
     * camera errors are only logged.
     */
    public void enableTorch(boolean enable) {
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
     * Returns the live array; setVideoMixInfo replaces it rather than editing it, so a caller's
     * reference keeps the values it had.
     */
    public long[] getBlendUids() {
        return this.mBlendUids;
    }

    public static class CameraPreviewFrame {
        public int height;
        public int width;
        public byte[] yuvData;
    }

    /**
     * Capture size in the camera's own orientation: swapped when the buffer is landscape.
     */
    @Override
    public int getCameraOpenWidth() {
        return portrait ? mCaptureWidth : mCaptureHeight;
    }

    @Override
    public int getCameraOpenHeight() {
        return portrait ? mCaptureHeight : mCaptureWidth;
    }

    @Override
    public int getVideoDuration() {
        // add the time elapsed since the last start
        if (mLastVideoStartTs > 0L) {
            // The elapsed time since mLastVideoStartTs is added to the stored duration in the
            // returned value while a start timestamp is set, without changing the stored value.
            return (int) (mLastVideoDuration + SystemClock.uptimeMillis() - mLastVideoStartTs);
        }
        return (int) mLastVideoDuration;
    }

    @Override
    public void muteAllRemoteVideoStreams(boolean muted) {
        Logger2.info("YYVideo", "muteAllRemoteVideoStreams:muted=" + muted);
        if (mIsSdkCreated) {
            VideoNative.proxy.yyvideo_mute_all_remote_video_streams(muted);
        }
    }

    @Override
    public void muteLocalVideoStream(boolean muted) {
        Logger2.info("YYVideo", "muteLocalVideoStream:muted=" + muted);
        if (mIsSdkCreated) {
            VideoNative.proxy.yyvideo_mute_local_video_stream(muted);
        }
    }

    @Override
    public void muteRemoteVideoStream(long uid, boolean muted) {
        Logger2.info("YYVideo", "muteRemoteVideoStream:uid=" + uid + " muted=" + muted);
        if (mIsSdkCreated) {
            VideoNative.proxy.yyvideo_mute_remote_video_stream(uid, muted);
        }
    }

    /**
     * Also mutes screen capture. Unmuting restarts the low quality monitor only while a camera is
     * open; camera open and release start and stop it as well.
     */
    public void muteVideo(boolean muted) {
        Logger2.debug("YYVideo", "muteVideo(" + muted);
        mIsVideoMuted = muted;
        mScreenCaptureController.muteVideo(muted);
        if (mIsVideoMuted) {
            VideoNative.proxy.yyvideo_stopLowQualityMonitor();
        } else {
            cameraLock.lock();
            try {
                if (mCamera != null) {
                    VideoNative.proxy.yyvideo_startLowQualityMonitor();
                }
            } finally {
                cameraLock.unlock();
            }
        }
    }

    @Override
    public void pauseCapture() {
        mCameraCtrl.pauseCapture();
    }

    @Override
    public void resumeCapture() {
        mCameraCtrl.resumeCapture();
    }

    /**
     * Answers at once from the effect renderer while it is working; otherwise sets a flag that
     * onNonemptyFrame serves on its next rotated frame. getFaceNumResultCB must be set first in
     * both cases.
     */
    public void getFaceNum() {
        if (!mEffectRender.isEffectRenderWorking()) {
            getFaceNumFlag = true;
        } else {
            getFaceNumResultCB.onProgress(mEffectRender.getFaceNumRender());
        }
    }

    /**
     * Native fills a two-slot array with width then height; each getter makes its own call.
     */
    @Override
    public int getEncodeWidth() {
        int[] width_height = new int[2];
        VideoNative.proxy.yyvideo_getEncodeSizes(width_height);
        return width_height[0];
    }

    @Override
    public int getEncodeHeight() {
        int[] width_height = new int[2];
        VideoNative.proxy.yyvideo_getEncodeSizes(width_height);
        return width_height[1];
    }

    @Override
    public int getRemoteWidth() {
        return mDecodeWidth;
    }

    @Override
    public int getRemoteHeight() {
        return mDecodeHeight;
    }

    @Override
    public int getKeyLoginPackageLengthRandom() {
        return VideoNative.proxy.yyvideo_getKeyLoginPackageLengthRandom();
    }

    @Override
    public int getKeyTcpAVSwitch() {
        return VideoNative.proxy.yyvideo_getKeyTcpAVSwitch();
    }

    public ILutEffect getLutEffect() {
        return new LutEffect();
    }

    /**
     * Picks the single-user resolution variant matching the orientation: a landscape orientation
     * turns the six portrait types into their landscape twins, any other orientation, including
     * null, does the reverse. Types outside those six pairs pass through unchanged.
     */
    public int getResoultionTypeWidthOrientation(AestronOrientation ao, int resolutionType) {
        int type = resolutionType;
        if (isLandScape(ao)) {
            if (resolutionType == VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_high.getValue()) {
                type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_high_landscape.getValue();
            } else if (resolutionType == VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_540p.getValue()) {
                type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_540p_landscape.getValue();
            } else if (resolutionType == VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_480p.getValue()) {
                type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_480p_landscape.getValue();
            } else if (resolutionType == VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_std.getValue()) {
                type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_std_landscape.getValue();
            } else if (resolutionType == VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_fluent.getValue()) {
                type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_fluent_landscape.getValue();
            } else if (resolutionType == VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_180p.getValue()) {
                type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_180p_landscape.getValue();
            }
        } else {
            if (resolutionType == VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_high_landscape.getValue()) {
                type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_high.getValue();
            } else if (resolutionType == VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_540p_landscape.getValue()) {
                type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_540p.getValue();
            } else if (resolutionType == VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_480p_landscape.getValue()) {
                type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_480p.getValue();
            } else if (resolutionType == VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_std_landscape.getValue()) {
                type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_std.getValue();
            } else if (resolutionType == VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_fluent_landscape.getValue()) {
                type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_fluent.getValue();
            } else if (resolutionType == VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_180p_landscape.getValue()) {
                type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_180p.getValue();
            }
        }

        return type;
    }

    /**
     * Only 90 and 270 count as landscape; null and the other values count as portrait.
     */
    public boolean isLandScape(AestronOrientation ao) {
        if (ao == AestronOrientation.ORIENTATION_90 || ao == AestronOrientation.ORIENTATION_270) {
            return true;
        } else {
            return false;
        }
    }

    public int getVsIp() {
        return VideoNative.proxy.yyvideo_getVsIp();
    }

    public void getRoomUserList(long sid, int batchSeq) {
        Logger2.info("YYVideo", "getRoomUserList:sid=" + sid + " batchSeq=" + batchSeq);
        if (mIsSdkCreated) {
            VideoNative.proxy.yyvideo_get_room_user_list(sid, batchSeq);
        }
    }

    /**
     * Dumps every other thread whose stack text mentions the SDK package or one of the two handler
     * thread names; the calling thread is skipped.
     */
    public String getStackTrace() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> stackTrace : Thread.getAllStackTraces()
                .entrySet()) {
            if (Thread.currentThread() == stackTrace.getKey()) {
                continue;
            }
            StringBuilder sbThread = new StringBuilder();
            sbThread.append(stackTrace.getKey()).append('\n');
            for (StackTraceElement traceElement : stackTrace.getValue()) {
                sbThread.append("  ").append(traceElement).append('\n');
            }
            if (sbThread.toString().contains("com.ralbevan.mobile")
                    || sbThread.toString().contains("YYVideo Handler Thread")
                    || sbThread.toString().contains("YYMedia Handler Thread")) {
                sb.append(sbThread);
            }
        }
        return sb.toString();
    }

    /**
     * Native writes up to 1024 bytes and returns a length; the last of those bytes is dropped when
     * building the string, so a length of 17 yields 16 characters. A non-positive length gives an
     * empty string.
     */
    public String getSecKey() {
        byte[] sec = new byte[1024];
        int nlen = VideoNative.proxy.yyvideo_getSecKey(sec);
        if (nlen <= 0) {
            return new String();
        } else {
            return new String(sec, 0, nlen - 1);
        }
    }

    /**
     * Returns -1 when no watermark was added through addWatermark, 0 after asking native to remove
     * it.
     */
    public int removeWaterMark() {
        if (mAddedWatermark) {
            Logger2.warn("YYVideo", "removeWaterMark uid: " + mVideoId.uid);
            VideoNative.proxy.yyvideo_removeWaterMark(mVideoId.uid);
            mAddedWatermark = false;
        } else {
            return -1;
        }
        return 0;
    }

    /**
     * Encodes one caller frame in custom capture mode. Checks run in order: -1 not in custom mode,
     * -2 missing data, -3 zero size, -4 length beyond capacity, -5 muted, -6 length not matching
     * the format. Example: 640x480 YUV420 must be 460800 bytes, RGBA 1228800. Returns 0 after the
     * frame is encoded and counted as black or not.
     */
    public int sendCustomVideoCaptureDrawData(ByteBuffer rawData, int rawDataLength, AestronVideoFrameParam param, double timestamp) {

        if (!isCustomCapture()) {
            Logger2.error("YYVideo", "sendCustomVideoCaptureDrawData: you not enable custom capture");
            return -1;
        }


        if (rawData == null || rawDataLength == 0 || param == null) {
            Logger2.error("YYVideo", "sendCustomVideoCaptureDrawData: rawData " + rawData + " rawDataLength " + rawDataLength + " param " + param);
            return -2;
        }

        if (param.mWidth == 0 || param.mHeight == 0) {
            Logger2.error("YYVideo", "sendCustomVideoCaptureDrawData: size error w " + param.mWidth + " h " + param.mHeight);
            return -3;
        }

        if (rawDataLength > rawData.capacity()) {
            return -4;
        }

        if (mIsVideoMuted) {
            Logger2.error("YYVideo", "sendCustomVideoCaptureDrawData: video is muted");
            return -5;
        }

        // format 0: YUV420, format 1: RGBA
        switch (param.mFormat.ordinal()) {
            // Format ordinals other than 0 and 1 pass without a length check.
            case 0:
                if (rawDataLength != param.mWidth * param.mHeight * 3 / 2) {
                    return -6;
                }
                break;
            case 1:
                if (rawDataLength != param.mWidth * param.mHeight * 4) {
                    return -6;
                }
                break;
        }

        long ts = YYVideoJniProxy.yyvideo_get_millisecond_timestamp();

        // set capture size each encode
        VideoNative.proxy.yyvideo_setSize(-1, -1, param.mWidth, param.mHeight);

        // RGBA frames become YUV420 with BT.601 in mCacheYuv, which is reallocated only when the
        // size changes; rawData then wraps that array.
        if (param.mFormat.ordinal() == 1) {
            if (mCacheYuv == null || mCacheYuv.length != param.mWidth * param.mHeight * 3 / 2) {
                mCacheYuv = new byte[param.mWidth * param.mHeight * 3 / 2];
            }
            AutoToucherWrapper.bigo_rgbaToYuv420(mCacheYuv, rawData, param.mWidth, param.mHeight, param.mWidth, 601);
            rawData = ByteBuffer.wrap(mCacheYuv);
            rawDataLength = mCacheYuv.length;
        }

        boolean orientationFilp = VideoNative.proxy.fixGameOrientation;

        // fixGameOrientation selects the source orientation flag for this frame.
        VideoNative.proxy.yyvideo_encode_via_bytebuffer(rawData, rawDataLength, param.mWidth, param.mHeight, ts, true, mIsVideoMuted, 0, 0, orientationFilp ? 1 : 0, 1, roiAndOrientationOutput, true);

        // The black check reads rawData.array(), which needs an array-backed ByteBuffer; converted
        // RGBA input always has one.
        if (AutoToucherWrapper.IsBlackFrame(rawData.array(), param.mWidth, param.mHeight, BLACK_LEVEL, BLACK_RATIO)) {
            mBlackFrameCounter.incrementAndGet();
        } else {
            mOtherFrameCounter.incrementAndGet();
        }

        return 0;
    }

    public int getVideoMixInfo() {
        return mVideoMixInfo;
    }

    public CropInfo getCropInfo() {
        return mCropInfo;
    }

    @Override
    public boolean getVideoPlaySmoothStatus() {
        return mVideoPlaySmoothStatus;
    }

    public static class Watermark {
        public VideoWatermarkRageType timeRangeType;
        public int width, height;
        public byte[] rgba;
        public int startX, startY;
        public boolean keepSame;
        public byte startAlpha, endAlpha;
        public int endX, endY;
    }

    /**
     * Flattens the watermarks into parallel arrays, one index per watermark, for the native
     * recorder; a null list sends empty arrays. The time range goes as its enum ordinal and
     * keepSame in the isEndInfoValids slot.
     */
    public void playRecorderStart(long uid, int startTime, List<Watermark> watermarks) {
        Logger2.debug("YYVideo", "playRecorderStart " + uid + " " + startTime);

        int count = watermarks != null ? watermarks.size() : 0;
        int[] widths = new int[count];
        int[] heights = new int[count];
        byte[][] rgbas = new byte[count][];
        byte[] startAlphas = new byte[count];
        int[] startXs = new int[count];
        int[] startYs = new int[count];
        boolean[] isEndInfoValids = new boolean[count];
        byte[] endAlphas = new byte[count];
        int[] endXs = new int[count];
        int[] endYs = new int[count];
        int[] times = new int[count];

        for (int i = 0; i < count; i++) {
            Watermark watermark = watermarks.get(i);
            times[i] = watermark.timeRangeType.ordinal();
            widths[i] = watermark.width;
            heights[i] = watermark.height;
            rgbas[i] = watermark.rgba;
            startAlphas[i] = watermark.startAlpha;
            startXs[i] = watermark.startX;
            startYs[i] = watermark.startY;
            isEndInfoValids[i] = watermark.keepSame;
            endAlphas[i] = watermark.endAlpha;
            endXs[i] = watermark.endX;
            endYs[i] = watermark.endY;
        }


        VideoNative.proxy.yyvideo_playRecorderStart(uid, startTime, times, widths, heights, rgbas, startAlphas, startXs, startYs, isEndInfoValids, endAlphas, endXs, endYs);
    }

    public void playRecorderCancelProcess() {
        Logger2.debug("YYVideo", "playRecorderCancelProcess");
        VideoNative.proxy.yyvideo_playRecorderCancelProcess();
    }

    public void playRecorderStartProcess() {
        Logger2.debug("YYVideo", "playRecorderStartProcess");
        VideoNative.proxy.yyvideo_playRecorderStartProcess();
    }

    public int retrieveRecordVideoSize() {
        return VideoNative.proxy.yyvideo_retrieveRecordVideoSize();
    }

    @Override
    public void joinPKChannel(long sid, long ssid, int timeOut, byte[] svcParam, List<IPInfo> ipInfoList, byte[] iosVideoId, int p2pPingLostNumber, int enableRateBoost) {
        // The show view's renderer switches to PK vertex layout before the base class joins the
        // channel; leavePKChannel does the reverse.
        if (mShowViewGles20Render != null) {
            mShowViewGles20Render.setPkMode(true);
            mShowViewGles20Render.updateVertexBuffer();
        }

        super.joinPKChannel(sid, ssid, timeOut, svcParam, ipInfoList, iosVideoId, p2pPingLostNumber, enableRateBoost);
    }

    @Override
    public void leavePKChannel(long sid) {
        if (mShowViewGles20Render != null) {
            mShowViewGles20Render.setPkMode(false);
            mShowViewGles20Render.updateVertexBuffer();
        }

        super.leavePKChannel(sid);
    }

    public int getDecoderConfig() {
        return VideoNative.proxy.getDecoderCfg();
    }

    public void onCaptureData(Image frame) {
        mScreenCaptureController.onCaptureData(frame);
    }

    public boolean isCapturePaused() {
        return mIsCapturePaused;
    }

    /**
     * Computes the cover-scaled preview size and margins, builds the camera-to-view mapping in
     * matrix, and stores its inverse in mMatrix, which must exist. Example: a 640x480 capture with
     * a landscape buffer is 480x640 on screen; a 1080x1920 view scales it to 1080x1440, then
     * 1440x1920, so the left margin is 180 and the top 0. matrix is changed in place.
     */
    public void initPointTransform(Matrix matrix, int viewWidth, int viewHeight) {
        int previewHeight = portrait ? mCaptureHeight : mCaptureWidth;
        int previewWidth = portrait ? mCaptureWidth : mCaptureHeight;
        int scaledWidth = previewWidth;
        int scaledHeight = previewHeight;
        if (viewWidth > scaledWidth) {
            scaledHeight = scaledHeight * viewWidth / scaledWidth;
            scaledWidth = viewWidth;
        }
        if (viewHeight > scaledHeight) {
            scaledWidth = scaledWidth * viewHeight / scaledHeight;
            scaledHeight = viewHeight;
        }

        mLeftMargin = (scaledWidth - viewWidth) / 2;
        mTopMargin = (scaledHeight - viewHeight) / 2;

        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
        mScaledPreviewWidth = scaledWidth;
        mScaledPreviewHeight = scaledHeight;

        // Scales the 2000-unit-wide camera range to preview pixels and moves its origin to the
        // preview centre.
        matrix.postScale(1f * scaledWidth / 2000, 1f * scaledHeight / 2000);// from [0,2000] to
        // [0,width]
        matrix.postTranslate(1f * mScaledPreviewWidth / 2, 1f * mScaledPreviewHeight / 2);

        matrix.invert(mMatrix);
    }

    /**
     * Lets callers route touches from their own listener; only mShowView is handled.
     */
    public boolean onTouch(View v, MotionEvent event) {
        return mOnTouchListener.onTouch(v, event);
    }

    public void runOnRenderThread(Runnable runnable) {
        mEffectRender.runOnRenderThread(runnable);
    }

    /**
     * Paints the shared back buffer black: luma 0 and chroma 128. Example: 640x480 gives 307200
     * luma bytes and 153600 chroma bytes. rendered false makes the next draw swap it in.
     */
    public void resetView() {
        imageDataLock.lock();
        try {
            if (glRenderData != null) {
                if (glRenderData.imageYuvData != null) {
                    final int pixelCount = glRenderData.width * glRenderData.height;
                    YYVideoJniProxy.fillByteBuffer(glRenderData.imageYuvData, (byte) 0, 0, pixelCount);
                    YYVideoJniProxy.fillByteBuffer(glRenderData.imageYuvData, (byte) 128, pixelCount, pixelCount / 2);
                }
                glRenderData.rendered = false;
            }
        } finally {
            imageDataLock.unlock();
        }

        if (mShowView != null) {
            mShowView.requestRender();
        }
    }

    public Pair<Orientation, OrientationFlag> getOrientation() {
        return new Pair<>(mOrientation, mOrientationFlag);
    }

    /**
     * Copies only the luma plane of the host's current frame, width*height bytes. frame.yuvData is
     * reallocated when the area changes and reused otherwise. A non-host, a missing buffer or any
     * exception give width and height 0.
     */
    public void getCameraPreviewFrame(CameraPreviewFrame frame) {
        imageDataLock.lock();
        try {
            if (mIsHost && glRenderData != null) {
                final int width = glRenderData.width;
                final int height = glRenderData.height;
                if (frame.yuvData == null || (frame.width * frame.height != width * height)) {
                    frame.yuvData = new byte[width * height];
                }
                frame.width = width;
                frame.height = height;
                ((Buffer) glRenderData.imageYuvData).position(0);
                glRenderData.imageYuvData.get(frame.yuvData, 0, width * height);
            } else {
                frame.width = 0;
                frame.height = 0;
            }
        } catch (Exception e) {
            Logger2.error("YYVideo", "getCameraPreviewFrame");
            frame.width = 0;
            frame.height = 0;
        } finally {
            imageDataLock.unlock();
        }
    }

    public void removeCustomImageToBlend(long uid) {
        VideoNative.proxy.yyvideo_removeCustomImageToBlend(uid);
    }
    public boolean isInP2pMode() {
        return mIsInP2pMode;
    }

    /**
     * Unloads the current material before loading the new one.
     */
    public void loadStickerMaterial(String materialDir) {
        unloadMaterial();
        mEffectRender.loadStickerMaterial(materialDir);
        Logger2.debug("loadStickerMaterial", "materialDir:" + materialDir);
    }

    public boolean isFaceBeautifyEnabled() {
        return mEnableFaceBeauty;
    }

    public boolean isFaceBeautifyUsable() {
        return mCanEnableFaceBeauty;
    }

    /**
     * Encodes one GL texture in custom capture mode; it needs a current GL context, since the
     * texture is drawn into an offscreen framebuffer and read back. The RGBA result becomes YUV420
     * in cameraBufData, is rotated by the given angle, optionally mirrored and encoded. Returns
     * silently when not in custom mode, when muted, for a zero size or when GL setup fails.
     */
    public void sendCustomVideoCaptureTextureData(int textureID, final int width, final int height, int rotation, boolean mirror, double referenceTimeMillisecond) {
        Logger2.d("YYVideo", "sendCustomVideoCaptureTextureData  textureID = [" + textureID + "] width = [" + width + "] height = [" + height + "] referenceTimeMillisecond = [" + referenceTimeMillisecond + "] ");
        if (!isCustomCapture()) {
            Logger2.w("YYVideo", "sendCustomVideoCaptureTextureData is not on custom capture mode textureID = [" + textureID + "] width = [" + width + "] height = [" + height + "] referenceTimeMillisecond = [" + referenceTimeMillisecond + "] ");
            return;
        }
        if (mIsVideoMuted) {
            Logger2.w("YYVideo", "sendCustomVideoCaptureTextureData: video is muted");
            return;
        }
        if (width == 0 || height == 0) {
            Logger2.w("YYVideo", "sendCustomVideoCaptureTextureData: size error w " + width + " h " + height);
            return;
        }
        synchronized (mCustomVideoCaptureLock) {
            if (mCustomRenderFilter == null) {
                mCustomRenderFilter = new RgbaRenderFilter(true);
                mCustomRenderFilter.init();
            }
            if (!mCustomRenderFilter.isInitialized()) {
                Logger2.e("YYVideo", "sendCustomVideoCaptureTextureData failed to initialize RgbaRenderFilter");
                return;
            }
            // update camera capture frame size if changed
            if (width != mCameraRawWidth || height != mCameraRawHeight || mCustomFramebuffer == null) {
                // A size change, or a missing framebuffer, rebuilds the framebuffer and resizes
                // the RGBA read-back buffer to width*height*4 bytes.
                if (mCustomFramebuffer != null) {
                    Logger2.w("YYVideo", "sendCustomVideoCaptureTextureData: mCustomFramebuffer first");
                    mCustomFramebuffer.release();
                }
                Logger2.d("YYVideo", "sendCustomVideoCaptureTextureData: width and height changed");
                mCustomFramebuffer = new FrameBuffer();
                mCustomFramebuffer.init(width, height);
                if (!mCustomFramebuffer.isInitialized()) {
                    mCustomFramebuffer = null;
                }

                if (mCustomFramebuffer == null) {
                    Logger2.e("YYVideo", "sendCustomVideoCaptureTextureData init frameBuffer failed");
                    return;
                }
                mCameraRawWidth = width;
                mCameraRawHeight = height;
                mCustomRgbaData = new byte[width * height * 4];
            }
            mCaptureWidth = width;
            mCaptureHeight = height;
            // getCameraBufData returns cameraBufData, grown to width*height*3/2 when needed since
            // the raw size now matches the texture, so the conversion below writes straight into
            // it.
            byte[] yuv420pDataWillBeProcessed = mYuv420pFrameProcessor.getCameraBufData();

            GLES20.glViewport(0, 0, width, height);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            // 离屏渲染的结果被渲染到对应的fbo上，因此该纹理中存储的是我们期望的
            mCustomFramebuffer.bind();
            // 清除 GL 错误标志
            GLES20.glGetError();
            drawWithTexture(textureID);
            // glGetError drains the GL error flag around each step; the values are not inspected.
            GLES20.glGetError();
            mCustomFramebuffer.readPixels(mCustomRgbaData);
            GLES20.glGetError();
            mCustomFramebuffer.unbind();
            GLES20.glGetError();

            AutoToucherWrapper.bigo_rgbaToYuv420(yuv420pDataWillBeProcessed, ByteBuffer.wrap(mCustomRgbaData), width, height, width, 601);

            mCaptureWidth = width;
            mCaptureHeight = height;
            // 侧转或者翻转
            boolean flip = false;
            boolean rotate = false;
            boolean is270 = false;
            // 0 and unknown angles keep the layout, 180 turns the image upside down, 90 and 270
            // rotate it and swap width and height. Example: a 1280x720 texture at 90 is encoded as
            // 720x1280.
            switch (rotation) {
                case 0:
                    rotate = true;
                    break;
                case 90:
                    rotate = false;
                    break;
                case 180:
                    rotate = true;
                    flip = true;
                    break;
                case 270:
                    is270 = true;
                    rotate = false;
                    break;
                default:
                    Logger2.e("YYVideo", "sendCustomVideoCaptureTextureData: rotation only support 0,90,180,270");
                    rotate = true;
                    break;
            }
            if (rotate) {
                if (flip) {
                    // 翻转
                    VideoTransform.upsideDownYv12(cameraBufData, width, height);
                }
            } else {
                if (mCustomTransformedData == null || mCustomTransformedData.length != (width * height * 3 / 2)) {
                    mCustomTransformedData = new byte[width * height * 3 / 2];
                }

                // 绕轴90或270度
                if (is270) {
                    // 270度
                    AutoToucherWrapper.bigo_rotate270(mCustomTransformedData, cameraBufData, width, height);
                } else {
                    // 90度
                    AutoToucherWrapper.bigo_rotate90(mCustomTransformedData, cameraBufData, width, height);
                }

                // Swapping makes the rotated frame current without a copy, and the old buffer is
                // reused next time.
                byte[] temp = mCustomTransformedData;
                mCustomTransformedData = cameraBufData;
                cameraBufData = temp;
                mCaptureWidth = height;
                mCaptureHeight = width;
            }
            // Native gets the final size before every frame, since rotation can swap it between
            // calls.
            VideoNative.proxy.yyvideo_setSize(-1, -1, mCaptureWidth, mCaptureHeight);
            if (mirror) {
                VideoTransform.convertMirroredImageYv12(cameraBufData, mCaptureWidth, mCaptureHeight);
            }
        }

        // The frame is encoded outside mCustomVideoCaptureLock with CENTER_CROP as render mode.
        VideoNative.proxy.yyvideo_encode(
                cameraBufData,
                mCaptureWidth,
                mCaptureHeight,
                YYVideoJniProxy.yyvideo_get_millisecond_timestamp(),
                mirror,
                mIsVideoMuted,
                0,
                0,
                VideoNative.proxy.fixGameOrientation ? OrientationFlag.SOURCE_ORIENTATION.ordinal() : OrientationFlag.STREAM_ORIENTATION.ordinal(),
                RenderMode.CENTER_CROP.ordinal(),
                roiAndOrientationOutput,
                mirror
        );

        if (AutoToucherWrapper.IsBlackFrame(cameraBufData, mCaptureWidth, mCaptureHeight, BLACK_LEVEL, BLACK_RATIO)) {
            mBlackFrameCounter.incrementAndGet();
        } else {
            mOtherFrameCounter.incrementAndGet();
        }

    }

    /**
     * Copies the remaining bytes of bb, which moves its position to its limit.
     */
    public void sendMediaSideInfo(ByteBuffer bb) {
        int len = bb.remaining();
        byte[] b = new byte[len];
        bb.get(b, 0, len);
        VideoNative.proxy.yyvideo_sendMediaSideInfo(b);
    }

    public void setAppId(int appId) {
        VideoNative.proxy.yyvideo_setAppId(appId);
    }

    public void setAppType(AppType appType, AppSubType subAppType) {
        VideoNative.proxy.currentAppType = appType;
        VideoNative.proxy.currentAppSubType = subAppType;
        VideoNative.proxy.yyvideo_setAppType(appType.ordinal(), subAppType.ordinal());
    }

    public void setAppSubType(AppSubType appSubType) {
        VideoNative.proxy.currentAppSubType = appSubType;
    }

    /**
     * Stores a background image rounded down to even size. Example: 101x51 becomes 100x50, copied
     * row by row with a 404-byte source stride and 400-byte rows. In the even case all of rgba is
     * copied, so it must not exceed width*height*4 bytes. The buffer is reused when large enough,
     * and updated is set for the renderer to see.
     */
    public void setBackgroundDisplay(byte[] rgba, int width, int height) {
        Logger2.d("YYVideo", "setBackgroundDisplay");
        int evenWidth = width / 2 * 2;
        int evenHeight = height / 2 * 2;
        if (rgba == null || width <= 0 || height <= 0 || evenWidth <= 0 || evenHeight <= 0) {
            return;
        }
        int bufSize = evenWidth * evenHeight * 4;
        mBGDataLock.lock();
        try {
            if (mBackgroundData == null || mBackgroundData.rgbaBuf == null || mBackgroundData.rgbaBuf.length < bufSize) {
                mBackgroundData = new BackgroundData();
                mBackgroundData.rgbaBuf = new byte[bufSize];
            }
            if (evenWidth == width && evenHeight == height) {
                System.arraycopy(rgba, 0, mBackgroundData.rgbaBuf, 0, rgba.length);
            } else {
                // 按行拷贝，去掉奇数的最后一列/行
                int dstOffset = 0;
                int srcOffset = 0;
                for (int row = 0; row < evenHeight; row++) {
                    int rowBytes = evenWidth * 4;
                    System.arraycopy(rgba, srcOffset, mBackgroundData.rgbaBuf, dstOffset, rowBytes);
                    srcOffset += width * 4;
                    dstOffset += rowBytes;
                }
            }
            mBackgroundData.width = evenWidth;
            mBackgroundData.height = evenHeight;
            mBackgroundData.updated = true;
        } finally {
            mBGDataLock.unlock();
        }
        if (mShowView != null) {
            mShowView.requestRender();
        }
    }

    /**
     * Maps any level into [-100, 0]: 30 and -30 both give -30, and 250 gives -100. Zero turns CPU
     * smoothing off.
     */
    public void setBeautifyStrength(final int level) {
        int confine = level > 0 ? -level : level;
        mSmoothStrength = confine < -100 ? -100 : confine > 0 ? 0 : confine;
        Logger2.d("YYVideo", "setBeautifyStrength.  smooth = " + mSmoothStrength);
    }

    public void setCameraIndex(int cameraIndex) {
        mCameraIndex = cameraIndex;
    }

    /**
     * Native receives the capture size in portrait terms; the two -1 arguments are passed as they
     * are.
     */
    public void setCaptureSize() {
        boolean compare = portrait;
        int capW = compare ? mCaptureWidth : mCaptureHeight;
        int capH = compare ? mCaptureHeight : mCaptureWidth;
        VideoNative.proxy.yyvideo_setSize(-1,
                -1,
                capW,
                capH);
    }

    public void setConfigResolutionType(int mode) {
        setConfigResolutionType(mode, false);
    }

    @Override
    public void setEncodeResolution(int width, int height) {
        Logger2.d("YYVideo", "setEncodeResolution:" + width + "x" + height);
        mPreferEncodeWidth = width;
        mPreferEncodeHeight = height;
    }

    /**
     * Applies crop, orientation and render mode from the stream. A valid crop replaces mCropInfo
     * and fires OP_VIDEO_CROP_INFO_CHANGED, an invalid one clears it. OP_VIDEO_ORIENTATION_CHANGED
     * fires when the orientation changes or the flag changes to something other than NONE.
     * OP_VIDEO_RENDER_MODE_CHANGED fires for a new mode other than NONE. Renderer geometry
     * refreshes after a crop or mode change.
     */
    public void setCropInfoOrientation(int widthBase, int heightBase, int cropLeft, int cropTop, int cropRight, int cropBottom, byte orientation, byte orientationFlag, byte streamRenderMode) {
        boolean updateNeeded = false;
        // update crop info to android sdk
        if (widthBase > 0 && heightBase > 0 &&
                cropLeft >= 0 && cropLeft < widthBase &&
                cropTop >= 0 && cropTop < heightBase &&
                cropRight > cropLeft && cropRight < widthBase &&
                cropBottom > cropTop && cropBottom < heightBase) {
            // A new CropInfo is built on change instead of editing the old one, so a reference
            // from getCropInfo keeps its values.
            if (mCropInfo == null || widthBase != mCropInfo.widthBase
                    || heightBase != mCropInfo.heightBase
                    || cropLeft != mCropInfo.cropLeft
                    || cropTop != mCropInfo.cropTop
                    || cropRight != mCropInfo.cropRight
                    || cropBottom != mCropInfo.cropBottom) {
                mCropInfo = new CropInfo();
                mCropInfo.widthBase = widthBase;
                mCropInfo.heightBase = heightBase;
                mCropInfo.cropLeft = cropLeft;
                mCropInfo.cropTop = cropTop;
                mCropInfo.cropRight = cropRight;
                mCropInfo.cropBottom = cropBottom;
                updateNeeded = true;
            }
        } else if (mCropInfo != null) {
            mCropInfo = null;
            updateNeeded = true;
        }
        if (updateNeeded) {
            Logger2.d("YYVideo", "crop info " + mCropInfo);
            if (mVideoStatusListener != null) {
                mVideoStatusListener.onVideoStatusChange(5024);
            }
        }
        boolean cropInfoChanged = updateNeeded;

        // update orientation info to android sdk
        updateNeeded = false;
        // Out-of-range bytes are ignored and the current flag stays.
        if (mOrientationFlag.ordinal() != orientationFlag &&
                orientationFlag >= 0 && orientationFlag < OrientationFlag.values().length) {
            Logger2.d("YYVideo", "orientation flag " + orientationFlag);
            mOrientationFlag = OrientationFlag.values()[orientationFlag];
            if (orientationFlag != OrientationFlag.NONE.ordinal()) {
                updateNeeded = true;
            }
        }
        if (mOrientation.ordinal() != orientation &&
                orientation >= 0 && orientation < Orientation.values().length) {
            Logger2.d("YYVideo", "orientation " + orientation);
            mOrientation = Orientation.values()[orientation];
            updateNeeded = true;
        }
        if (updateNeeded) {
            if (mVideoStatusListener != null) {
                mVideoStatusListener.onVideoStatusChange(5025, orientation, orientationFlag);
            }
        }

        // update stream renderModel info to android sdk
        updateNeeded = cropInfoChanged;
        // The byte is used as an index into values(); because ordinal equals val for every
        // RenderMode, the NONE check against val matches the stored constant.
        if (mStreamRenderMode.ordinal() != streamRenderMode &&
                streamRenderMode >= 0 && streamRenderMode < RenderMode.values().length) {
            mStreamRenderMode = RenderMode.values()[streamRenderMode];
            Logger2.d("YYVideo", "render mode " + streamRenderMode);
            if (streamRenderMode != RenderMode.NONE.val) {
                if (mVideoStatusListener != null) {
                    mVideoStatusListener.onVideoStatusChange(5031, streamRenderMode);
                }
            }
            updateNeeded = true;
        }
        if (updateNeeded) {
            if (mShowViewGles20Render != null) {
                mShowViewGles20Render.updateDisplay();
                mShowViewGles20Render.updateVertexBuffer();
            }
        }
    }

    /**
     * Converts BGRA to YUV420 with BT.601 after rounding the size down to even; the original width
     * stays the row stride, so a 101-pixel-wide image is read as 101-pixel rows of which 100 are
     * used.
     */
    public void setCustomImageToBlend(byte[] bgraBuf, int width, int height, long timestamp) {
        int evenWidth = width / 2 * 2;
        int evenHeight = height / 2 * 2;
        byte[] imageData = new byte[evenWidth * evenHeight * 3 / 2];
        AutoToucherWrapper.bigo_rgbaToYuv420(imageData, ByteBuffer.wrap(bgraBuf), evenWidth, evenHeight, width, 601);
        VideoNative.proxy.yyvideo_setCustomImageToBlend(imageData, evenWidth, evenHeight, 0, timestamp);
    }

    @Override
    public void setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        Logger2.i("YYVideo", "setDefaultMuteAllRemoteVideoStreams:" + "muted=" + mute);
        if (mIsSdkCreated) {
            VideoNative.proxy.yyvideo_set_default_mute_all_remote_video_streams(mute);
        }
    }

    /**
     * A change makes the show view's renderer recompute display and vertices.
     */
    public void setDisplayOrientation(Orientation displayOrientation) {
        if (mDisplayOrientation != displayOrientation) {
            mDisplayOrientation = displayOrientation;
            if (mShowViewGles20Render != null) {
                mShowViewGles20Render.updateDisplay();
                mShowViewGles20Render.updateVertexBuffer();
            }
        }
    }

    public void setDrawPaused(boolean paused) {
        mDrawPaused = paused;
    }

    public void setFaceNumCallback(FaceNumCallback cb) {
        this.getFaceNumResultCB = cb;
    }

    public void setFaceliftLevel(final int left, final int right) {
        this.mEffectRender.setFaceliftLevel(left, right);
    }

    public void setFilterProgress(String filterId, int progress) {
        Logger2.d("setFilterProgress", "lutImgPath:" + filterId + " ,progress:" + progress);
        mEffectRender.updateLutParam(EffectRender.lutProcessType.FILTER, filterId, progress);
    }

    /**
     * 修复游戏旋转
     */
    public void setFixGameOrientation(boolean fix) {
        VideoNative.proxy.fixGameOrientation = fix;
    }

    /**
     * Both renderers switch to drawing the local preview for a host and remote video otherwise.
     */
    public void setIsHost(boolean host) {
        mIsHost = host;
        Logger2.e("YYVideo", "[setIsHost] mIsHost " + Thread.currentThread().getName());
        Logger2.e("YYVideo", "[setIsHost] mShowViewGles20Render " + mShowViewGles20Render + " mIsHost " + mIsHost);
        if (mShowViewGles20Render != null) {
            mShowViewGles20Render.setDrawPreview(host);
        }
        Logger2.e("YYVideo", "[setIsHost] mRender " + mRender + " mIsHost " + mIsHost);
        if (mRender != null) {
            mRender.setDrawPreview(mIsHost);
        }
    }

    /**
     * Replaces the interactive layout. Under mUserInfoLock the user list and base size are swapped
     * in; then the map's keys, uids, rectangles and orientations go to native as parallel arrays
     * in the map's iteration order, right and bottom in the width and height slots. Views redraw
     * only while video is playing.
     */
    public void setInteractiveUids(Map<Integer, InteractiveUserInfo> interactiveUserInfoMap, short width, short height, long timestamp)   {


        int mapSize = interactiveUserInfoMap.size();
        int[] uint32_uids = new int[mapSize];
        long[] uint64_uids = new long[mapSize];
        short[] uint16_xs = new short[mapSize];
        short[] uint16_ys = new short[mapSize];
        short[] uint16_widths = new short[mapSize];
        short[] uint16_heights = new short[mapSize];
        short[] uint16_roleList = new short[mapSize];

        int i = 0;
        mUserInfoLock.lock();
        try {
            mInteractiveUserInfos.clear();
            for (Iterator<Integer> iterator = interactiveUserInfoMap.keySet().iterator(); iterator.hasNext(); ) {
                Integer next = iterator.next();
                uint32_uids[i] = next;
                InteractiveUserInfo userInfo = interactiveUserInfoMap.get(next);
                uint64_uids[i] = userInfo.uid;
                uint16_xs[i] = userInfo.left;
                uint16_ys[i] = userInfo.top;
                uint16_widths[i] = userInfo.right;
                uint16_heights[i] = userInfo.bottom;
                uint16_roleList[i] = userInfo.orientation;
                mInteractiveUserInfos.add(userInfo);
                i++;
            }
            this.mWidthBase = width;
            this.mHeightBase = height;
        } finally {
            mUserInfoLock.unlock();
        }
        VideoNative.proxy.yyvideo_setInteractiveUids(uint32_uids, uint64_uids, uint16_xs, uint16_ys, uint16_widths, uint16_heights, uint16_roleList, width, height, timestamp);

        if (mVideoPlaying) {
            if (mShowView != null) {
                mShowView.requestRender();
            }
            if (mRender != null) {
                mRender.requestRender();
            }
        }
    }

    public void setLogLevel(int level) {
        Logger2.reloadLevel();
    }

    /**
     * After the base class starts, resets per-session state: P2P mode, playback, notifications,
     * blend uids, crop, orientation, render mode, PK state and the duration clock.
     */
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

        mBlendUids = new long[9];
        mBlendUidInfoNotify = false;

        setCropInfoOrientation(0, 0, 0, 0, 0, 0,
                (byte)Orientation.PORTRAIT.ordinal(), (byte)OrientationFlag.NONE.ordinal(), (byte)RenderMode.NONE.val);
        mDisplayOrientation = Orientation.PORTRAIT;

        running = true;
        mLastVideoDuration = 0;
        mLastVideoStartTs = 0;
        mIsStreamInPkMode = false;
        Logger2.debug("YYVideo", "VideoSdk start service");
    }

    /**
     * A new 1280*720*3/2-byte buffer is created when none exists or the new area exceeds the
     * current capture area, and the chroma region at the 1280x720 offset is filled with 128. The
     * capture size is stored afterwards, so the comparison uses the previous size.
     */
    public void setScreenCaptureFormat(int width, int height, int fps,
                                       Orientation orientation, CropInfo crop) {
        mScreenCaptureController.setCaptureFormat(width, height, fps, orientation, crop);
        if (null == glRenderData ||
        width*height > mCaptureWidth*mCaptureHeight) {
            glRenderData = new RenderData();
            glRenderData.imageYuvData = java.nio.ByteBuffer.allocateDirect(1280*720*3/2);
        }
        YYVideoJniProxy.fillByteBuffer(glRenderData.imageYuvData,
                (byte)128, 1280 * 720, 1280 * 720 / 2);
        mCaptureWidth = width;
        mCaptureHeight = height;
    }

    /**
     * Attaches the single-stream GLSurfaceView, or detaches it for null. The view draws only on
     * requestRender. A view that already has a renderer throws IllegalStateException in
     * setRenderer, which is logged, and mShowView keeps its previous value.
     */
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

    /**
     * A change makes the show view's renderer recompute its display; the mode itself is read from
     * this field before every draw.
     */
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

    /**
     * Stores the orientation and its resolution type under lightLock, updates the preferred encode
     * size from native, pauses drawing and posts OP_CAMERA_ORIENTATION_SET, whose handler reopens
     * an open camera and unpauses drawing. Repeating the current orientation does nothing. Needs
     * the handler created by bind.
     */
    public void setVideoCaptureOrientation(int video_type,
                                           AestronOrientation orientation) {
        synchronized (lightLock) {
            if (mUserSetVideoCaptureOrientation == orientation) {
                return;
            }
            mUserSetVideoCaptureOrientation = orientation;
            mUserSetVideoCaptureOrientationType = getResoultionTypeWidthOrientation(orientation, video_type);
            int resolution = VideoNative.proxy.yyvideo_getConfigResolutionSize(mUserSetVideoCaptureOrientationType);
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

            setDrawPaused(true);
            mHandler.sendEmptyMessage(12000);
        }
    }

    public void setVideoMaxEncodeParams(int width, int height) {
        setConfigEncParam(width, height, true);
    }

    // 停止视频采集并释放相机
    public void stopVideo() {
        // Teardown order: screen capture stops, the config listener goes, native releases and the
        // decode callback is cleared before the camera is released. mShouldClearLutParams is true
        // only around that release, which reaches releaseEffectRender. Buffers are dropped under
        // their own locks and the duration clock closes if it was running.
        Logger2.debug("YYVideo", "VideoSdk stop service");
        mScreenCaptureController.stopCapture();
        SdkEnvironment.CONFIG.configListeners.remove(mConfigChangeListenr);
        VideoNative.proxy.unInitHardwareCodec();
        VideoNative.proxy.yyvideo_releaseVideoSdkIns();

        VideoNative.proxy.setDecodeCallback(null);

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
    }

    // 停止视频采集并释放相机
    public void stopVideoForResident() {
        Logger2.debug("YYVideo", "VideoSdk stop service 2");

        // Restoring the camera control first makes the release below go through the real camera
        // path even if custom capture was active.
        mCameraCtrl = mDefaultCaptureCtrl;

        mScreenCaptureController.stopCapture();

        // Unlike stopVideo, the config listener and decode callback stay registered and native is
        // released through yyvideo_releaseAll; it also resets mute, minimum capture width and
        // exposure state.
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
        mIsVideoMuted = false;
        mMinCaptureWidth = 0;
        evFinal = 0;
        evFrameCnt = 0;
        mUseAutoExposure = false;
    }

    /**
     * Raises pending notifications for notifyDrawEventListener when the mix value or the blended
     * uids change; the blended uids become a copy of the first count entries.
     */
    public void setVideoMixInfo(int _mVideoMixInfo, int count, long[] uids) {
        if (mVideoMixInfo != _mVideoMixInfo) {
            Logger2.debug("YYVideo", "VideoMixInfo " + _mVideoMixInfo);
            mVideoMixInfo = _mVideoMixInfo;
            mVideoMixInfoNotify = true;
        }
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

    @Override
    public void setOnVideoPlaySmoothStatusListener(OnVideoPlaySmoothStatusListener listener) {
       mOnVideoPlaySmoothStatusListener = listener;
    }

    public static interface OnSurfaceChangedListener {
        public void onSurfaceChanged(long uid, int width, int height);
    }

    /**
     * Registers the local surface. If the same GLSurfaceView is already registered under the
     * previous local uid, its canvas, buffers and renderer move to the new uid without a new
     * renderer; otherwise the view goes through setupRemoteView under the new uid.
     */
    public void setupLocalView(long uid, GLSurfaceView surfaceView, int renderMode) {
        if (surfaceView != null && mLocalUid >= 0) {
            imageDataLock.lock();
            try {
                MultiViewRenderCanvas canvas = glSurfaceViewMap.get(mLocalUid);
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
        mLocalUid = uid;
        setUid(uid);
        setupRemoteView(mLocalUid, surfaceView, renderMode);
    }

    /**
     * A null view removes the uid from all four maps and rebuilds the layout. The same view with a
     * changed mode only updates the mode. Anything else creates per-uid buffers and a new renderer
     * that rebuilds the layout when its surface changes. The maps are filled only after
     * setRenderer succeeds; a view that already had a renderer throws IllegalStateException, which
     * is logged.
     */
    public void setupRemoteView(long uid, GLSurfaceView surfaceView, int renderMode) {
        imageDataLock.lock();
        try {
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
        // Copies the frame under imageDataLock and encodes outside it. A single stream comes from
        // imageYuvData; an atlas is composited with the background by AtlasImageBlender. The copy
        // must be even-sized I420, 640x360 needing 345600 bytes. It is reordered to NV21 in place
        // for YuvImage and written as JPEG. Returns false before playback or on any failure.
        byte[] imageData = null;
        int snapshotWidth = 0, snapshotHeight = 0;

        imageDataLock.lock();
        try {
            if (!mVideoPlaying) {
                return false;
            }

            if (glRenderData == null) {
                return false;
            }

            if (glRenderData.imageYuvData != null) {
                snapshotWidth = glRenderData.width;
                snapshotHeight = glRenderData.height;
                imageData = new byte[snapshotWidth * snapshotHeight * 3 / 2];
                glRenderData.imageYuvData.position(0);
                glRenderData.imageYuvData.get(imageData, 0, snapshotWidth * snapshotHeight * 3 / 2);
            } else {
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

    /**
     * Ignored before bind, like the other room calls.
     */
    public void setRoomPrioUserList(long gid, long[] users){
        Logger2.info("YYVideo", "setRoomPrioUserList:" + "sid=" + gid);
        if (mIsSdkCreated)
            VideoNative.proxy.yyvideo_set_room_prio_user_list(gid, users);
    }
    /**
     * Screen frames are treated as upright portrait, and the auto toucher is closed before capture
     * starts.
     */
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

    /**
     * Undoes bind. stopVideo runs first because releasing the camera posts work to the handler
     * thread, which must still be running; then the messenger is unregistered, the thread quits
     * and the SurfaceTexture is released.
     */
    public void unbind() {
        Logger2.debug("YYVideo", "YYVideo release");
        if (!mIsSdkCreated) {
            Logger2.info("YYVideo", "has no sdk to release...");
            return;
        }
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

    public enum VideoWatermarkRageType {
        RANGE_ALL_TIME,
        RANGE_FADE_OUT,
        RANGE_SHOW_SUBTITLE
    }

    /**
     * Stops through stopVideoForResident, replaces every view and render map with an empty one,
     * resets orientation, crop and render mode, destroys the texture capture GL objects under
     * their lock, removes a watermark and clears the user orientation. The handler thread,
     * messenger and mIsSdkCreated are left as they are.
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

        synchronized (lightLock) {
            mUserSetVideoCaptureOrientation = null;
            mUserSetVideoCaptureOrientationType = -1;
        }
    }

    public void unloadMaterial() {
        mEffectRender.unloadMaterial();
    }

    /**
     * Acts only while the local view still sits under uid 0: that canvas moves to the given uid
     * through setupLocalView with its render mode kept.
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
     * Builds a renderer sharing the three data locks and the three listeners above, with live
     * getters for host and front camera state. The render mode getter returns the mode from the
     * uid's interactive user info, or CENTER_CROP when the uid is not in the layout.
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
     * Attaches the TextureView target, or detaches it for null. A TextureViewRender stored as the
     * view's tag is reused and given a new renderer when it is not the current one; a current
     * render belonging to another view is dropped, and a new one is built when none fits.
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
        mRender.setDrawPreview(mIsHost);
    }

    /**
     * Callback for the periodic auto focus; it only logs the result.
     */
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

        /**
         * Each face overwrites mMeteringArea, so the last face in the array wins; an empty array
         * leaves it unchanged.
         */
        @Override
        public void onFaceDetection(Camera.Face[] faces, Camera camera) {
            if (camera == null) {
                return;
            }
            for (int i = 0; i < faces.length; i++) {

                Rect face_rect = new Rect(faces[i].rect.left, faces[i].rect.top, faces[i].rect.right,
                    faces[i].rect.bottom);
                mMeteringArea = face_rect;
            }
        }
    }

    /**
     * Worker that takes frames from frameToBeProcessed, applies CPU smoothing when requested and
     * encodes them in the order taken: a frame taken while the other worker is busy gets the next
     * sequence number and waits its turn at the output lock. For a host it also copies the encoded
     * input into glRenderData for the preview. It ends when the slot carries endSignal.
     */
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
                    // Waits for a producer; a spurious wakeup loops back to the check.
                    while (!frameToBeProcessed.isNew) {
                        beautifyInput.await();
                    }
                    if (frameToBeProcessed.endSignal) {
                        break;
                    }

                    // The worker takes the frame's buffer and leaves its previous one in the slot,
                    // so the producer reuses it in the next updateFrameInfo.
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
                    // mirrorSwitched is true when this worker's previous frame had the other
                    // mirror setting; the renderer then rebuilds its vertices.
                    mirrorSwitched = (needMirrorImage != frameToBeProcessed.needMirror);
                    needMirrorImage = frameToBeProcessed.needMirror;
                    needSmoothTouched = frameToBeProcessed.needSmoothTouched;

                    // Assigned under the input lock, so sequence numbers follow the order in which
                    // frames were taken.
                    currentSeq = beautifyNextSeqProcess;
                    beautifyNextSeqProcess++;
                } catch (Exception e) {
                    // An interrupted wait skips to the next loop; the finally block still releases
                    // the lock.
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
                    // Smoothing runs outside both locks, so the two workers can overlap here; each
                    // passes its own id.
                    AutoToucherWrapper.bigo_touchimageWithStrength(myData, w, h, id, mSmoothStrength);
                }

                // frames are encoded in sequence order; a failed attempt is retried
                while (true) {
                    beautifyOutputLock.lock();
                    try {
                        // Example: workers hold sequences 4 and 5; if 5 finishes first it waits
                        // below until 4 has encoded and the counter reaches 5. A sequence already
                        // below the counter leaves without encoding.
                        if (currentSeq < beautifyNextSeqOutput) {
                            break;
                        }

                        while (currentSeq > beautifyNextSeqOutput) {
                            beautifyOutput.await();
                        }

                        // The duration clock starts with the first unmuted encoded frame;
                        // getAndSet makes that happen once per start.
                        if (!mIsVideoMuted && !mVideoStarted.getAndSet(true)) {
                            mLastVideoStartTs = SystemClock.uptimeMillis();
                        }
                        // Front camera frames that were not mirrored are flagged for mirroring;
                        // the return value becomes the host's mix info below.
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

                            // The preview copy is the frame just encoded; 720x1280 copies 1382400
                            // bytes. The preview is flagged full range and not BT.709.
                            final int yuvLen = wOutput * hOutput * 3 / 2;
                            imageDataLock.lock();
                            try {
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

                        // Advancing the counter and signalling lets the worker holding the next
                        // sequence proceed.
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
                    // After an exception the counter has not moved, so the same frame is encoded
                    // again.
                    if (isException) {

                    } else {
                        break;
                    }
                }
            }
            Logger2.debug("BEAUTIFY", "Thread " + id + " end");
        }
    }

    //create a class for camera operations
    @SuppressLint("NewApi")
    public class CameraCtrl implements ICameraCtrl {
        /**
         * Opens and configures the camera under cameraLock, then starts preview and processing.
         * Orientation comes first, since it may reselect the resolution type, then error callback,
         * zoom, preview size, surface, format, focus, torch, antibanding and frame rate before
         * applyConfigs. Early failures return false after OP_CAMERA_OPEN_ERROR; a preview failure
         * also releases the camera and throws InvalidCameraIndexException.
         */
        @Override
        public boolean openCamera(int cameraId, int localWidth, int localHeight)
                throws InvalidCameraIndexException {

            // Reset so onNonemptyFrame repeats the permission check for this open.
            mFramesChecked = 0;
            mCameraGranted = false;

            cameraLock.lock();
            try {

                openCamera(cameraId);

                if (mCamera == null) {
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener
                                .onVideoStatusChange(5007);
                    }
                    return false;
                }

                // Sensor size is needed only for camera2 tap-area mapping.
                if (isCamera2Supported) {
                    mSensorWidth = mCamera.getSensorWidth();
                    mSensorHeight = mCamera.getSensorHeight();
                }


                if (!doWithOrientation()) {
                    return false;
                }

                boolean hasFocusFeature;
                try {
                    // An asynchronous camera error drops the camera under the lock and reports
                    // OP_CAMERA_OPEN_ERROR.
                    mCamera.setErrorCallback(new ICamera.ErrorCallback() {
                        @Override
                        public void onError() {
                            cameraLock.lock();
                            try {
                                if (mCamera != null) {
                                    mCamera.release();
                                    mCamera = null;
                                }
                                if (mVideoStatusListener != null) {
                                    mVideoStatusListener
                                            .onVideoStatusChange(5007);
                                }
                            } finally {
                                cameraLock.unlock();
                            }
                        }
                    });

                    initZoom();
                    doWithPreviewSize(localWidth, localHeight);
                    mCamera.setSurfaceTexture(mSurfaceTexture);

                    Logger2.d("YYVideo", "build fingerprint:" + Build.FINGERPRINT);

                    doWithPreviewFormat();
                    hasFocusFeature = doWithFocusAndMetering();
                    mCameraSupportTorch = doWithTorch();
                    doWithAntibanding();
                    doWithPreviewFrameRate();

                    // The camera receives cameraLock and the frame processor, so frame delivery
                    // synchronises with release.
                    mCamera.setLock(cameraLock);
                    mCamera.setFrameProcessor(mYuv420pFrameProcessor);
                    mCamera.applyConfigs();

                    // camera 参数全部设置完后再拿一次这个值
                    Logger2.d("YYVideo", "openCamera: mCameraRawWidth " + mCameraRawWidth + " mCameraRawHeight "
                            + mCameraRawHeight + "\n mCameraRawRegionWidth " + mCameraRawRegionWidth
                            + " mCameraRawRegionHeight " + mCameraRawRegionHeight + "\n mCaptureWidth "
                            + mCaptureWidth + " mCaptureHeight " + mCaptureHeight + "\n mEncodeWidth "
                            + mEncodeWidth + " mEncodeHeight " + mEncodeHeight
                            + "\n mPreferEncodeWidth " + mPreferEncodeWidth
                            + " mPreferEncodeHeight " + mPreferEncodeHeight);

                    if (mVideoStatusListener != null) {
                        mVideoStatusListener
                                .onVideoStatusChange(5006);
                    }

                    Logger2.d("YYVideo", "set camera parameters successfully");
                } catch (RuntimeException exception) {
                    Logger2.error("YYVideo", "invalid camera parameters to set", exception);
                    if(mCamera != null) {
                        mCamera.release();
                        mCamera = null;
                    }

                    if (mVideoStatusListener != null) {
                        mVideoStatusListener
                                .onVideoStatusChange(5007);
                    }
                    return false;
                }

                // Renderers rebuild vertex data for the new orientation and mirroring before the
                // first frame arrives.
                try {
                    if (mShowViewGles20Render != null) {
                        mShowViewGles20Render.updateVertexBuffer();
                    }
                    if (mRender != null) {
                        mRender.updateVertexBuffer();
                    }

                    if (mUseAutoExposure) {
                        if (!mCamera.isFaceDetectionSupported()) {
                            mUseAutoExposure = false;
                        }
                    }

                    mCamera.startPreview();

                    // Cameras that need auto focus started by hand get the periodic AutoFocusTask
                    // when auto mode was configured.
                    if (hasFocusFeature && mCamera.isManuallyStartAutoFocusNeeded()) {
                        mAutoFocusTask.start();
                    }

                    beautifyInputLock.lock();
                    try {
                        // The slot is cleared before new workers start; the previous release left
                        // endSignal and isNew set in it.
                        frameToBeProcessed.clear();
                    } finally {
                        beautifyInputLock.unlock();
                    }

                    // Two new workers per open; doSafeReleaseCamera signals, joins and clears
                    // both.
                    for (int i = 0; i < 2; i++) {
                        // 开多个线程，默认是 2 个
                        // default 2 threads to do beautify
                        beautifyThreads[i] = new BeautifyThread();
                        beautifyThreads[i].id = i;
                        beautifyThreads[i].start();
                        beautifyThreads[i].setName("Beautify " + i);
                    }

                    if (initEffectRender()) {
                        Logger2.d("YYVideo", "EffectRender inited.");
                    }

                    Logger2.d("YYVideo", "start camera preview successfully");
                } catch (Exception e) {
                    Logger2.error("YYVideo", "camera start preview failed", e);

                    if(mCamera != null) {
                        mCamera.release();
                        mCamera = null;
                    }
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener
                                .onVideoStatusChange(5007);
                    }
                    throw new InvalidCameraIndexException();
                }

                // The index is stored only after success, so openCamera() retries the same camera
                // next time.
                mCameraIndex = cameraId;
                if (!mIsVideoMuted) {
                    VideoNative.proxy.yyvideo_startLowQualityMonitor();
                }

                return true;
            } finally {
                cameraLock.unlock();
            }
        }

        /**
         * Cameras are opened on the handler thread. From another thread the open is posted and
         * awaited for up to 4 seconds; on timeout a release is posted behind it, so a camera that
         * opens late is released afterwards. An interrupt or a failed post leaves mCamera null.
         */
        private void openCamera(int cameraId) {
            if (Looper.myLooper() == mHandlerThread.getLooper()) {
                try {
                    mCamera = isCamera2Supported ? CameraImpl2.openCamera(
                            mContext, cameraId) : CameraImpl
                            .openCamera(cameraId);
                } catch (Exception e) {
                    Logger2.error("YYVideo", "error when open camera " + cameraId, e);
                    mCamera = null;
                }
            } else {
                // open the camera on the handler thread and wait up to 4 seconds for it
                mCameraOpenLatch = new CountDownLatch(1);
                if (mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mCamera = isCamera2Supported ? CameraImpl2
                                    .openCamera(mContext, cameraId) : CameraImpl
                                    .openCamera(cameraId);
                        } catch (Exception e) {
                            Logger2.error("YYVideo", "error when open camera " + cameraId, e);
                            mCamera = null;
                        } finally {
                            mCameraOpenLatch.countDown();
                        }
                    }
                })) {
                    try {
                        if (!mCameraOpenLatch.await(4, TimeUnit.SECONDS))
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mCameraCtrl.safeReleaseCamera();
                                }
                            });
                    } catch (InterruptedException e) {
                        mCamera = null;
                        Logger2.error("YYVideo", "error when openning camera", e);
                    }
                } else {
                    mCamera = null;
                }

            }
        }

        /**
         * Chooses the raw preview size in portrait terms. Order: exactly 480x640 when encode and
         * minimum sizes fit it; exactly 720x1280 when that is the encode size; then the smallest
         * size with sides divisible by 4, at least the encode size and wider than
         * mMinCaptureWidth. Without a match it takes the largest size within 720x1280 and sets
         * mMinCaptureWidth to Integer.MAX_VALUE. The array is changed in place.
         */
        public class MyOptimalViewSizeSelector implements
                ICamera.OptimalViewSizeSelector {
            public MyOptimalViewSizeSelector() {
            }

            @Override
            public ICamera.ViewSize selectOptimalViewSize(ICamera.ViewSize[] viewSizes) {
                // Landscape cameras list landscape sizes; flipping them here lets all comparisons
                // below use portrait width and height.
                if(!portrait){
                    //build width/height as portrait
                    for(ICamera.ViewSize size : viewSizes){
                        int width = size.width;
                        size.width = size.height;
                        size.height = width;
                    }
                }

                //order viewSizes as ascending: width ascending, if same, then height ascending
                Arrays.sort(viewSizes, new Comparator<ICamera.ViewSize>() {
                    public int compare(ICamera.ViewSize viewSize1, ICamera.ViewSize viewSize2) {
                        if (viewSize1.width != viewSize2.width)
                            return viewSize1.width - viewSize2.width;
                        return viewSize1.height - viewSize2.height;

                    }
                });

                int preferBestWidth = 480;
                int preferBestHeight = 640;
                // One device model prefers 720x1280 instead.
                if (Build.MODEL.contains("ONEPLUS A3000")) {
                    preferBestHeight = 1280;
                    preferBestWidth = 720;
                }

                int preferWidth = preferBestWidth;
                int preferHeight = preferBestHeight;
                int selectedIndex = -1;

                // exact match of the preferred size
                if (mMinCaptureWidth <= preferWidth && mPreferEncodeWidth <= preferWidth
                        && mPreferEncodeHeight <= preferHeight) {
                    for (int i = 0; i < viewSizes.length; i++) {
                        if (viewSizes[i].width == preferWidth
                                && viewSizes[i].height == preferHeight) {
                            selectedIndex = i;
                            break;
                        }
                    }
                }

                // exact match of 720x1280 when that is the preferred encode size
                if (selectedIndex == -1 && mMinCaptureWidth <= 720 && mPreferEncodeWidth == 720
                        && mPreferEncodeHeight == 1280) {
                    for (int i = 0; i < viewSizes.length; i++) {
                        if (viewSizes[i].width == 720
                                && viewSizes[i].height == 1280) {
                            selectedIndex = i;
                            break;
                        }
                    }
                }

                if (selectedIndex == -1) {
                    for (selectedIndex = 0; selectedIndex < viewSizes.length; selectedIndex++) {
                        if (viewSizes[selectedIndex].width % 4 == 0
                                && viewSizes[selectedIndex].height % 4 == 0) {
                            if (viewSizes[selectedIndex].width > mMinCaptureWidth
                                    && viewSizes[selectedIndex].width >= mPreferEncodeWidth
                                    && viewSizes[selectedIndex].height >= mPreferEncodeHeight) {
                                break;
                            }
                        } else {
                            Logger2.d("YYVideo", "ignore " + viewSizes[selectedIndex].width
                                    + "x" + viewSizes[selectedIndex].height);
                        }
                    }
                }

                ICamera.ViewSize resultViewSize;

                // selectedIndex equals the length only when the third search ran past the end; the
                // first two searches either found a match or left -1, which starts the third.
                if (selectedIndex != viewSizes.length) // 可以找到符合条件的
                {
                    resultViewSize = viewSizes[selectedIndex];
                } else {
                    // Searches down from the largest size for one within 720x1280; index 0 is
                    // taken when none is.
                    for (selectedIndex = viewSizes.length - 1; selectedIndex > 0; --selectedIndex) {
                        if ((viewSizes[selectedIndex].width <= 720)
                                && (viewSizes[selectedIndex].height <= 1280))
                            break;
                    }
                    resultViewSize = viewSizes[selectedIndex];
                    mMinCaptureWidth = Integer.MAX_VALUE;

                }


                // Raw size is what the camera delivers; when the result size below differs,
                // onNonemptyFrame scales the raw region into it.
                mCameraRawWidth = resultViewSize.width;
                mCameraRawHeight = resultViewSize.height;


                // for large encode sizes, align the result to 16 and crop the raw frame to its aspect ratio
                if (mPreferEncodeHeight > 640 || mPreferEncodeWidth > 360) {
                    // Example: preferred 540x960 with raw 720x1280 gives a 544x960 result after
                    // rounding to 16. Since 1280*544 = 696320 exceeds 720*960 = 691200 the raw
                    // frame is relatively taller, so the region keeps width 720 and takes height
                    // 720*960/544 = 1270, already even.
                    if (mCameraRawWidth != mPreferEncodeWidth || mCameraRawHeight != mPreferEncodeHeight) {
                        resultViewSize.width = (mPreferEncodeWidth + 16 - 1) & (~(16 - 1));
                        resultViewSize.height = (mPreferEncodeHeight + 16 - 1) & (~(16 - 1));
                        if (mCameraRawHeight * resultViewSize.width > mCameraRawWidth
                                * resultViewSize.height) {
                            mCameraRawRegionWidth = mCameraRawWidth;
                            mCameraRawRegionHeight = mCameraRawRegionWidth * resultViewSize.height
                                    / resultViewSize.width;
                            mCameraRawRegionHeight = (mCameraRawRegionHeight / 2) * 2;

                        } else {
                            mCameraRawRegionHeight = mCameraRawHeight;
                            mCameraRawRegionWidth = mCameraRawRegionHeight * resultViewSize.width
                                    / resultViewSize.height;
                            mCameraRawRegionWidth = (mCameraRawRegionWidth / 2) * 2;
                        }
                    }
                }

                // The encode picture keeps the preferred aspect inside the result: for 544x960
                // with preferred 540x960 the width-based height of 967 exceeds 960, so it becomes
                // 540x960.
                mEncodePictWidth = resultViewSize.width;
                mEncodePictHeight = mEncodePictWidth * mPreferEncodeHeight
                        / mPreferEncodeWidth;
                if (mEncodePictHeight > resultViewSize.height) {
                    mEncodePictHeight = resultViewSize.height;
                    mEncodePictWidth = mEncodePictHeight * mPreferEncodeWidth
                            / mPreferEncodeHeight;
                }


                // Landscape cameras get their sizes back in their own orientation before they are
                // applied.
                if (!portrait) {
                    int t = resultViewSize.width;
                    resultViewSize.width = resultViewSize.height;
                    resultViewSize.height = t;

                    t = mCameraRawWidth;
                    mCameraRawWidth = mCameraRawHeight;
                    mCameraRawHeight = t;

                    t = mCameraRawRegionWidth;
                    mCameraRawRegionWidth = mCameraRawRegionHeight;
                    mCameraRawRegionHeight = t;
                }
                Logger2.d("YYVideo", "preview size:" + resultViewSize.width
                        + "x" + resultViewSize.height);

                return resultViewSize;
            }
        }

    // periodically triggers auto focus while enabled
    public class AutoFocusTask implements Runnable {
      /**
       * Milliseconds between periodic auto focus runs.
       */
      public static final int AUTO_FOCUS_INTERV = 10 * 1000;
      public boolean mEnabled = false;
      public DummyFocusCallback mDummyCallback = new DummyFocusCallback();

            private AutoFocusTask() {
            }

            /**
             * Runs on the handler thread: triggers auto focus and reposts itself while enabled;
             * stop removes the pending post.
             */
            @Override
            public void run() {
                if (!mEnabled)
                    return;
                autoFocus(mDummyCallback);
                postNext();
            }

      private void postNext() {
        if (mHandler != null) {
          mHandler.postDelayed(this, AUTO_FOCUS_INTERV);
        }
      }

      public void start() {
        mEnabled = true;
        postNext();
      }

      public void stop() {
        mEnabled = false;
        if (mHandler != null) {
          mHandler.removeCallbacks(this);
        }
      }
    }

        private void doWithPreviewFrameRate() {

        } // class AutoFocusTask

    /**
     * One task per CameraCtrl; openCamera starts it and doSafeReleaseCamera stops it.
     */
    public AutoFocusTask mAutoFocusTask = new AutoFocusTask();

    private CameraCtrl() {}

    /**
     * Releases camera and pipeline on the handler thread. Under cameraLock the low quality monitor
     * and auto focus stop, the empty frame processor replaces the real one before stopPreview so
     * frames still in flight are ignored, and the camera is released, also after a failure. Then
     * both workers get endSignal through the input slot and are joined, and the effect renderer is
     * released.
     */
    private void doSafeReleaseCamera() {
      cameraLock.lock();
      try {
        VideoNative.proxy.yyvideo_stopLowQualityMonitor();
        mAutoFocusTask.stop();
        if (mCamera != null) {
          if (mUseAutoExposure) {
            mCamera.stopFaceDetection();
          }
          mCamera.setFrameProcessor(mYuv420pEmptyFrameProcessor);
          mCamera.stopPreview();
          mCamera.release();
          mCamera = null;
        }
      } catch (Exception e) {
        Logger2.error("YYVideo", "release camera throws exception", e);

        if (mCamera != null) {
          mCamera.release();
          mCamera = null;
        }
      }

      finally {
        // Reset even after a failure; mMatrix null makes calculateTapArea rebuild the tap mapping
        // for the next camera.
        mFrontCamera = false;
        mMatrix = null;
        cameraLock.unlock();
      }
      if (beautifyThreads[0] != null) {
        int theThreadCounter = 0;
        beautifyInputLock.lock();
        try {
          frameToBeProcessed.endSignal = true;
          frameToBeProcessed.isNew = true;
          beautifyInput.signalAll();
        } finally {
          beautifyInputLock.unlock();
        }
        Logger2.debug("BEAUTIFY", "end signal put");
        // Joins exactly two workers, the number openCamera starts.
        while (theThreadCounter < 2) {
          try {
            beautifyThreads[theThreadCounter].join();
          } catch (Exception e) {
            e.printStackTrace();
          }
          beautifyThreads[theThreadCounter] = null;
          theThreadCounter++;
        }
        Logger2.debug("YYVideo", "all threads stopped");

      }
      releaseEffectRender();
    }

    /**
     * Auto focus mode is chosen when the config asks for it or continuous video focus is missing,
     * and only if auto focus exists; otherwise continuous video focus is set. Returns true only
     * when auto mode was configured, which makes openCamera start the periodic auto focus task
     * when needed.
     */
    private boolean doWithFocusAndMetering() {
      boolean focusModeAutoConfiged = false;

      if (mCamera.isFocusSupported()) {
        mCameraSupportsAutoFocus = mCamera.isAutoFocusSupported();
        mCameraSupportsVideoContinuousFocus = mCamera.isVideoContinuousFocusSupported();

        if (SdkEnvironment.CONFIG.autoFocusMode || !mCameraSupportsVideoContinuousFocus) {
          // fall back to auto focus mode when it is supported
          if (mCameraSupportsAutoFocus) {
            mCamera.configFocusModeAuto();
            focusModeAutoConfiged = true;
          }

        } else {
          focusModeAutoConfiged = false;
          mCamera.configFocusModeVideoContinuous();
        }
      } else {
        mCameraSupportsAutoFocus = mCameraSupportsVideoContinuousFocus = false;
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        mCameraSupportsFocusArea = mCamera.isFocusAreaSupported();
        mCameraSupportsMeteringArea = mCamera.isMeteringAreaSupported();
      } else {
        mCameraSupportsFocusArea = false;
      }

      return focusModeAutoConfiged;
    }

    private void doWithAntibanding() {
      // auto antibanding is only configured when enabled in the SDK config
      if (SdkEnvironment.CONFIG.enableAntibanding && mCamera.isAntibandingsSupported()) {
        if (mCamera.isAntibandingAutoSupported()) {
          mCamera.configAntibandingAuto();
        }
      }
    }

        /**
         * Works out how the camera buffer is turned relative to the upright image. Back camera:
         * sensor 90 with display rotation 0 gives 90, a landscape buffer. Front camera: sensor 270
         * with rotation 90 gives (270 + 90) % 360 = 0, portrait. A user orientation replaces the
         * display rotation with its ordinal times 90, and a configured value overrides both.
         * Unknown camera orientation fails with OP_CAMERA_OPEN_ERROR.
         */
        private boolean doWithOrientation() {
            mFrontCamera = mCamera.isFacingFront();
            Logger2.d("YYVideo", "mFrontCamera:\t" + mFrontCamera);
            int rotateAngle = 0;
            try {
                rotateAngle = ((WindowManager) mContext
                        .getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getRotation();
            } catch (Exception e) {
                Logger2.warn("YYVideo", "failed to get default display rotation", e);
            }
            // Surface rotation constants become degrees; an unknown constant counts as 0.
            switch (rotateAngle) {
            case Surface.ROTATION_0:
                rotateAngle = 0;
                break;
            case Surface.ROTATION_90:
                rotateAngle = 90;
                break;
            case Surface.ROTATION_180:
                rotateAngle = 180;
                break;
            case Surface.ROTATION_270:
                rotateAngle = 270;
                break;
            default:
                rotateAngle = 0;
            }
            int cameraOrientation = mCamera.getOrientation();
            if (-1 == cameraOrientation) {
                Logger2.e("YYVideo", "failed to get camera orientation");
                if (mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                }
                if (mVideoStatusListener != null) {
                    mVideoStatusListener.onVideoStatusChange(5007);
                }
                return false;
            }

            Logger2.d("YYVideo", "preview camera Orientation " + cameraOrientation);
            int curOrientation;
            if (mFrontCamera) {
                curOrientation = (cameraOrientation + rotateAngle) % 360;
            } else {
                curOrientation = (cameraOrientation - rotateAngle + 360) % 360;
            }

            AestronOrientation tmpUserSetVideoCaptureOrientation;
            int tmpUserSetVideoCaptureOrientationType;
            synchronized (lightLock) {
                tmpUserSetVideoCaptureOrientation = mUserSetVideoCaptureOrientation;
                tmpUserSetVideoCaptureOrientationType = mUserSetVideoCaptureOrientationType;
            }
            if (tmpUserSetVideoCaptureOrientation != null) {
                if (mFrontCamera) {
                    curOrientation = (cameraOrientation + tmpUserSetVideoCaptureOrientation
                                    .ordinal() * 90) % 360;
                } else {
                    curOrientation = (cameraOrientation - tmpUserSetVideoCaptureOrientation
                                    .ordinal() * 90 + 360) % 360;
                }
                // A user orientation also reselects the resolution type, which updates the
                // preferred encode size before doWithPreviewSize runs.
                if (tmpUserSetVideoCaptureOrientationType > 0) {
                    setConfigResolutionType(tmpUserSetVideoCaptureOrientationType);
                }
            }

            // A configured rotation overrides the computed one: 0-3 for the front camera, 4-7 for the back camera.
            if (mFrontCamera) {
                byte rotation = SdkEnvironment.CONFIG.cameraOrientation;
                if (rotation >= 0 && rotation <= 3)
                    curOrientation = rotation * 90;
            } else {
                byte rotation = SdkEnvironment.CONFIG.cameraOrientation;
                if (rotation >= 4 && rotation <= 7)
                    curOrientation = ( rotation - 4 ) * 90;
            }

            // Only multiples of 90 change the flags; any other value keeps the previous ones.
            switch (curOrientation) {
            case 0:
                portrait = true;
                upsideDown = false;
                break;
            case 90:
                portrait = false;
                upsideDown = false;
                break;
            case 180:
                portrait = true;
                upsideDown = true;
                break;
            case 270:
                portrait = false;
                upsideDown = true;
                break;
            }

            // The front camera's tap mapping uses the opposite rotation, and the matrix below also
            // mirrors x.
            if (mFrontCamera) {
                curOrientation = (360 - curOrientation) % 360;
            }

            transformMatrix = new Matrix();
            transformMatrix.setRotate(curOrientation);
            transformMatrix.postScale(mFrontCamera ? -1 : 1, 1);

            return true;
        }

        /**
         * NV21 for the legacy API and YUV_420_888 for camera2.
         */
        private void doWithPreviewFormat() {
            if (!isCamera2Supported) {
                mCamera.configPreviewFormat(ImageFormat.NV21);
                Logger2.d("YYVideo", "preview format: nv21");
            } else {
                mCamera.configPreviewFormat(ImageFormat.YUV_420_888);
                Logger2.d("YYVideo", "preview format: YUV_420_888");
            }
        }

        /**
         * Chooses the preview size through MyOptimalViewSizeSelector and applies it. On a capture
         * size change the renderers update their display, and above 1280x720 the shared buffers
         * are replaced, since initRenderData sizes them for 1280x720; 1920x1080 needs 3110400
         * bytes. A null selection throws, which openCamera treats as a configuration failure.
         */
        private void doWithPreviewSize(int inWidth, int inHeight) {
            ICamera.ViewSize actuallySize = mCamera
                    .getOptimalPreviewSize(new MyOptimalViewSizeSelector());

            if (null != actuallySize) {

                Logger2.d("YYVideo", "actuallySize,w:\t" + actuallySize.width + "\th:\t"
                        + actuallySize.height);
                Logger2.d("YYVideo", "preferSize,w:\t" + inWidth + "\th:\t" + inHeight);
                if (mCaptureWidth != actuallySize.width || mCaptureHeight !=actuallySize.height) {
                    imageDataLock.lock();
                    try{
                        mCaptureWidth = actuallySize.width;
                        mCaptureHeight = actuallySize.height;
                        if (mCaptureWidth * mCaptureHeight > 1280 * 720) {
                            glRenderData = new RenderData();
                            glRenderData.imageYuvData = ByteBuffer
                                    .allocateDirect(mCaptureHeight*mCaptureWidth*3/2);
                            // chroma planes start out neutral
                            YYVideoJniProxy.fillByteBuffer(
                                    glRenderData.imageYuvData, (byte) 0x80,
                                    mCaptureHeight*mCaptureWidth,
                                    (mCaptureHeight* mCaptureWidth/2));

                            if (glRenderDataToShow != null) {
                                glRenderDataToShow.imageYuvData = ByteBuffer
                                        .allocateDirect(mCaptureHeight*mCaptureWidth*3/2);
                            }
                        }
                        if(mShowViewGles20Render != null){
                            mShowViewGles20Render.updateDisplay();
                        }
                        if(mRender != null){
                            mRender.updateDisplay();
                        }
                    }finally{
                        imageDataLock.unlock();
                    }
                }

                setCaptureSize();
                mCanEnableFaceBeauty = isFaceBeautifyUsableInternal(mCaptureWidth, mCaptureHeight);

                mCamera.configPreviewSize(mCameraRawWidth, mCameraRawHeight, mMaxCaptureFrameRate);
                Log.e("sdkfps", String.format("camera %d %d", mCaptureWidth, mCaptureHeight));
            } else {
                throw new RuntimeException("getOptimalPreviewSize failed");
            }
        }

        /**
         * Torch needs both flash and torch mode support.
         */
        private boolean doWithTorch() {
            if (mCamera.isFlashSupported()) {
                if (mCamera.isFlashModeTorchSupported()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Starts an auto focus run by registering cb; without an open camera nothing happens.
         */
        public void autoFocus(final Camera.AutoFocusCallback cb) {
            cameraLock.lock();
            try {
                if (mCamera != null) {
                    ICamera.AutoFocusCallback autoFocusCallback = new ICamera.AutoFocusCallback<>();
                    autoFocusCallback.setAutoFocusCallback(cb);
                    mCamera.setAutoFocusCallback(autoFocusCallback);
                }
            } finally {
                cameraLock.unlock();
            }
        }

        /**
         * Up to 8 zoom steps map one to one; more are spread over scale 1 to 8, so maxZoom 99
         * gives ratio 98 / 7 = 14. The extra 0.5 lets a pinch reach the top step: scale 8 gives
         * 98, 8.5 gives 105 clamped to 99. Without a show view nothing changes; without zoom
         * support all three are 1.
         */
        public void initZoom() {
            if (mShowView == null ) {
                Logger2.e("YYVideo", "initZoom show view not set");
                return;
            }
            if (!mCamera.isZoomSupported()) {
                Logger2.d("YYVideo", "initZoom zoom not support");
                mMaxZoom = 1;
                mMaxScale = 1;
                mZoomRatio = 1;
                return;
            }
            mScale = 1;
            int maxZoom = mCamera.getMaxZoom();
            if (maxZoom > 1) {
                mMaxZoom = maxZoom;
                if (maxZoom <= 8) {
                    mMaxScale = maxZoom;
                    mZoomRatio = 1;
                } else {
                    mMaxScale = 8;
                    mZoomRatio = (maxZoom - 1) / 7f;
                }
            }
            mMaxScale += 0.5;
        }

        /**
         * Opens with the stored index and preferred encode size; on InvalidCameraIndexException it
         * retries once with camera 0 unless 0 was the one that failed.
         */
        @Override
        public boolean openCamera() {
            try {
                return openCamera(mCameraIndex, mPreferEncodeWidth,
                        mPreferEncodeHeight);
            } catch (InvalidCameraIndexException e) {
                Logger2.warn("YYVideo", "failed to open camera:\t" + mCameraIndex, e);
                if (mCameraIndex != 0) {
                    mCameraIndex = 0;
                    try {
                        return openCamera(mCameraIndex, mPreferEncodeWidth,
                                mPreferEncodeHeight);
                    } catch (InvalidCameraIndexException e1) {
                        Logger2.warn("YYVideo", "failed to open camera:\t" + mCameraIndex, e);
                        return false;
                    }
                }
            }
            return false;
        }

        /**
         * Releases the camera and marks capture paused, doing nothing when already paused; the
         * duration clock closes if running.
         */
        @Override
        public void pauseCapture() {
            Logger2.d("YYVideo", "pauseCapture paused=" + mIsCapturePaused);

            if (mIsCapturePaused)
                return;
            mCameraCtrl.safeReleaseCamera();
            mIsCapturePaused = true;
            VideoNative.proxy
                    .yyvideo_setCapturePaused(mIsCapturePaused);

            if (mVideoStarted.getAndSet(false)) {
                if (mLastVideoStartTs > 0) {
                    mLastVideoDuration += (SystemClock.uptimeMillis() - mLastVideoStartTs);
                    mLastVideoStartTs = 0;
                }
            }
        }

        /**
         * Opens the camera when none is open, then marks capture resumed. cameraLock is held
         * across the open; being reentrant, openCamera locks it again without blocking.
         */
        @Override
        public void resumeCapture() {
            Logger2.d("YYVideo", "resumeCapture paused=" + mIsCapturePaused
                    + ", camera=" + mCamera);
            if (!mIsCapturePaused)
                return;
            cameraLock.lock();
            try {
                if (mCamera == null) {
                    mCameraCtrl.openCamera();
                }
            } finally {
                cameraLock.unlock();
            }
            mIsCapturePaused = false;
            VideoNative.proxy
                    .yyvideo_setCapturePaused(mIsCapturePaused);
        }

        /**
         * Runs doSafeReleaseCamera on the handler thread and waits up to 4 seconds; on that
         * thread, or when posting fails, it runs inline. The second post waits until everything
         * queued before it, such as a late camera open, has run.
         */
        @Override
        public void safeReleaseCamera() {
            if (Looper.myLooper() != mHandlerThread.getLooper()) {
                final CountDownLatch waitCallbackLatch = new CountDownLatch(1);
                if (mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        doSafeReleaseCamera();
                        waitCallbackLatch.countDown();
                    }
                })) {
                    try {
                        if (!waitCallbackLatch.await(4, TimeUnit.SECONDS)) {
                            Logger2.e("YYVideo", "wait release camera timed out");
                        }
                    } catch (InterruptedException e) {
                        Logger2.info("YYVideo", "await interrupted", e);
                    }
                } else {
                    doSafeReleaseCamera();
                }
            } else {
                doSafeReleaseCamera();
            }
            // Wait until the handler thread has drained the tasks queued before this point.
            if (Looper.myLooper() != mHandlerThread.getLooper()) {
                final CountDownLatch waitCallbackLatch = new CountDownLatch(1);
                if (mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        waitCallbackLatch.countDown();
                    }
                })) {
                    try {
                        if (!waitCallbackLatch.await(4, TimeUnit.SECONDS)) {
                            Logger2.e("YYVideo", "wait release camera timed out");
                        }
                    } catch (InterruptedException e) {
                        Logger2.info("YYVideo", "await interrupted", e);
                    }
                } else {
                    Logger2.warn("YYVideo", "fail to post in safeReleaseCamera");
                }
            }
        }

        @Override
        public boolean switchCamera(int instIndex) {
            return switchCamera(instIndex, mPreferEncodeWidth,
                    mPreferEncodeHeight);
        }

        /**
         * Releases the current camera and opens the requested one, falling back to camera 0 once
         * when the open throws.
         */
        private boolean switchCamera(int instIndex, int inWidth, int inHeight) {
            Logger2.d("YYVideo", "switch cam:" + instIndex + " " + inWidth + " "
                    + inHeight);

            mCameraCtrl.safeReleaseCamera();

            try {
                return mCameraCtrl.openCamera(instIndex, inWidth, inHeight);
            } catch (InvalidCameraIndexException e) {
                if (mCameraIndex != 0) {
                    mCameraIndex = 0;
                    try {
                        return mCameraCtrl.openCamera(mCameraIndex, inWidth, inHeight);
                    } catch (InvalidCameraIndexException e1) {
                        return true;
                    }
                }
            }
            return true;
        }
    }

  /**
   * Frame processor attached to the camera. Each preview frame lands in cameraBufData;
   * onNonemptyFrame checks, scales, rotates and mirrors it, then swaps it into the effect renderer
   * slot or the beautify slot. onEmptyFrame reopens the camera with a larger minimum width.
   */
  public class Yuv420pFrameProcessor implements ICamera.FrameProcessor {
    public byte[] mTransformedData = null;

    public FPSPrinter mFpsPrinter = null;
    /**
     * Counts the first frames up to 11; the first one raises mPreviewDrawnNotify.
     */
    public int frameCounter = 1;

    /**
     * FPS printers exist only when debug dumping was enabled before construction.
     */
    public Yuv420pFrameProcessor() {

      if (mEnableDumpFpsForDebug) {
        mFpsPrinter = FPSPrinterFactory.getFpsPrinterByTag("pre");
        FPSPrinterFactory.getFpsPrinterByTag("ren");
      }
    }

    /**
     * Native millisecond timestamp of the last frame passed on.
     */
    public long mThisPreviewTimeStamp = 0;


    /**
     * Runs on the camera's frame thread for every frame with data; the steps below run in a fixed
     * order, and everything from the timestamp on runs under cameraLock.
     */
    @Override
    public void onNonemptyFrame(byte[] data) {
      if (mEnableDumpFpsForDebug) {

        mFpsPrinter.printFps();
      }

      // the first frames are checked for data, an all-zero buffer means no camera access
      if (mFramesChecked < 10) {
        // Any nonzero byte proves real camera data. Ten all-zero frames in a row report
        // OP_CAMERA_OPEN_ERROR once, on the tenth.
        for (int i = 0; i < cameraBufData.length; i++) {
          if (mCameraGranted) {
            break;
          }
          if (cameraBufData[i] != 0) {
            mCameraGranted = true;
            mFramesChecked = 10;
            break;
          }
        }

        mFramesChecked++;

        if (mFramesChecked == 10) {
          if (!mCameraGranted && mVideoStatusListener != null) {
            mVideoStatusListener.onVideoStatusChange(5007);
          }
        }
      }

      // Raw size differs from capture size when the selector rounded the result; the raw region is
      // scaled into a capture-sized buffer, for example a 720x1270 region of a 720x1280 frame into
      // 544x960.
      if (mCameraRawWidth != mCaptureWidth || mCameraRawHeight != mCaptureHeight) {
        if (mTransformedData == null || mTransformedData.length < (mCaptureWidth * mCaptureHeight * 3 / 2)) {
          mTransformedData = new byte[mCaptureWidth * mCaptureHeight * 3 / 2];
        }

        VideoTransform.scale(cameraBufData,
          mCameraRawWidth, mCameraRawHeight,
          mCameraRawRegionWidth, mCameraRawRegionHeight,
          mTransformedData,
          mCaptureWidth, mCaptureHeight);

        // swap
        byte[] tmp = mTransformedData;
        mTransformedData = cameraBufData;
        cameraBufData = tmp;
      }

      ICamera camera = mCamera;
      writeYuv(data, " scale-1 " + (camera != null ? camera.getCaptureFrameNum() : 0) + ".yuv");

      cameraLock.lock();
      try {
        // With the default control and no open camera the frame is dropped; custom capture has no
        // camera and continues.
        if ((mCameraCtrl == mDefaultCaptureCtrl) && (mCamera == null)) {
          return;
        }
        long timestampPass2Encoder = VideoNative.proxy.yyvideo_get_millisecond_timestamp();
        long thisPreviewTimeStamp = timestampPass2Encoder;
        mThisPreviewTimeStamp = thisPreviewTimeStamp;
        VideoNative.proxy.yyvideo_incCameraFrameCount();

        if (frameCounter <= 10) {
          if (frameCounter == 1) {
            mPreviewDrawnNotify = true;
          }
          frameCounter++;
        }

        // Until a real image arrives, camera frames whose luma is all zero with chroma all 0x80,
        // or whose chroma is all zero, are dropped. -128 is 0x80 as a signed byte.
        if (!firstNormalImageArrived) {
          boolean firstFrame = true;
          for (int i = 0; i < mCaptureHeight * mCaptureWidth; i++) {
            if (cameraBufData[i] != 0) {
              firstFrame = false;
              break;
            }
          }

          if (firstFrame) {
            for (int i = mCaptureHeight * mCaptureWidth; i < cameraBufData.length; i++) {
              if (cameraBufData[i] != -128) {
                firstFrame = false;
                break;
              }
            }
          }


          boolean lastFrame = true;
          for (int i = mCaptureHeight * mCaptureWidth; i < cameraBufData.length; i++) {
            if (cameraBufData[i] != 0) {
              lastFrame = false;
              break;
            }
          }

          if (((!isCustomCapture()) && (firstFrame || lastFrame))) {
            return;
          }

          firstNormalImageArrived = true;
        }

        int width;
        int height;
        width = mCaptureWidth;
        height = mCaptureHeight;

        if (AutoToucherWrapper.IsBlackFrame(cameraBufData, width, height, BLACK_LEVEL, BLACK_RATIO)) {
          mBlackFrameCounter.incrementAndGet();
        }
        else {
          mOtherFrameCounter.incrementAndGet();
        }

        // Portrait buffers only need flipping when upside down; landscape ones are rotated into a
        // second buffer and swapped in, with width and height exchanged, so 640x480 becomes
        // 480x640.
        if (portrait) {
          if (upsideDown) {
            VideoTransform.upsideDownYv12(cameraBufData, width, height);
          }
          // portrait, not upsidedown, no need to rotate
        } else {
          if (mTransformedData == null || mTransformedData.length < (width * height * 3 / 2)) {
            mTransformedData = new byte[width * height * 3 / 2];
          }

          if (upsideDown)// upside down landscape need rotate 270
          {
            AutoToucherWrapper.bigo_rotate270(mTransformedData, cameraBufData, width, height);
          }

          // landscape, rotate 90 degrees
          else {
            AutoToucherWrapper.bigo_rotate90(mTransformedData, cameraBufData, width, height);
          }

          // swap
          byte[] tmp = mTransformedData;
          mTransformedData = cameraBufData;
          cameraBufData = tmp;
          // the rotated image has width and height exchanged
          width = mCaptureHeight;
          height = mCaptureWidth;

          // A pending face count request is answered from this rotated frame.
          if (getFaceNumFlag == true) {
            getFaceNumResultCB.onProgress(mEffectRender.getFaceNumNone(width, height, 1, cameraBufData));
            getFaceNumFlag = false;
          }
        }

        // Mirroring applies only to front camera frames and only when enabled.
        if (mFrontCamera) {
          if (mFrontCameraMirrorImage) {
            VideoTransform.convertMirroredImageYv12(cameraBufData, width, height);
          }
        }

        if (mVideoFrameObserver != null) {
          mVideoFrameObserver.onCaptureVideoFrame(cameraBufData, width, height, 0, 0, 0, SystemClock.elapsedRealtime());
        }

        boolean newRender = (mEffectRender.isEffectRenderWorking());
        boolean renderChanged = (lastFrameIsRender != newRender);
        lastFrameIsRender = newRender;
        if (newRender) {
          // On the effect renderer path smoothing runs here on the frame thread, passing 2 where
          // the workers pass their ids 0 and 1.
          if (mEnableFaceBeauty && mSmoothStrength != 0) {
            AutoToucherWrapper.bigo_touchimageWithStrength(cameraBufData, width, height, 2, mSmoothStrength);
          }

          effectRenderLock.lock();
          try {
            // The frame goes into the effect renderer slot; its output comes back through
            // pushFrame to the workers.
            updateFrameInfo(frameToBeRendered,
              timestampPass2Encoder, width, height, mFrontCameraMirrorImage, false);
            frameToBeRendered.changeRenderAndCpu = renderChanged;
          } finally {
            effectRenderLock.unlock();
          }
          mEffectRender.setImageMirrored(mFrontCamera ? !mFrontCameraMirrorImage : false);
          mEffectRender.requestRender();
        }
        else {
          // CPU path: the frame goes straight to the worker slot and one worker wakes; smoothing
          // is requested only when beauty is on with a nonzero strength.
          beautifyInputLock.lock();
          try {
            updateFrameInfo(frameToBeProcessed,
              timestampPass2Encoder, width, height, mFrontCameraMirrorImage, mEnableFaceBeauty && mSmoothStrength != 0);
            beautifyInput.signal();
          } finally {
            beautifyInputLock.unlock();
          }
        }
      } finally {
        cameraLock.unlock();
      }
    }


    /**
     * An empty frame means the chosen size produced no data. The camera reopens with
     * mMinCaptureWidth at the current width, so the selector must pick a wider size; once it has
     * fallen back to Integer.MAX_VALUE, OP_CAMERA_OPEN_ERROR is reported instead.
     */
    @Override
    public void onEmptyFrame() {
      Logger2.debug("YYVideo", "empty preview frame data");
      if (mMinCaptureWidth != Integer.MAX_VALUE) {
        mMinCaptureWidth = portrait ? mCaptureWidth : mCaptureHeight;
        mCameraCtrl.safeReleaseCamera();
        mCameraCtrl.openCamera();
      } else {
        if (mVideoStatusListener != null) {
          mVideoStatusListener.onVideoStatusChange(5007);

        }
      }
    }

    /**
     * Once true the blank-frame filter is skipped for the life of this processor; nothing in this
     * class resets it.
     */
    public boolean firstNormalImageArrived = false;

    /**
     * Which path the previous frame took, used to flag the first frame after a switch.
     */
    public boolean lastFrameIsRender = false;


    /**
     * cameraBufData receives the slot's old buffer, which is null for a fresh FrameInfo;
     * getCameraBufData allocates when it is null. Callers signal the waiting side themselves, and
     * the encode picture size travels with the frame for the preview.
     */
    private void updateFrameInfo(FrameInfo info,
                                 long timestampPass2Encoder,
                                 int width,
                                 int height,
                                 boolean needMirror,
                                 boolean needSmoothTouched) {
      // hand the current camera buffer to the frame and reuse the frame's old buffer
      byte[] cameraBufDataTemp = cameraBufData;
      cameraBufData = info.data;
      info.data = cameraBufDataTemp;
      info.timestampPass2Encoder = timestampPass2Encoder;
      info.frameCounter = (frameCounter);
      info.isNew = true;
      info.width = width;
      info.height = height;
      info.encWidthForShow = mEncodePictWidth;
      info.encHeightForShow = mEncodePictHeight;
      info.needMirror = needMirror;
      info.needSmoothTouched = needSmoothTouched;
    }

    /**
     * Sized for the raw frame as I420: 1280x720 needs 1382400 bytes. A larger existing buffer is
     * kept.
     */
    @Override
    public byte[] getCameraBufData() {
      if (cameraBufData == null || cameraBufData.length < (mCameraRawHeight * mCameraRawWidth * 3 / 2)) {
        cameraBufData = new byte[mCameraRawHeight * mCameraRawWidth * 3 / 2];
        Logger2.debug("BEAUTIFY", "INIT BUFFER");
      }

      return cameraBufData;
    }

    @Override
    public void setCameraBufData(byte[] mCameraBufData) {
      cameraBufData = mCameraBufData;
    }

  }


    /**
     * Thrown when starting preview fails; openCamera() and switchCamera then fall back to camera
     * 0.
     */
    public static class InvalidCameraIndexException extends Exception {
        public static final long serialVersionUID = 1L;
    }

    /**
     * Runs on the handler thread created by bind and turns native messages into state changes and
     * listener calls; most codes carry their payload in the Bundle under "info" or "infos".
     */
    public class EventHandler extends Handler {
        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            switch (msg.what)
            {
                // OP_CAMERA_ORIENTATION_SET reopens an open camera so the new orientation applies,
                // then resumes drawing paused by setVideoCaptureOrientation.
                case 12000:
                    cameraLock.lock();
                    boolean wantReopen = (mCamera != null);
                    cameraLock.unlock();

                    if (wantReopen) {
                        mCameraCtrl.safeReleaseCamera();
                        mCameraCtrl.openCamera();
                    }

                    setDrawPaused(false);
                    break;

                // OP_CONNECT_ERROR: the start video type arrives as a long and is passed on as
                // int.
                case 12001:
                    int startVideoType = (int)data.getLong("info");
                    if (mVideoStatusListener != null)
                        mVideoStatusListener.onVideoStatusChange(
                                12001, startVideoType);
                    break;
                // OP_ENCODE_SIZE_CHANGED refreshes encode and encode picture sizes; a zero picture
                // size falls back to the encode size, and renderers recompute their display while
                // running.
                case 5012:
                {
                    int[] encSize = new int[2];
                    VideoNative.proxy.yyvideo_getEncodeSizes(encSize);
                    if (encSize[0] > 0 && encSize[1] > 0) {
                        mEncodeWidth = encSize[0];
                        mEncodeHeight = encSize[1];
                    }

                    encSize[0] = encSize[1] = 0;
                    VideoNative.proxy.yyvideo_getEncodePictSizes(encSize);
                    if (encSize[0] > 0 && encSize[1] > 0) {
                        mEncodePictWidth = encSize[0];
                        mEncodePictHeight = encSize[1];
                    } else {
                        mEncodePictWidth = mEncodeWidth;
                        mEncodePictHeight = mEncodeHeight;
                    }

                    if (running) {
                        renderLock.lock();
                        try {
                            if (mShowViewGles20Render != null) {
                                mShowViewGles20Render.updateDisplay();
                            }

                            if (mRender != null) {
                                mRender.updateDisplay();
                            }
                        } finally {
                            renderLock.unlock();
                        }
                    }
                }
                break;
                // Diagnostic flags latched for callers to read.
                case 5013:
                    YYVideo.this.mEncodeASMDisabled = true;
                    break;
                case 5014:
                    YYVideo.this.mEncodeOutputDelayed = true;
                    break;
                case 5015:
                    YYVideo.this.mDecodeOutputDelayed = true;
                    break;
                case 5016:
                    YYVideo.this.mSWEncoderOversized = true;
                    break;
                case 5017:
                    YYVideo.this.mEncodeInvalidCodec = true;
                    break;
                case 5018:
                    YYVideo.this.mAudioLibNotLoaded = true;
                    break;
                // OP_REDIRECT_DIRECTORIP rebuilds one IPInfo per index below size from parallel
                // arrays, each with its server's TCP and UDP ports.
                case 13000: {
                    List<IPInfo> ipInfos = new ArrayList<>();

                    int size = data.getInt("size");
                    int[] ips = data.getIntArray("ips");
                    short[][] tcpPorts = (short[][])data.getSerializable("tcpPorts");
                    short[][] udpPorts = (short[][])data.getSerializable("udpPorts");
                    long serverTime = data.getLong("timestamp");
                    long nSid = data.getLong("sid");
                    int nSseq = data.getInt("mediaType");
                    byte[] cookie = data.getByteArray("cookie");
                    int nRedirectedTimes = data.getInt("redirectCount");

                    for(int i=0; i < size; i++) {
                        IPInfo ipInfo = new IPInfo();
                        ArrayList<Short> tcpPortsList = new ArrayList<Short>();
                        for (int j = 0; j < tcpPorts[i].length; j++) {
                            tcpPortsList.add(tcpPorts[i][j]);
                        }
                        ArrayList<Short> udpPortsList = new ArrayList<>();
                        for(int k = 0; k < udpPorts[i].length; k++) {
                            udpPortsList.add(udpPorts[i][k]);
                        }

                        ipInfo.ip = ips[i];
                        ipInfo.tcpPorts = tcpPortsList;
                        ipInfo.udpPorts = udpPortsList;
                        ipInfos.add(ipInfo);
                    }

                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(13000, ipInfos, serverTime, nSid, cookie, nSseq, nRedirectedTimes);
                    }
                }
                break;
                case 13001: {
                    long sourceUid = data.getLong("uid");
                    long nSid = data.getLong("sid");
                    short resCode = data.getShort("resCode");
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(
                                13001, sourceUid, nSid, resCode);
                    }
                }
                break;
                case 5011: {
                    long workingTime = data.getLong("info");
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(
                                5011, workingTime);
                    }
                }
                break;
                // Play record progress is passed on as int.
                case 5030: {
                    long videoFlag = data.getLong("info");
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(
                                5030, (int)videoFlag);
                    }
                }
                break;

                // OP_PLAY_SMOOTH_STATUS: any nonzero value means smooth playback.
                case 14000: {
                    long videoPlaySmoothStatus = data.getLong("info");
                    mVideoPlaySmoothStatus = videoPlaySmoothStatus != 0;
                    Logger2.f("YYVideo", "update smooth status " + videoPlaySmoothStatus);
                    if (mOnVideoPlaySmoothStatusListener != null) {
                        mOnVideoPlaySmoothStatusListener.onVideoPlaySmoothStatusUpdate(mVideoPlaySmoothStatus);
                    }
                }
                break;

                // OP_FIRST_IFRAME_ARRIVE is held back until the next draw; notifyDrawEventListener
                // runs the queued runnable.
                case 5002:
                    long[] firstIFrameInfo = data.getLongArray("infos");
                    // delivered later, once the first I-frame notifications are flushed
                    Runnable firstIframe = new Runnable() {
                        @Override
                        public void run() {
                            if (mVideoStatusListener != null)
                                mVideoStatusListener.onVideoStatusChange(5002, firstIFrameInfo);
                        }
                    };
                    synchronized (mFirstIFrameNotificationList) {
                        mFirstIFrameNotificationList.add(firstIframe);
                    }
                    break;
                case 5022: {
                    long sPlayMode = data.getLong("info");
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(msg.what, sPlayMode);
                    }
                }
                break;
                case 19001: {
                    long webview_errcode = data.getLong("info");
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(msg.what, webview_errcode);
                    }
                }
                break;
                case 16003: {
                    long videoConnectStatus = data.getLong("info");
                    Logger2.f("YYVideo", "OP_MEDIA_VIDEO_FLAG_REPORT videoConnectStatus " + videoConnectStatus);
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(msg.what, (int)videoConnectStatus);
                    }
                }
                break;
                case 16002: {
                    long failVsIp = data.getLong("info");
                    Logger2.f("YYVideo", "OP_FAIL_VS_IP_REPORT failVsIp " + failVsIp);
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(msg.what, (int)failVsIp);
                    }
                }
                break;
                case 16001: {
                    long successVsIp = data.getLong("info");
                    Logger2.f("YYVideo", "OP_SUCCESS_VS_IP_REPORT successVsIp " + successVsIp);
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(msg.what, (int)successVsIp);
                    }
                }
                break;
                case 18001:
                case 18002:
                case 18003:
                case 18004:
                case 18005: {
                    long[] infos = data.getLongArray("infos");
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(msg.what, infos);
                    }
                }
                break;
                // Any other code is forwarded without payload; the two P2P codes also update
                // mIsInP2pMode.
                default:
                    // 9000 enters P2P mode, 9001 leaves it
                    if (msg.what == 9000) {
                        mIsInP2pMode = true;
                    }
                    if (msg.what == 9001) {
                        mIsInP2pMode = false;
                    }
                    if(mVideoStatusListener!=null)
                        mVideoStatusListener.onVideoStatusChange(msg.what);
                    break;
            } // switch (msg.what)
        }
    }

    /**
     * Disconnect reasons with their numeric codes.
     */
    public enum VideoDisconnectErrorType {
        // smth wrong with your token
        TOKEN_ERROR(401);

        public final int value;
        private VideoDisconnectErrorType(int value) {
            this.value = value;
        }

        public int VideoDisconnectErrorType() {
            return value;
        }
    }
}
