package com.ralbevan.mobile.videosdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ralbevan.mobile.mediasdk.IPInfo;
import com.ralbevan.mobile.videosdk.render.FrameInfo;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.videosdk.VideoNative;
import video.sdk.common.log.Logger2;

public class YYVideo extends YYVideoInterface {

    public boolean mCameraGranted;

    //information about the size of parts captured in the camera
    // actual region size in camera buffer (may not be totally captured)
    // region of camera raw frame should be captured, if it's bigger than encode size;
    // map encode frame back to camera frame
    public int mCameraRawRegionHeight;
    public int mCameraRawRegionWidth;

    public int mFramesChecked;
    public TextureViewRender mRender;
    public int mSensorHeight;
    public int mSensorWidth;
    public SurfaceTexture mSurfaceTexture;

    public int mMinCaptureWidth = 0;

    public int mCameraRawWidth = 0; //camera raw width and height get from camera parameter
    public int mCameraRawHeight = 0;

    //capture size
    public int mCaptureWidth = 320;
    public int mCaptureHeight = 240;

    //prefer encode size: encode width/height may be prefer width/height after scale down
    public int mPreferEncodeWidth = 320;
    public int mPreferEncodeHeight = 180;

    //encode size: actual encode width/height may be a cropped version of captured one.
    public int mEncodeWidth = 320;
    public int mEncodeHeight = 180;

    //encode word pictures size
    public int mEncodePictWidth = 320;
    public int mEncodePictHeight = 180;

    public boolean mCameraSupportTorch = false;

    public boolean portrait = false;

    public Context mContext = null;
    public HandlerThread mHandlerThread = null;
    public Handler mHandler = null;

    public boolean isCamera2Supported = detectCamera2Support();

    public volatile ICamera mCamera = null;
    public final ReentrantLock cameraLock = new ReentrantLock();
    public OnVideoStatusListener mVideoStatusListener = null;

    public int mCameraIndex = Camera.CameraInfo.CAMERA_FACING_BACK;
    public ICameraCtrl mCameraCtrl = mDefaultCaptureCtrl = new CameraCtrl();
    public GLES20ImageRender mShowViewGles20Render = null;

    public boolean mUseAutoExposure = false;

    public volatile boolean mIsVideoMuted = false;

    public Yuv420pFrameProcessor mYuv420pFrameProcessor = new Yuv420pFrameProcessor();
    public CountDownLatch mCameraOpenLatch = null;
    public volatile FrameInfo frameToBeProcessed = new FrameInfo();
    public final Lock beautifyInputLock;
    public BeautifyThread[] beautifyThreads;

    public static class DummyFocusCallback implements Camera.AutoFocusCallback {
        private DummyFocusCallback() {
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            Logger2.info("YYVideo", "auto focus done:" + success);
        }
    }

    //create a class for camera operations
    @SuppressLint("NewApi")
    public class CameraCtrl implements ICameraCtrl {
        @Override
        public boolean openCamera(int cameraId, int localWidth, int localHeight)
                throws InvalidCameraIndexException {

            mFramesChecked = 0;
            mCameraGranted = false;

            // All setup runs under cameraLock. The error callback takes the same lock, so an error
            // cannot release the camera partway through configuration.
            cameraLock.lock();
            try {

                openCamera(cameraId);

                // Status 5007 reports failure on every error path here; 5006 reports a successful
                // configuration.
                if (mCamera == null) {
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener
                                .onVideoStatusChange(5007);
                    }
                    return false;
                }

                // Sensor dimensions are read only from the Camera2 implementation.
                if (isCamera2Supported) {
                    mSensorWidth = mCamera.getSensorWidth();
                    mSensorHeight = mCamera.getSensorHeight();
                }


                if (!doWithOrientation()) {
                    return false;
                }

                boolean hasFocusFeature;
                try {
                    // Registers an error callback that releases the camera under the lock and
                    // reports 5007. Because mCamera is volatile, the null check and release here
                    // are serialized with the setup code.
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

                    // The lock, the frame processor and then applyConfigs are set before
                    // startPreview, so the first frames see the full configuration.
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

                try {
                    if (mShowViewGles20Render != null) {
                        mShowViewGles20Render.updateVertexBuffer();
                    }
                    if (mRender != null) {
                        mRender.updateVertexBuffer();
                    }

                    // Auto exposure is turned off when the camera has no face detection, so later
                    // code can rely on the flag.
                    if (mUseAutoExposure) {
                        if (!mCamera.isFaceDetectionSupported()) {
                            mUseAutoExposure = false;
                        }
                    }

                    mCamera.startPreview();

                    // Periodic autofocus is started only when focus is available and the
                    // implementation needs it triggered by hand.
                    if (hasFocusFeature && mCamera.isManuallyStartAutoFocusNeeded()) {
                        mAutoFocusTask.start();
                    }

                    // Any stale pending frame is cleared under the same lock the beautify input
                    // uses, before the worker threads start.
                    beautifyInputLock.lock();
                    try {
                        frameToBeProcessed.clear();
                    } finally {
                        beautifyInputLock.unlock();
                    }

                    // Fills beautifyThreads[0] and [1], so the array must hold at least two slots.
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
                    // A failure after configuration releases the camera and is rethrown as
                    // InvalidCameraIndexException, whereas failures before this point return
                    // false.
                    throw new InvalidCameraIndexException();
                }

                // mCameraIndex is updated only after the preview has started successfully.
                mCameraIndex = cameraId;
                if (!mIsVideoMuted) {
                    VideoNative.proxy.yyvideo_startLowQualityMonitor();
                }

                return true;
            } finally {
                cameraLock.unlock();
            }
        }

        private void openCamera(int cameraId) {
            // When already on the handler thread, the camera is opened directly, because posting
            // to this same thread and waiting would block until the timeout.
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
                // post() returns false when the looper is quitting. In that case no open happens
                // and the camera stays null.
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
                        // If the open has not finished within 4 seconds, a release is queued
                        // behind it on the handler thread. That release then runs after the late
                        // open completes, and this call returns with whatever mCamera holds at
                        // that moment.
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

        public class MyOptimalViewSizeSelector implements
                ICamera.OptimalViewSizeSelector {
            public MyOptimalViewSizeSelector() {
            }

            @Override
            public ICamera.ViewSize selectOptimalViewSize(ICamera.ViewSize[] viewSizes) {
                // Swaps each width and height in place, so the sort and the preferred sizes below
                // all compare portrait-shaped sizes.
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
                // Per-model override of the preferred capture size.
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

                // Falls back to the smallest size with both sides divisible by 4 that is wider
                // than mMinCaptureWidth and at least the preferred encode size. If none passes,
                // the loop ends with selectedIndex == viewSizes.length.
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

                if (selectedIndex != viewSizes.length) // 可以找到符合条件的
                {
                    resultViewSize = viewSizes[selectedIndex];
                } else {
                    // With no acceptable size, this walks down from the largest size to find one
                    // within 720x1280. It stops at index 0 regardless, so an empty array would
                    // fail here. Setting mMinCaptureWidth to Integer.MAX_VALUE makes the first two
                    // exact-match checks skip on later calls.
                    for (selectedIndex = viewSizes.length - 1; selectedIndex > 0; --selectedIndex) {
                        if ((viewSizes[selectedIndex].width <= 720)
                                && (viewSizes[selectedIndex].height <= 1280))
                            break;
                    }
                    resultViewSize = viewSizes[selectedIndex];
                    mMinCaptureWidth = Integer.MAX_VALUE;

                }


                mCameraRawWidth = resultViewSize.width;
                mCameraRawHeight = resultViewSize.height;


                // for large encode sizes, align the result to 16 and crop the raw frame to its aspect ratio
                if (mPreferEncodeHeight > 640 || mPreferEncodeWidth > 360) {
                    if (mCameraRawWidth != mPreferEncodeWidth || mCameraRawHeight != mPreferEncodeHeight) {
                        // Rounds the preferred encode size up to a multiple of 16 with (x + 15) &
                        // ~15, e.g. 540 becomes 544 and 960 stays 960. The returned preview size
                        // then holds this aligned size, and the raw camera size is kept apart in
                        // mCameraRawWidth/Height.
                        resultViewSize.width = (mPreferEncodeWidth + 16 - 1) & (~(16 - 1));
                        resultViewSize.height = (mPreferEncodeHeight + 16 - 1) & (~(16 - 1));
                        // Compares the raw frame's aspect with the target's by cross-multiplying,
                        // so no fractions are needed. When the raw frame is relatively taller, the
                        // full raw width is kept and the height is cropped; otherwise the full
                        // height is kept and the width is cropped.
                        if (mCameraRawHeight * resultViewSize.width > mCameraRawWidth
                                * resultViewSize.height) {
                            mCameraRawRegionWidth = mCameraRawWidth;
                            mCameraRawRegionHeight = mCameraRawRegionWidth * resultViewSize.height
                                    / resultViewSize.width;
                            // Rounds the cropped height down to an even number, e.g. 1081 becomes
                            // 1080, so the region keeps whole YUV420 chroma rows.
                            mCameraRawRegionHeight = (mCameraRawRegionHeight / 2) * 2;

                        } else {
                            mCameraRawRegionHeight = mCameraRawHeight;
                            mCameraRawRegionWidth = mCameraRawRegionHeight * resultViewSize.width
                                    / resultViewSize.height;
                            mCameraRawRegionWidth = (mCameraRawRegionWidth / 2) * 2;
                        }
                    }
                }

                mEncodePictWidth = resultViewSize.width;
                // Derives the picture height from the preferred aspect, e.g. width 544 with
                // 960x540 gives 544*540/960 = 306. If that exceeds the preview height, the height
                // is clamped and the width is scaled from it instead, so the picture always fits
                // inside resultViewSize.
                mEncodePictHeight = mEncodePictWidth * mPreferEncodeHeight
                        / mPreferEncodeWidth;
                if (mEncodePictHeight > resultViewSize.height) {
                    mEncodePictHeight = resultViewSize.height;
                    mEncodePictWidth = mEncodePictHeight * mPreferEncodeWidth
                            / mPreferEncodeHeight;
                }


                // The sizes were turned to portrait order above, so they are turned back here.
                // This also swaps the raw size and the raw region, keeping all three in the same
                // orientation.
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

        /**
         * Triggers autofocus every 10 seconds on the handler thread until stop() is called. The
         * mEnabled check covers a run that was already dequeued when stop() removed the callbacks.
         */
        public class AutoFocusTask implements Runnable {
            public static final int AUTO_FOCUS_INTERV = 10 * 1000;
            public boolean mEnabled = false;
            public DummyFocusCallback mDummyCallback = new DummyFocusCallback();

            private AutoFocusTask() {
            }

            private void postNext() {
                // Without a handler, nothing is scheduled and start() does nothing.
                if (mHandler != null)
                    mHandler.postDelayed(this, AUTO_FOCUS_INTERV);
            }

            public void start() {
                mEnabled = true;
                postNext();
            }

            public void stop() {
                mEnabled = false;
                if (mHandler != null)
                    mHandler.removeCallbacks(this);
            }

            @Override
            public void run() {
                if (!mEnabled)
                    return;
                autoFocus(mDummyCallback);
                postNext();
            }
        }

        private void doWithPreviewFrameRate() {

        }

        public AutoFocusTask mAutoFocusTask = new AutoFocusTask();
    }

    /**
     * A control that does nothing, for capture that is supplied from outside. Both openCamera
     * calls report failure, while switchCamera reports success.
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

    public interface ICameraCtrl {
        boolean openCamera();

        boolean openCamera(int cameraId, int localWidth, int localHeight) throws InvalidCameraIndexException;

        void pauseCapture();

        void resumeCapture();

        void safeReleaseCamera();

        boolean switchCamera(int cameraIndex);
    }

    public static class InvalidCameraIndexException extends Exception {
        public static final long serialVersionUID = 1L;
    }

    public interface OnVideoStatusListener {
        public void onVideoStatusChange(int statusCode);

        public void onVideoStatusChange(int statusCode, long lParam);

        public void onVideoStatusChange(int statusCode, long lParam1, long lParam2);

        public void onVideoStatusChange(int statusCode, long lParam1, long lParam2,
                short sParam);

        public void onVideoStatusChange(int statusCode, List<IPInfo> ipInfos, long lParam1,
                long lParam2, byte[] data, int iParam1, int iParam2);

        public void onVideoStatusChange(int statusCode, long[] lParams);
    }

    public class BackgroundData {
        public int height;
        public byte[] rgbaBuf;
        public int width;
        public boolean updated = false;
    }

    public interface IVideoFrameObserver {
        public void onCaptureVideoFrame(byte[] data, int width, int height,
                                        int bufferType, int videoFormat, int videoDegree, long timestamp);
    }

    public interface IMediaSideCallback {
        public void onRecvMediaSideInfo(long senderId, ByteBuffer info, int infoLen);
    }
}
