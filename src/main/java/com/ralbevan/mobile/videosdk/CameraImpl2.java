/*
 * Wraps a camera2 CameraDevice behind ICamera so callers can open a camera, stage preview settings
 * and stream YUV frames to a FrameProcessor. openCamera blocks until the device opens or fails,
 * and on success reads the characteristics and creates a preview request builder. Config methods
 * write into that shared builder. applyConfigs then builds an ImageReader at the staged size and a
 * capture session whose only output is that reader, and startPreview sends the builder as a
 * repeating request. Focus, metering, torch and zoom changes edit the same builder and restart the
 * repeating request, and each frame flows from the reader listener through native code into the
 * processor's buffer.
 */
package com.ralbevan.mobile.videosdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

import sdk.host.core.log.Logger2;

/**
 * Instances come from openCamera; the public constructor only records the handler, leaving
 * cameraDevice, characteristics and previewRequestBuilder null until the device opens.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CameraImpl2 implements  ICamera {
    public CameraDevice cameraDevice;
    public CameraCharacteristics characteristics;
    /**
     * Shared request template edited by every config and control method; each request sent to
     * captureSession is built from it, so a setting changes the preview only once a request is
     * re-sent.
     */
    public CaptureRequest.Builder previewRequestBuilder;
    public SurfaceTexture surfaceTexture;
    public int previewFormat, previewSizeWidth, previewSizeHeight;
    public ImageReader imageReader;
    public CameraCaptureSession captureSession;
    /**
     * Looper of the thread openCamera starts; it runs the device state callbacks and the
     * ImageReader listener, so frame processing happens on that thread.
     */
    public Handler handler;
    public ImageReader.OnImageAvailableListener onImageAvailableListener;
    public static final String TAG=CameraImpl2.class.getSimpleName();
    /**
     * Read on each partial result of the focus capture in setFocusArea; when true, that focus run
     * is aborted through abortCaptures.
     */
    public boolean cancelAutoFocusImmediately=false;
    public ReentrantLock cameraLock;
    /**
     * Invoked after release when the device disconnects or reports an error, including while
     * openCamera is still waiting.
     */
    public ErrorCallback errorCallback;
    public CameraImpl2(Handler handler) {
        this.handler=handler;
    }
    /**
     * Blocks the caller on openLatch until onOpened, onDisconnected or onError runs on the new
     * handler thread, or until manager.openCamera throws; each of these paths counts the latch
     * down. Returns null when no device was delivered, for example after a SecurityException. The
     * int id is passed to the manager as its decimal string, so 0 becomes "0".
     */
    public static CameraImpl2 openCamera(final Context context, final int cameraID) {
        final CameraManager manager=(CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        Logger2.info(TAG,"after get CameraManager");
        final CountDownLatch openLatch=new CountDownLatch(1);
        // Callbacks go to this dedicated thread rather than the caller's, which lets the caller
        // block on the latch without stopping the callbacks that release it.
        HandlerThread thread=new HandlerThread(CameraImpl2.class.getName());
        thread.start();
        Looper looper=thread.getLooper();
        Handler handler=new Handler(looper);
        final CameraImpl2 camera=new CameraImpl2(handler);
        CameraDevice.StateCallback stateCallback=new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice device) {
                // Stored before the latch is released so that openCamera sees a non-null device
                // when it resumes.
                camera.cameraDevice=device;
                try {
                camera.characteristics=manager.getCameraCharacteristics(device.getId());
                } catch (CameraAccessException e){
                Logger2.error(TAG,"failed to get CameraCharacteristics",e);
                }
                Logger2.info(TAG, "succeed in opening the camera");
                // The builder must exist before the latch opens, because every config method
                // writes into it.
                camera.genPreviewRequestBuilder();
                openLatch.countDown();
            }
            @Override
            public void onDisconnected(CameraDevice device) {
                Logger2.warn(TAG,"CameraDevice.StateCallback.onDisconnected");
                // The latch is released first so a caller still waiting in openCamera resumes;
                // since cameraDevice was never set, it then returns null.
                openLatch.countDown();
                camera.release();
                if (camera.errorCallback != null) {
                    camera.errorCallback.onError();
                }
            }
            @Override
            public void onError(CameraDevice device, int errCode) {
                Logger2.info(TAG,"CameraDevice.StateCallback.onError\terrCode:\t"+errCode);
                openLatch.countDown();
                camera.release();
                if (camera.errorCallback != null) {
                    camera.errorCallback.onError();
                }
            }
            @Override
            public void onClosed(CameraDevice device) {
                Logger2.debug(TAG,"CameraDevice.StateCallback.onClosed\t");
            }
        };
      try {
          manager.openCamera(String.valueOf(cameraID),stateCallback,handler);
      } catch (CameraAccessException |SecurityException e){
          Logger2.warn(TAG,"manager.openCamera exception",e);
          openLatch.countDown();
      }
        //The camera device becomes null in case of an error.
      try {
          // If interrupted, the wait ends early and the null check below decides the result.
          openLatch.await();
      } catch (InterruptedException e) {
        Logger2.warn(TAG,"openLatch.await",e);
      }
      if (camera.cameraDevice==null){
          camera.release();
          return null;
      }
      return camera;
    }
    /**
     * Passes the three planes of a YUV_420_888 image, in getPlanes order and each with its pixel
     * stride and row stride, to YYVideoJniProxy.getYuv420pFromImagePlane, which writes into
     * yuvData. Any other format returns without touching the array.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void getYuv420pDataFromImage(Image image, byte[] yuvData/* assuming a byte array with sufficient size*/) {
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            Logger2.info(TAG, "image format is not YUV_420_888");
            return;
        }
            int width = image.getWidth();
            int height = image.getHeight();
            Image.Plane imgPlanes[] = image.getPlanes();
            YYVideoJniProxy.getYuv420pFromImagePlane(yuvData, width, height,
                    imgPlanes[0].getBuffer(), imgPlanes[0].getPixelStride(), imgPlanes[0].getRowStride(),
                    imgPlanes[1].getBuffer(), imgPlanes[1].getPixelStride(), imgPlanes[1].getRowStride(),
                    imgPlanes[2].getBuffer(), imgPlanes[2].getPixelStride(), imgPlanes[2].getRowStride());
    }
    /**
     * Runs a one-shot auto-exposure precapture over rect. The repeating preview is stopped, the
     * builder gets AE on, the region and a START trigger, and a single capture is sent. When it
     * completes, the builder's trigger is replaced with CANCEL before the repeating request
     * resumes, so the repeating preview does not resend START on every frame. Weight is 999 from
     * setMeteringArea and 0 from resetMeteringArea.
     */
    private void setMeteringAreaInternal(Rect rect,int weight) {
        try {
            captureSession.stopRepeating();
            MeteringRectangle meteringRectangleAe = new MeteringRectangle(rect, weight);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{meteringRectangleAe});
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            captureSession.capture(previewRequestBuilder.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
                    super.onCaptureStarted(session, request, timestamp, frameNumber);
                }
                @Override
                public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
                }
                @Override
                public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                    super.onCaptureCompleted(session, request, result);
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
                    try {
                        captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            }, null);
        } catch (CameraAccessException e) {
            Logger2.warn(TAG,"failed to setMeteringArea",e);
        }
    }

    /**
     * Requires previewFormat to be YUV_420_888, else it throws RuntimeException. If the current
     * reader already matches the staged size, only the repeating request is stopped and the
     * session is kept. Otherwise a reader is created or replaced, and a new session is built
     * around it. Blocks until the session is configured; configure failure, interruption or
     * CameraAccessException surface as RuntimeException. On every path preview is left stopped
     * until startPreview.
     */
    @Override
    public void applyConfigs() {
        try{
            if (previewFormat != ImageFormat.YUV_420_888) {
                Logger2.info(TAG, "only support YUV_420_888 now");
                throw new RuntimeException("ImageFormat is not YUV_420_888");
            }
            if(imageReader!=null&&imageReader.getWidth()==previewSizeWidth&&imageReader.getHeight()==previewSizeHeight) {
            captureSession.stopRepeating();
            previewRequestBuilder.build();
            } else {
                if(imageReader==null){
                    // maxImages 2 lets one frame be processed while the next arrives. The listener
                    // is attached when a reader is created, so setFrameProcessor must be called
                    // before the first applyConfigs.
                    imageReader=ImageReader.newInstance(previewSizeWidth,previewSizeHeight,previewFormat,2);
                    imageReader.setOnImageAvailableListener(onImageAvailableListener, handler);
                    previewRequestBuilder.addTarget(imageReader.getSurface());
                } else {
                    // The old session and the builder's target must be dropped before the reader
                    // is replaced; otherwise the builder would still point at the previous
                    // reader's surface.
                    captureSession.stopRepeating();
                    captureSession.close();
                    previewRequestBuilder.removeTarget(imageReader.getSurface());
                    imageReader=ImageReader.newInstance(previewSizeWidth,previewSizeHeight,previewFormat,2);
                    imageReader.setOnImageAvailableListener(onImageAvailableListener, handler);
                    previewRequestBuilder.addTarget(imageReader.getSurface());
                }
                previewRequestBuilder.build();
                // previewLatch opens on either callback, but previewSuccessLatch opens only in
                // onConfigured, so its count after the wait tells success from failure.
                final CountDownLatch previewLatch=new CountDownLatch(1);
                final CountDownLatch previewSuccessLatch=new CountDownLatch(1);
                // A short-lived thread receives the session callbacks and quits itself in either
                // callback.
                HandlerThread previewThread=new HandlerThread("preview background thread");
                previewThread.start();
                Looper previewLooper=previewThread.getLooper();
                Handler previewBackgroundHandler=new Handler(previewLooper);
                // The reader surface is the session's only output.
                cameraDevice.createCaptureSession(Collections.singletonList(imageReader.getSurface()), new CameraCaptureSession.StateCallback(){
                    @Override
                    public void onConfigured(CameraCaptureSession session) {
                        captureSession=session;
                        previewSuccessLatch.countDown();
                        previewLatch.countDown();
                        previewThread.quitSafely();
                    }
                    @Override
                    public void onConfigureFailed(CameraCaptureSession session) {
                        previewLatch.countDown();
                        previewThread.quitSafely();
                    }
                }, previewBackgroundHandler);
                previewLatch.await();
                if(previewSuccessLatch.getCount()!=0) {
                    throw new RuntimeException();
                }
            }
        } catch (InterruptedException e){
            throw new RuntimeException();
        } catch (CameraAccessException e){
            Logger2.warn(TAG,"failed to applyConfigs",e);
            throw new RuntimeException();
        }
    }

    /**
     * Staged in the builder only; it takes effect with the next request built from it, such as in
     * startPreview.
     */
    @Override
    public void configAntibandingAuto() {
        previewRequestBuilder.set(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE,CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_AUTO);
    }

    @Override
    public void configFocusModeAuto() {
        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,CameraMetadata.CONTROL_AF_MODE_AUTO);
    }

    @Override
    public void configFocusModeVideoContinuous() {
        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
    }

    @Override
    public int getCaptureFrameNum() {
        return 0;
    }

    @Override
    public void configPreviewFormat(int previewFormat) {
        this.previewFormat=previewFormat;
    }

    @Override
    public void configPreviewSize(int width, int height, int fps) {
        this.previewSizeWidth=width;
        this.previewSizeHeight=height;
    }

    @Override
    public void stopFaceDetection() {
    }

    /**
     * Needs the session that applyConfigs creates; the new flash mode reaches the camera only
     * because the repeating request is re-sent here.
     */
    @Override
    public void enableTorch(boolean isEnable) {
        if(isEnable){
            previewRequestBuilder.set(CaptureRequest.FLASH_MODE,CameraMetadata.FLASH_MODE_TORCH);
        } else {
            previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
        }
        try {
            captureSession.stopRepeating();
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, null);
        } catch (CameraAccessException e) {
            Logger2.warn(TAG,"error when enabling torch",e);
        }
    }

    /**
     * Maps the maximum digital zoom factor to an integer scale where 1 means no zoom and each step
     * adds 0.1x: a max of 4.0 gives 4.0*10-9 = 31. setZoom inverts this with (zoom+9)/10.
     */
    @Override
    public int getMaxZoom() {
        if(isZoomSupported()) {
            Float res = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            Logger2.info(TAG,"getMaxZoom:\t"+res);
            return (int) ((res * 10) - 9);
        }
        return 0;
    }

    /**
     * Offers every output size the camera supports for a SurfaceTexture target to the selector and
     * returns its choice. Returns null when the stream map or the size list is missing or empty.
     */
    @Override
    public ViewSize getOptimalPreviewSize(OptimalViewSizeSelector selector) {
    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
    if(map==null) {
        return null;
    }
    Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
    if (sizes == null || sizes.length == 0) {
        return null;
    }
    ViewSize[] viewSizes = new ViewSize[sizes.length];
    for (int i = 0; i < sizes.length; i++) {
        viewSizes[i] = new ViewSize(sizes[i].getWidth(), sizes[i].getHeight());
    }
    return selector.selectOptimalViewSize(viewSizes);
    }

    /**
     * Returns -1 when the sensor orientation is not reported.
     */
    @Override
    public int getOrientation() {
        Integer orientation=characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        if(orientation!=null) return orientation; else return -1;
    }

    /**
     * Sends the builder as a repeating request, picking up every setting staged since the last
     * send; requires the session that applyConfigs creates.
     */
    @Override
    public void startPreview() throws Exception {
        captureSession.setRepeatingRequest(previewRequestBuilder.build(),null,null);
    }

    /**
     * Returns 0 when the active array size is unknown; resetMeteringArea subtracts 1 from these
     * sizes.
     */
    @Override
    public int getSensorHeight() {
        Rect sensorSize=characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if(sensorSize!=null){
            return sensorSize.height();
        } else {
            return 0;
        }
    }

    @Override
    public int getSensorWidth() {
        Rect sensorSize=characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if(sensorSize!=null){
            return sensorSize.width();
        } else {
            return 0;
        }
    }

    /**
     * Checks isAntibandingsSupported first, then scans the mode list for AUTO.
     */
    @Override
    public boolean isAntibandingAutoSupported() {
        if(isAntibandingsSupported()) {
            int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES);
            if (modes == null) return false;
            for (int mode : modes) {
                if (mode == CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_AUTO) return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAntibandingsSupported() {
        int[] modes=characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES);
        if(modes==null) return false;
        return modes.length!=0;
    }

    @Override
    public boolean isAutoFocusSupported() {
        int[] modes=characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if(modes==null) return false;
        for(int mode:modes) {
            if(mode== CameraCharacteristics.CONTROL_AF_MODE_AUTO) return true;
        }
        return false;
    }

    @Override
    public boolean isFaceDetectionSupported() {
        Integer maxCount=characteristics.get(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT);
        return maxCount!=null && maxCount>0;
    }

    @Override
    public boolean isFacingFront() {
        Integer facing=characteristics.get(CameraCharacteristics.LENS_FACING);
        if(facing!=null&&facing==CameraCharacteristics.LENS_FACING_FRONT) {
            Logger2.debug(TAG,"camera lens facing front");
            return true;
        } else {
            Logger2.debug(TAG,"camera lens not facing front");
            return false;
        }
    }

    /**
     * Reads the same flash-available flag as isFlashSupported, so both methods give the same
     * answer.
     */
    @Override
    public boolean isFlashModeTorchSupported() {
        Boolean flash=characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if(flash!=null) return flash ; else return false;
    }

    @Override
    public boolean isFlashSupported() {
        Boolean flash=characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if(flash!=null) return flash ; else return false;
    }

    @Override
    public boolean isFocusAreaSupported() {
        Integer afCount=characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        return afCount!=null&&afCount>0;
    }

    @Override
    public boolean isFocusSupported() {
        int[] focus_supported=characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if(focus_supported==null) return false;
        return focus_supported.length!=0;
    }

    @Override
    public boolean isMeteringAreaSupported() {
        Integer meteringCount=characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        return meteringCount!=null&&meteringCount>0;
    }

    @Override
    public boolean isPreviewFormatSupported(int format) {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if(map!=null) {
        if (map.isOutputSupportedFor(format)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isVideoContinuousFocusSupported() {
        int[] modes=characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if(modes==null) return false;
        for(int mode:modes) {
            if(mode== CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_VIDEO) return true;
        }
        return false;
    }

    /**
     * True whenever any max digital zoom value is reported.
     */
    @Override
    public boolean isZoomSupported() {
        Float res=characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        return res!=null;
    }

    /**
     * Closes the session, then the device, then releases the reader's surface and closes the
     * reader. Only imageReader is set to null, so a later applyConfigs creates a new reader. Also
     * called from the device error callbacks and from openCamera when opening fails.
     */
    @Override
    public void release() {
        if(captureSession!=null){
            captureSession.close();
        }
        if(cameraDevice!=null) {
            cameraDevice.close();
        }
        if(imageReader!=null) {
            imageReader.getSurface().release();
            imageReader.close();
            imageReader=null;
        }
    }

    /**
     * Meters over the whole active array with weight 0 instead of 999: for a 4000x3000 array, the
     * rect is (0,0,3999,2999).
     */
    @Override
    public void resetMeteringArea() {
        setMeteringAreaInternal(new Rect(0,0,getSensorWidth()-1,getSensorHeight()-1),0);
    }

    @Override
    public void setAutoFocusCallback(AutoFocusCallback callback) {
    }

    @Override
    public void setErrorCallback(ErrorCallback callback) {
    this.errorCallback=callback;
    }

    /**
     * Sends two captures in order. The first cancels any focus trigger with AF off. The second
     * sets rect as the only AF region at weight 999, with AF mode AUTO and a START trigger. The
     * repeating preview is stopped first and restored only in onCaptureCompleted, after the
     * trigger is cleared from the builder so the repeating request does not restart focus.
     */
    @Override
    public void setFocusArea(Rect rect) {
        try {
            captureSession.stopRepeating();
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_OFF);
            captureSession.capture(previewRequestBuilder.build(), null, null);
            MeteringRectangle meteringRectangleAf = new MeteringRectangle(rect, 999);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{meteringRectangleAf});
            previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
            captureSession.capture(previewRequestBuilder.build(), new CameraCaptureSession.CaptureCallback() {
                public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult result) {
                    super.onCaptureProgressed(session, request, result);
                    if (cancelAutoFocusImmediately) {
                        try {
                            session.abortCaptures();
                        } catch (CameraAccessException e) {
                            Logger2.warn(TAG, "error while aborting catpures", e);
                        }
                    }
                }
                public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                    super.onCaptureCompleted(session, request, result);
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, null);
                    try {
                        captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, null);
                    } catch (CameraAccessException e) {
                        Logger2.warn(TAG, "error after focus capture", e);
                    }
                }
                public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
                    super.onCaptureStarted(session, request, timestamp, frameNumber);
                }
            }, null);
        } catch (CameraAccessException e){
            Logger2.warn(TAG,"failed to set CameraAccessException",e);
        }
    }

    /**
     * TEMPLATE_PREVIEW defaults form the base that every later setting is layered onto.
     */
    private void genPreviewRequestBuilder(){
        try {
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        } catch (CameraAccessException e) {
            Logger2.warn(TAG,"failed to generate preview request builder",e);
        }
    }

    @Override
    public boolean isManuallyStartAutoFocusNeeded() {
        return false;
    }

    /**
     * Only builds the listener, which reaches a reader only when applyConfigs next creates one.
     * For each frame, acquireLatestImage takes the newest image and drops older queued ones. The
     * processor supplies the destination buffer, which is filled and then handed back through
     * onNonemptyFrame.
     */
    @Override
    public void setFrameProcessor(final FrameProcessor processor) {
        onImageAvailableListener=new ImageReader.OnImageAvailableListener(){
            @Override
            public void onImageAvailable(ImageReader reader) {
                Image image=reader.acquireLatestImage();
                if(image==null) {
                    return;
                }
                byte[] cameraBufData=processor.getCameraBufData();
                getYuv420pDataFromImage(image,cameraBufData);
                processor.onNonemptyFrame(cameraBufData);
                // Closing the image returns its slot to the reader, which holds at most 2 images.
                image.close();
            }
        };
    }

    @Override
    public void setLock(ReentrantLock lock) {
        this.cameraLock=lock;
    }

    @Override
    public void setMeteringArea(Rect rect) {
        setMeteringAreaInternal(rect,999);
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
    this.surfaceTexture=surfaceTexture;
    }

    /**
     * Crops a centred rectangle of the active array, scaled by 1/ratio where ratio=(zoom+9)/10.
     * With a 4000x3000 array, zoom 11 gives ratio 2.0, w 2000, h 1500, dw 1000 and dh 750, so the
     * crop runs from left+1000 to right-1000 and top+750 to bottom-750. Zoom 1 keeps the full
     * array. The crop is applied by restarting the repeating request.
     */
    @Override
    public void setZoom(int zoom) {
        Rect sensorRect=characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if(sensorRect==null){
            Logger2.warn(TAG,"failed to get SENSOR_INFO_ACTIVE_ARRAY_SIZE");
            return;
        }
        float ratio=(zoom+9)/10f;
        int w=(int) (sensorRect.width()/ratio);
        int h=(int) (sensorRect.height()/ratio);
        Logger2.info(TAG,"onTouch, zoom:\t"+zoom+"\tw:\t"+w+"\th:\t"+h);
        int dw=(sensorRect.width()-w)/2;
        int dh=(sensorRect.height()-h)/2;
        Rect finalRect=new Rect(sensorRect.left+dw,sensorRect.top+dh,sensorRect.right-dw,sensorRect.bottom-dh);
        previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION,finalRect);
        try {
            captureSession.stopRepeating();
            captureSession.setRepeatingRequest(previewRequestBuilder.build(),null,null);
        } catch (CameraAccessException e) {
            Logger2.warn(TAG,"failed to set zoom",e);
        }
    }


    /**
     * Stops the repeating request but keeps the session, so startPreview can resume without
     * calling applyConfigs again.
     */
    @Override
    public void stopPreview() {
        try {
            captureSession.stopRepeating();
        } catch (CameraAccessException e) {
            Logger2.warn(TAG,"error in stopPreview",e);
        }
    }
}
