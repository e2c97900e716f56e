package com.ralbevan.mobile.videosdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;
import com.ralbevan.mobile.util.SdkEnvironment;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import app.videosdk.VideoNative;
import sdk.host.core.log.Logger2;

public class YYVideo extends YYVideoInterface {

    public RenderData glRenderData;
    public RenderData glRenderDataToShow;
    public TextureViewRender mRender;
    public Matrix transformMatrix;
    public Object lightLock = new byte[0];
    public AestronOrientation mUserSetVideoCaptureOrientation = null;
    public int mUserSetVideoCaptureOrientationType = -1;
    public int mCameraRawWidth = 0;
    public int mCameraRawHeight = 0;
    public int mMaxCaptureFrameRate = 0;
    public int mCaptureWidth = 320;
    public int mCaptureHeight = 240;
    public int mPreferEncodeWidth = 320;
    public int mPreferEncodeHeight = 180;
    public boolean portrait = false;
    public boolean upsideDown = false;
    public boolean mFrontCamera = false;
    public Context mContext = null;
    public HandlerThread mHandlerThread = null;
    public Handler mHandler = null;
    public boolean isCamera2Supported = detectCamera2Support();
    public volatile ICamera mCamera = null;
    public final ReentrantLock cameraLock = new ReentrantLock();
    public OnVideoStatusListener mVideoStatusListener = null;
    public int mCameraIndex = 0;
    public ICameraCtrl mCameraCtrl = mDefaultCaptureCtrl = new CameraCtrl();
    public GLSurfaceView mShowView = null;
    public GLES20ImageRender mShowViewGles20Render = null;
    public boolean mCanEnableFaceBeauty = true;
    public AtomicBoolean mVideoStarted = new AtomicBoolean(false);
    public long mLastVideoStartTs = 0L;
    public long mLastVideoDuration = 0L;
    public ReentrantLock imageDataLock = new ReentrantLock();
    public boolean mIsCapturePaused;
    public int mMaxZoom;
    public float mMaxScale;
    public float mZoomRatio;
    public float mScale;

    public static class InvalidCameraIndexException extends Exception {
        public static final long serialVersionUID = 1L;
    }

    public interface ICameraCtrl {
        boolean switchCamera(int index);

        boolean openCamera();

        boolean openCamera(int cameraIndex, int preferWidth, int preferHeight)
                throws InvalidCameraIndexException;

        void resumeCapture();

        void pauseCapture();

        void safeReleaseCamera();
    }

    @SuppressLint("NewApi")
    public class CameraCtrl implements ICameraCtrl {

        /**
         * Derives the portrait and upsideDown flags and transformMatrix from the sensor mounting,
         * the display rotation, user settings and config. Returns false only when the camera
         * orientation is unavailable.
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
            // A camera that cannot report its orientation is released here and 5007 is reported.
            // The caller gets false and must not keep using mCamera, which is now null.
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
                // The front camera adds the display rotation and the back camera subtracts it. The
                // +360 keeps the result non-negative before the modulo. For example, a back sensor
                // at 90 with the display at 270 gives (90-270+360)%360 = 180, and a front sensor
                // at 270 with the display at 90 gives 0.
                curOrientation = (cameraOrientation + rotateAngle) % 360;
            } else {
                curOrientation = (cameraOrientation - rotateAngle + 360) % 360;
            }

            AestronOrientation tmpUserSetVideoCaptureOrientation;
            int tmpUserSetVideoCaptureOrientationType;
            // Both user settings are copied under lightLock so the orientation and its type come
            // from the same update.
            synchronized (lightLock) {
                tmpUserSetVideoCaptureOrientation = mUserSetVideoCaptureOrientation;
                tmpUserSetVideoCaptureOrientationType = mUserSetVideoCaptureOrientationType;
            }
            // A user-set orientation replaces the display rotation entirely, with its ordinal
            // times 90 used as the angle. A positive type also switches the resolution
            // configuration. A type of -1 or 0 leaves the configuration untouched.
            if (tmpUserSetVideoCaptureOrientation != null) {
                if (mFrontCamera) {
                    curOrientation = (cameraOrientation + tmpUserSetVideoCaptureOrientation
                                    .ordinal() * 90) % 360;
                } else {
                    curOrientation = (cameraOrientation - tmpUserSetVideoCaptureOrientation
                                    .ordinal() * 90 + 360) % 360;
                }
                if (tmpUserSetVideoCaptureOrientationType > 0) {
                    setConfigResolutionType(tmpUserSetVideoCaptureOrientationType);
                }
            }

            // A configured rotation overrides the computed one: 0-3 for the front camera, 4-7 for the back camera.
            if (mFrontCamera) {
                // The configured value encodes both camera and angle. Values 0-3 apply only to the
                // front camera and 4-7 only to the back camera, each step being 90 degrees. For
                // example, 5 on the back camera gives 90. Any other value leaves the computed
                // orientation unchanged.
                byte rotation = SdkEnvironment.CONFIG.cameraRotation;
                if (rotation >= 0 && rotation <= 3)
                    curOrientation = rotation * 90;
            } else {
                byte rotation = SdkEnvironment.CONFIG.cameraRotation;
                if (rotation >= 4 && rotation <= 7)
                    curOrientation = ( rotation - 4 ) * 90;
            }

            // Only the four right angles set the portrait and upsideDown flags. Every path above
            // yields a multiple of 90 in 0-270, so one case always matches.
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

            // The front image is mirrored, so its angle is negated here, for example 90 becomes
            // 270. The flags above are set before this step and keep the unmirrored angle.
            if (mFrontCamera) {
                curOrientation = (360 - curOrientation) % 360;
            }

            // The matrix rotates first and then flips horizontally for the front camera. Swapping
            // the two calls would mirror about a different axis.
            transformMatrix = new Matrix();
            transformMatrix.setRotate(curOrientation);
            transformMatrix.postScale(mFrontCamera ? -1 : 1, 1);

            return true;
        }

        private void doWithPreviewFormat() {
            // Without Camera2 the preview uses NV21, and with it YUV_420_888. Code reading the
            // frames must match this choice.
            if (!isCamera2Supported) {
                mCamera.configPreviewFormat(ImageFormat.NV21);
                Logger2.d("YYVideo", "preview format: nv21");
            } else {
                mCamera.configPreviewFormat(ImageFormat.YUV_420_888);
                Logger2.d("YYVideo", "preview format: YUV_420_888");
            }
        }

        private void doWithPreviewSize(int inWidth, int inHeight) {
            ICamera.ViewSize actuallySize = mCamera
                    .getOptimalPreviewSize(new MyOptimalViewSizeSelector());

            if (null != actuallySize) {

                Logger2.d("YYVideo", "actuallySize,w:\t" + actuallySize.width + "\th:\t"
                        + actuallySize.height);
                Logger2.d("YYVideo", "preferSize,w:\t" + inWidth + "\th:\t" + inHeight);
                if (mCaptureWidth != actuallySize.width || mCaptureHeight !=actuallySize.height) {
                    // Sizes and buffers are swapped under imageDataLock so that renderers holding
                    // the same lock never see a size that does not match the buffer.
                    imageDataLock.lock();
                    try{
                        mCaptureWidth = actuallySize.width;
                        mCaptureHeight = actuallySize.height;
                        // New buffers are allocated only above 1280x720. YUV 4:2:0 needs w*h*3/2
                        // bytes; for 1920x1080 that is 3110400 bytes, of which the first 2073600
                        // are luma.
                        if (mCaptureWidth * mCaptureHeight > 1280 * 720) {
                            glRenderData = new RenderData();
                            glRenderData.imageYuvData = ByteBuffer
                                    .allocateDirect(mCaptureHeight*mCaptureWidth*3/2);
                            // chroma planes start out neutral
                            YYVideoJniProxy.fillByteBuffer(
                                    glRenderData.imageYuvData, (byte) 0x80,
                                    mCaptureHeight*mCaptureWidth,
                                    (mCaptureHeight* mCaptureWidth/2));

                            glRenderDataToShow.imageYuvData = ByteBuffer
                                    .allocateDirect(mCaptureHeight*mCaptureWidth*3/2);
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

                // These steps run even when the size is unchanged, so the raw size, frame rate and
                // face-beauty flag are always reapplied.
                setCaptureSize();
                mCanEnableFaceBeauty = isFaceBeautifyUsableInternal(mCaptureWidth, mCaptureHeight);

                mCamera.configPreviewSize(mCameraRawWidth, mCameraRawHeight, mMaxCaptureFrameRate);
                Log.e("sdkfps", String.format("camera %d %d", mCaptureWidth, mCaptureHeight));
            } else {
                // A null optimal size is treated as fatal rather than falling back to the current
                // capture size.
                throw new RuntimeException("getOptimalPreviewSize failed");
            }
        }

        private boolean doWithTorch() {
            // True only when the camera has a flash and supports torch mode.
            if (mCamera.isFlashSupported()) {
                if (mCamera.isFlashModeTorchSupported()) {
                    return true;
                }
            }
            return false;
        }

        public void autoFocus(final Camera.AutoFocusCallback cb) {
            // The focus callback is installed only while a camera is open. Otherwise the call does
            // nothing.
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

        public void initZoom() {
            if (mShowView == null ) {
                Logger2.e("YYVideo", "initZoom show view not set");
                return;
            }
            // Zoom support is queried without a null check, so a camera must already be open here.
            if (!mCamera.isZoomSupported()) {
                Logger2.d("YYVideo", "initZoom zoom not support");
                mMaxZoom = 1;
                mMaxScale = 1;
                mZoomRatio = 1;
                return;
            }
            mScale = 1;
            int maxZoom = mCamera.getMaxZoom();
            // Scale is capped at 8. Above that, mZoomRatio maps scale to zoom steps. For example,
            // maxZoom 20 gives ratio 19/7, about 2.71, and mMaxScale becomes 8.5 after the extra
            // 0.5. When maxZoom is 1 or less, the max fields keep their old values, but 0.5 is
            // still added.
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

        @Override
        public boolean openCamera() {
            // A failed index other than 0 is retried once with index 0, and mCameraIndex is left
            // at 0. If index 0 itself fails, the method returns false.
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

        @Override
        public void pauseCapture() {
            Logger2.d("YYVideo", "pauseCapture paused=" + mIsCapturePaused);

            // Repeated pauses are ignored. mIsCapturePaused is set only after the camera is
            // released.
            if (mIsCapturePaused)
                return;
            mCameraCtrl.safeReleaseCamera();
            mIsCapturePaused = true;
            VideoNative.proxy
                    .yyvideo_setCapturePaused(mIsCapturePaused);

            // getAndSet ensures the running time is added once per start. A zero start timestamp
            // means no start time was recorded, so nothing is added.
            if (mVideoStarted.getAndSet(false)) {
                if (mLastVideoStartTs > 0) {
                    mLastVideoDuration += (SystemClock.uptimeMillis() - mLastVideoStartTs);
                    mLastVideoStartTs = 0;
                }
            }
        }

        @Override
        public void resumeCapture() {
            Logger2.d("YYVideo", "resumeCapture paused=" + mIsCapturePaused
                    + ", camera=" + mCamera);
            if (!mIsCapturePaused)
                return;
            // The camera is reopened under cameraLock so that a concurrent autoFocus cannot see a
            // half-opened camera. Capture is marked resumed even if opening fails.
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

        @Override
        public void safeReleaseCamera() {
            // Release runs on the handler thread, and callers on other threads block for up to 4
            // seconds. If the post is rejected, release runs on the calling thread instead. A
            // timeout or interrupt only logs, so the method can return before the camera is
            // released.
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

        private boolean switchCamera(int instIndex, int inWidth, int inHeight) {
            Logger2.d("YYVideo", "switch cam:" + instIndex + " " + inWidth + " "
                    + inHeight);

            // The current camera is fully released before the new index is opened.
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

}
