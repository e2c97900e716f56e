package com.ralbevan.mobile.videosdk;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.os.Build;
import android.os.SystemClock;
import com.ralbevan.mobile.util.SdkEnvironment;
import com.ralbevan.mobile.videosdk.render.EffectRender;
import com.ralbevan.mobile.videosdk.render.FrameInfo;
import com.ralbevan.mobile.videosdk.utils.FPSPrinter;
import com.ralbevan.mobile.videosdk.utils.FPSPrinterFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import sdk.host.core.beautify.FaceDetection;
import sdk.host.core.log.Logger2;
import app.videosdk.VideoNative;

public class YYVideo extends YYVideoInterface {
  public volatile FrameInfo frameToBeProcessed = new FrameInfo();
  public static int BLACK_LEVEL = 32;
  public static float BLACK_RATIO = 0.95f;
  public FaceDetection.FaceNumCallback getFaceNumResultCB;
  public boolean mCameraGranted;
  public int mFramesChecked;
  public Matrix mMatrix;
  public boolean mPreviewDrawnNotify;
  public int mMinCaptureWidth = 0;
  public int mCameraRawWidth = 0;
  public int mCameraRawHeight = 0;
  public int mCameraRawRegionWidth;
  public int mCameraRawRegionHeight;

  public int mCaptureWidth = 320;
  public int mCaptureHeight = 240;

  public int mEncodePictWidth = 320;
  public int mEncodePictHeight = 180;

  public boolean portrait = false;

  public boolean upsideDown = false;

  public boolean mFrontCamera = false;

  public boolean mFrontCameraMirrorImage = false;

  public byte[] cameraBufData = null;

  public volatile ICamera mCamera = null;

  public final ReentrantLock cameraLock = new ReentrantLock();

  public OnVideoStatusListener mVideoStatusListener = null;

  public IVideoFrameObserver mVideoFrameObserver = null;

  public boolean mUseAutoExposure = false;

  // faceBeauty
  public boolean mEnableFaceBeauty = false;

  public int mSmoothStrength = 0;

  public boolean mCameraSupportsFocusArea;
  public boolean mCameraSupportsMeteringArea;
  public boolean mCameraSupportsVideoContinuousFocus;
  public boolean mCameraSupportsAutoFocus;

  public boolean mEnableDumpFpsForDebug = false;

  public ICamera.FrameProcessor mYuv420pEmptyFrameProcessor = new ICamera.FrameProcessor.EmptyFrameProcessor();

  public volatile FrameInfo frameToBeRendered = new FrameInfo();
  public final Lock effectRenderLock = new ReentrantLock();

  public final Lock beautifyInputLock;
  public final Condition beautifyInput;

  public final EffectRender mEffectRender;

  public AtomicInteger mBlackFrameCounter;
  public AtomicInteger mOtherFrameCounter;

  public boolean getFaceNumFlag;

  public ICameraCtrl mDefaultCaptureCtrl = new CameraCtrl();



  @SuppressLint("NewApi")
  public class CameraCtrl implements ICameraCtrl {

    private CameraCtrl() {}

    private void doSafeReleaseCamera() {
      cameraLock.lock();
      try {
        VideoNative.proxy.yyvideo_stopLowQualityMonitor();
        mAutoFocusTask.stop();
        if (mCamera != null) {
          if (mUseAutoExposure) {
            mCamera.stopFaceDetection();
          }
          // The empty processor is installed before stopping the preview, so late preview
          // callbacks no longer reach the YUV pipeline.
          mCamera.setFrameProcessor(mYuv420pEmptyFrameProcessor);
          mCamera.stopPreview();
          mCamera.release();
          mCamera = null;
        }
      } catch (Exception e) {
        Logger2.error("YYVideo", "release camera throws exception", e);

        // If release fails partway, the camera is still released and dropped, so mCamera never
        // keeps pointing at a half-stopped device.
        if (mCamera != null) {
          mCamera.release();
          mCamera = null;
        }
      }

      finally {
        // These run even when release throws, so the next open starts with a back camera state and
        // no stale matrix.
        mFrontCamera = false;
        mMatrix = null;
        cameraLock.unlock();
      }
      // The beautify threads are stopped after the camera lock is released, so a frame callback
      // blocked on cameraLock can finish before the join waits on the threads.
      if (beautifyThreads[0] != null) {
        int theThreadCounter = 0;
        beautifyInputLock.lock();
        try {
          // endSignal and isNew are set together under beautifyInputLock so a waiting beautify
          // thread sees a new frame carrying the end marker; signalAll wakes every waiting thread,
          // not just one.
          frameToBeProcessed.endSignal = true;
          frameToBeProcessed.isNew = true;
          beautifyInput.signalAll();
        } finally {
          beautifyInputLock.unlock();
        }
        Logger2.debug("BEAUTIFY", "end signal put");
        // Exactly two beautify threads are joined and cleared; a join failure is only logged, and
        // the slot is still set to null.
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

    private boolean doWithFocusAndMetering() {
      boolean focusModeAutoConfiged = false;

      if (mCamera.isFocusSupported()) {
        mCameraSupportsAutoFocus = mCamera.isAutoFocusSupported();
        mCameraSupportsVideoContinuousFocus = mCamera.isVideoContinuousFocusSupported();

        // A forced auto focus, or a camera without continuous video focus, falls back to one-shot
        // auto focus; the return value tells the caller whether auto mode was set.
        if (SdkEnvironment.CONFIG.forceAutoFocus || !mCameraSupportsVideoContinuousFocus) {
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

      // Focus and metering areas are only queried from API 14 up; below that the metering flag
      // keeps its previous value.
      if (Build.VERSION.SDK_INT >= 14) {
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

    // periodically triggers auto focus while enabled
    public class AutoFocusTask implements Runnable {
      /**
       * Interval in milliseconds between auto focus triggers, 10 seconds.
       */
      public static final int AUTO_FOCUS_INTERV = 10 * 1000;
      public boolean mEnabled = false;
      public DummyFocusCallback mDummyCallback = new DummyFocusCallback();

      private AutoFocusTask() {}

      @Override
      public void run() {
        // Rescheduling happens only while enabled, so stop() ends the loop even if a run is
        // already queued.
        if (mEnabled) {
          autoFocus(mDummyCallback);
          postNext();
        }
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
        // Removing queued callbacks as well as clearing the flag keeps a pending run from firing
        // after stop.
        if (mHandler != null) {
          mHandler.removeCallbacks(this);
        }
      }
    } // class AutoFocusTask

    public AutoFocusTask mAutoFocusTask = new AutoFocusTask();

  } // class CameraCtrl

  public ICameraCtrl mCameraCtrl = mDefaultCaptureCtrl;

  public class Yuv420pFrameProcessor implements ICamera.FrameProcessor {
    public byte[] mTransformedData = null;

    public FPSPrinter mFpsPrinter = null;
    public int frameCounter = 1;

    public Yuv420pFrameProcessor() {

      if (mEnableDumpFpsForDebug) {
        mFpsPrinter = FPSPrinterFactory.getFpsPrinterByTag("pre");
        FPSPrinterFactory.getFpsPrinterByTag("ren");
      }
    }

    public long mThisPreviewTimeStamp = 0;


    @Override
    public void onNonemptyFrame(byte[] data) {
      if (mEnableDumpFpsForDebug) {

        mFpsPrinter.printFps();
      }

      // the first frames are checked for data, an all-zero buffer means no camera access
      if (mFramesChecked < 10) {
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

      // When the raw size differs from the capture size, the frame is scaled into the spare buffer
      // and the buffers are swapped, so cameraBufData always holds capture-sized YUV420 after this
      // block.
      if (mCameraRawWidth != mCaptureWidth || mCameraRawHeight != mCaptureHeight) {
        // A YUV420 frame needs width * height * 3 / 2 bytes, e.g. 320x240 needs 115200.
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

      writeYuv(data, " scale-1 " + mCamera.getCaptureFrameNum() + ".yuv");

      cameraLock.lock();
      try {
        // With the default controller a released camera means the frame arrived after shutdown and
        // is dropped; a custom controller keeps feeding frames without a camera object.
        if ((mCameraCtrl == mDefaultCaptureCtrl) && (mCamera == null)) {
          return;
        }
        long timestampPass2Encoder = VideoNative.proxy.yyvideo_get_millisecond_timestamp();
        long thisPreviewTimeStamp = timestampPass2Encoder;
        mThisPreviewTimeStamp = thisPreviewTimeStamp;
        VideoNative.proxy.yyvideo_incCameraFrameCount();

        // Only the first ten frames are counted, so frameCounter stops at 11 and cannot overflow.
        if (frameCounter <= 10) {
          if (frameCounter == 1) {
            mPreviewDrawnNotify = true;
          }
          frameCounter++;
        }

        // Until one real image arrives, frames are skipped when luma is all zero and chroma is all
        // -128 (a black frame), or when chroma is all zero; custom capture is never skipped.
        if (!firstNormalImageArrived) {
          boolean firstFrame = true;
          // The first width * height bytes are the Y plane; the rest is chroma.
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

        // Portrait frames stay in place and are only flipped when upside down; landscape frames
        // are always rotated into the spare buffer.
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

          // The face count is only taken for landscape input, after rotation, and the request flag
          // is cleared so it runs once.
          if (getFaceNumFlag == true) {
            getFaceNumResultCB.onProgress(mEffectRender.getFaceNumNone(width, height, 1, cameraBufData));
            getFaceNumFlag = false;
          }
        }

        if (mFrontCamera) {
          if (mFrontCameraMirrorImage) {
            VideoTransform.convertMirroredImageYv12(cameraBufData, width, height);
          }
        }

        if (mVideoFrameObserver != null) {
          mVideoFrameObserver.onCaptureVideoFrame(cameraBufData, 0, width, height, cameraBufData.length, 0, SystemClock.elapsedRealtime());
        }

        // renderChanged marks the first frame after switching between the effect renderer and the
        // CPU beautify path.
        boolean newRender = (mEffectRender.isEffectRenderWorking());
        boolean renderChanged = (lastFrameIsRender != newRender);
        lastFrameIsRender = newRender;
        if (newRender) {
          // Smoothing runs on the CPU here only for the renderer path; the beautify thread path
          // carries it in needSmoothTouched.
          if (mEnableFaceBeauty && mSmoothStrength != 0) {
            AutoToucherWrapper.bigo_touchimageWithStrength(cameraBufData, width, height, 2, mSmoothStrength);
          }

          effectRenderLock.lock();
          try {
            updateFrameInfo(frameToBeRendered,
              timestampPass2Encoder, width, height, mFrontCameraMirrorImage, false);
            frameToBeRendered.changeRenderAndCpu = renderChanged;
          } finally {
            effectRenderLock.unlock();
          }
          // For the front camera the renderer mirrors only when the image was not already mirrored
          // on the CPU.
          mEffectRender.setImageMirrored(mFrontCamera ? !mFrontCameraMirrorImage : false);
          mEffectRender.requestRender();
        }
        else {
          beautifyInputLock.lock();
          try {
            updateFrameInfo(frameToBeProcessed,
              timestampPass2Encoder, width, height, mFrontCameraMirrorImage, mEnableFaceBeauty && mSmoothStrength != 0);
            // signal wakes a single beautify thread per frame; signalAll is kept for the end
            // marker.
            beautifyInput.signal();
          } finally {
            beautifyInputLock.unlock();
          }
        }
      } finally {
        cameraLock.unlock();
      }
    }


    @Override
    public void onEmptyFrame() {
      Logger2.debug("YYVideo", "empty preview frame data");
      // Integer.MAX_VALUE stops retrying: otherwise an empty frame reopens the camera with the
      // current short side as the minimum width.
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

    public boolean firstNormalImageArrived = false;

    public boolean lastFrameIsRender = false;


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

    @Override
    public byte[] getCameraBufData() {
      // The buffer is sized for the raw camera frame and only grows, never shrinks.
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

  public interface ICameraCtrl {
    /**
     * @param newCameraId
     *            target camera id
     */
    public boolean switchCamera(int newCameraId);

    public boolean openCamera();

    /**
     * open camera with specified id
     *
     * @param cameraId
     *            specified camera id
     * @throws InvalidCameraIndexException
     */

    public boolean openCamera(int cameraId, int width, int height) throws InvalidCameraIndexException;

    public void pauseCapture();

    public void resumeCapture();

    public void safeReleaseCamera();
  }

  public BeautifyThread beautifyThreads[];



}
