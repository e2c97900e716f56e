/*
 * Declares the camera operations the SDK relies on. Setters stage preview format, size, focus and
 * antibanding, applyConfigs commits them, and startPreview and stopPreview drive the stream.
 * Capability queries report what the device supports, and frames leave through a FrameProcessor
 * whose buffer the implementation fills. Nested types carry sizes, size selection, and error and
 * focus callbacks.
 */
package com.ralbevan.mobile.videosdk;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;

import java.util.concurrent.locks.ReentrantLock;

import sdk.host.core.log.Logger2;

public interface ICamera {
    /**
     * CameraImpl2 signals a configuration it cannot apply by throwing RuntimeException.
     */
    void applyConfigs() throws RuntimeException;
    void configAntibandingAuto();
    void configFocusModeAuto();
    void configFocusModeVideoContinuous();
    int getCaptureFrameNum();
    void configPreviewFormat(int previewFormat);
    void configPreviewSize(int previewWidth,int previewHeight,int previewFps);
    void enableTorch(boolean isEnable);
    int getMaxZoom();
    ViewSize getOptimalPreviewSize(OptimalViewSizeSelector selector);
    int getOrientation();
    void startPreview() throws Exception;
    int getSensorHeight();
    int getSensorWidth();
    boolean isAntibandingAutoSupported();
    boolean isAntibandingsSupported();
    boolean isAutoFocusSupported();
    boolean isFaceDetectionSupported();
    boolean isFacingFront();
    boolean isFlashModeTorchSupported();
    boolean isFlashSupported();
    boolean isFocusAreaSupported();
    boolean isFocusSupported();
    boolean isMeteringAreaSupported();
    boolean isPreviewFormatSupported(int format);
    boolean isVideoContinuousFocusSupported();
    boolean isZoomSupported();
    void release();
    void resetMeteringArea();
    void setAutoFocusCallback(AutoFocusCallback callback);
    void setErrorCallback(ErrorCallback callback);
    void setFocusArea(Rect rect);
    void stopPreview();

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    /**
     * Generic holder for a single value of type T, with plain get and set.
     */
    class AutoFocusCallback<T> {
        public T autoFocusCallback;
        public T getAutoFocusCallback() {
            return autoFocusCallback;
        }
        public void setAutoFocusCallback(T autoFocusCallback) {
            this.autoFocusCallback = autoFocusCallback;
        }
    }

    boolean isManuallyStartAutoFocusNeeded();
    /**
     * Receives every size the camera offers and returns the one to use; CameraImpl2 returns this
     * result unchanged from getOptimalPreviewSize.
     */
    interface OptimalViewSizeSelector {
        ViewSize selectOptimalViewSize(ViewSize[] viewSizes);
    }
    class ViewSize {
        public int width;
        public int height;
        public ViewSize(int width, int height) {
            this.width=width;
            this.height=height;
        }
    }
    void setFrameProcessor(FrameProcessor frameProcessor);
    /**
     * On each frame CameraImpl2 asks getCameraBufData for a destination array, fills it, then
     * passes that same array to onNonemptyFrame.
     */
    interface FrameProcessor {
        void onEmptyFrame();

        byte[] getCameraBufData();

        void onNonemptyFrame(byte[] data);

        void setCameraBufData(byte[] buf);

        class EmptyFrameProcessor implements ICamera.FrameProcessor {
            public static final String TAG = "EmptyFrameProcessor";

            @Override
            public void onEmptyFrame() {
            }

            @Override
            public byte[] getCameraBufData() {
                // Returns a new zero-length array on each call.
                return new byte[0];
            }

            @Override
            public void onNonemptyFrame(byte[] data) {
                Logger2.info(TAG, "onNonemptyFrame: ");
            }

            @Override
            public void setCameraBufData(byte[] buf) {
            }
        }
    }
    /**
     * CameraImpl2 calls this after releasing itself when the device disconnects or reports an
     * error.
     */
    interface ErrorCallback {
        void onError();
    }
    void stopFaceDetection();
    void setLock(ReentrantLock lock);
    void setMeteringArea(Rect rect);
    void setZoom(int zoom);
}
