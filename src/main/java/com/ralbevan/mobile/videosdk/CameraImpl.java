/*
 * Wraps the legacy android.hardware.Camera behind the ICamera interface: it opens a camera, loads
 * its Camera.Parameters lazily into one cached object, and hands preview frames to a
 * FrameProcessor. Most config methods only edit that cached object, so applyConfigs must run
 * afterwards to push them to the camera. Frames use a fixed pool of callback buffers: startPreview
 * queues two, and every frame requeues one before the filled frame is handed on. For models listed
 * in remapModels the camera is asked for a larger padded frame, and each frame is cropped back to
 * the requested size. NV21 frames are then converted to YUV420p before delivery.
 */
package com.ralbevan.mobile.videosdk;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import sdk.host.core.log.Logger2;

public class CameraImpl implements ICamera {

    public static final String TAG = "CameraImpl";
    /**
     * Build.MODEL values whose preview frames are treated as planar YUV420p rather than NV21,
     * which decides both the crop routine and whether conversion is skipped.
     */
    public static final List<String> Yuv420pModels = Collections.unmodifiableList(Arrays.asList("ZTE-T U880", "MT680",
            "Lenovo A668t"));
    /**
     * Keyed by phone model and camera index, so one model's front and back cameras can get
     * different padding.
     */
    public static final Map<CameraModel, ImageRemap> remapModels;

    // 某些机型的摄像头采集数据需要裁边
    static {
        Map<CameraModel, ImageRemap> map = new HashMap<CameraModel, ImageRemap>();
        // Camera 1 on this model gets 12 extra rows on top: a 640x480 request becomes a 640x492
        // preview that is cropped back to 640x480.
        map.put(new CameraModel("ASUS_T00J", 1), new ImageRemap(0, 0, 12, 0));
        remapModels = Collections.unmodifiableMap(map);
    }

    public ReentrantLock cameraLock;
    public Camera camera;
    /**
     * Cached parameters shared by every config and query method; null until the first method that
     * loads them.
     */
    public Camera.Parameters parameters;
    public Camera.CameraInfo info = new Camera.CameraInfo();
    /**
     * Holds the requested, unpadded size, which is the crop target and the size of frames handed
     * to the processor.
     */
    public ViewSize previewSize = new ViewSize(0, 0);
    public SurfaceTexture surfaceTexture;
    public Camera.PreviewCallback previewCallback;
    public boolean isYuv420p = Yuv420pModels.contains(Build.MODEL);
    public FrameProcessor mProcessor = null;
    /**
     * Swaps roles with the frame just filled on each padded frame, so the same arrays keep cycling
     * between the camera queue and this field.
     */
    public byte[] shadowCameraBufData;    // 隐藏的camera buffer, 当camera buffer需要裁边时使用
    public int cameraIndex;
    public int captureFrameNum;

    public ImageRemap imageRemap;

    public CameraImpl(int cameraIndex) {
        this.cameraIndex = cameraIndex;
        // Null unless this exact model and index appear in remapModels, in which case padding and
        // cropping apply.
        imageRemap = remapModels.get(new CameraModel(Build.MODEL, cameraIndex));
        captureFrameNum = 0;
    }

    /**
     * Returns null only if Camera.open returns null; on success also fills info, which
     * isFacingFront reads.
     */
    public static CameraImpl openCamera(int index) {
        CameraImpl impl = new CameraImpl(index);
        impl.camera = Camera.open(index);
        if (impl.camera != null) {
            Camera.getCameraInfo(index, impl.info);
            return impl;
        }
        return null;
    }

    @Override
    public void configAntibandingAuto() {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        // Only edits the cached parameters; applyConfigs must follow for this to reach the camera.
        parameters.setAntibanding(Camera.Parameters.ANTIBANDING_AUTO);
    }

    @Override
    public void configFocusModeAuto() {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        // Unlike the other config methods, this pushes the parameters at once, which also applies
        // any earlier edits not yet applied.
        camera.setParameters(parameters);
    }

    @Override
    public void configFocusModeVideoContinuous() {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);

    }

    @Override
    public void configPreviewFormat(int format) {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        parameters.setPreviewFormat(format);
    }

    /**
     * Edits cached parameters only; the padded size asked of the camera and the unpadded size kept
     * in previewSize must both be set before startPreview.
     */
    @Override
    public void configPreviewSize(int width, int height, int fps) {
        if (parameters == null) {
            parameters = camera.getParameters();
        }

        // Asks for the padded size so the extra border can be cropped off in the preview callback.
        if (imageRemap != null) {
            parameters.setPreviewSize(width
                            + imageRemap.leftPadding + imageRemap.rightPadding,
                    height
                            + imageRemap.topPadding + imageRemap.bottomPadding);
            Logger2.debug(TAG, String.format("actual preview size is:\t %dx%d", width
                    + imageRemap.leftPadding + imageRemap.rightPadding, height
                    + imageRemap.topPadding + imageRemap.bottomPadding));
        } else {
            parameters.setPreviewSize(width, height);
        }

        previewSize.width = width;
        previewSize.height = height;
        // At 24 fps or below the frame rate and recording hint are left as the camera had them.
        if (fps > 24) {
            parameters.setRecordingHint(true);
            parameters.setPreviewFrameRate(fps);
        }
    }

    @Override
    public void applyConfigs() {
        // Does nothing if no method has loaded parameters yet, since then there are no edits to
        // push.
        if (parameters != null) {
            Logger2.debug(TAG, "camera=" + parameters.flatten());
            camera.setParameters(parameters);
        }
    }

    @Override
    public boolean isFlashModeTorchSupported() {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        // Assumes getSupportedFlashModes returns a list; isFlashSupported is the check for a null
        // list.
        return parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH);
    }

    @Override
    public boolean isFocusAreaSupported() {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        return parameters.getMaxNumFocusAreas() > 0;
    }

    @Override
    public boolean isFacingFront() {
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public boolean isFocusSupported() {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        // Support is judged only by the focus mode list being non-null, not by any particular mode
        // in it.
        return parameters.getSupportedFocusModes() != null;
    }

    @Override
    public boolean isAutoFocusSupported() {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        return parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO);

    }

    @Override
    public boolean isMeteringAreaSupported() {
        if (parameters == null) {
            parameters = camera.getParameters();
        }

        int num = parameters.getMaxNumMeteringAreas();
        Logger2.debug(TAG, "getMaxNumMeteringAreas " + num);
        return num > 0;
    }

    @Override
    public boolean isVideoContinuousFocusSupported() {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        return parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
    }

    @Override
    public void setErrorCallback(final ErrorCallback callBack) {
        camera.setErrorCallback(new Camera.ErrorCallback() {
            @Override
            public void onError(int error, Camera camera) {
                // Logs the error code and the identity hash of the camera object so several camera
                // instances can be told apart in logs.
                Logger2.error(TAG, String.format("Camera.ErrorCallback, error:%d\tcamera:%d", error,
                        System.identityHashCode(camera)));
                callBack.onError();
            }
        });
    }

    @Override
    public boolean isFaceDetectionSupported() {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        final int num = parameters.getMaxNumDetectedFaces();
        return num > 0;
    }

    @Override
    public int getMaxZoom() {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        return parameters.getMaxZoom();
    }

    @Override
    public void setMeteringArea(Rect rect) {
        List<Camera.Area> lArea = new ArrayList<Camera.Area>();
        lArea.add(new Camera.Area(rect, 1000));

        parameters.setMeteringAreas(lArea);
        camera.setParameters(parameters);
    }

    @Override
    public void resetMeteringArea() {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        // A null area list restores the camera's own metering choice.
        parameters.setMeteringAreas(null);
        camera.setParameters(parameters);
    }

    @Override
    public boolean isManuallyStartAutoFocusNeeded() {
        // Always true, so callers always start autofocus themselves after setting a focus area.
        return true;
    }

    @Override
    public void setFocusArea(final Rect rect) {
        // Cancels any running focus before changing areas; like setMeteringArea this needs the
        // parameters already loaded.
        camera.cancelAutoFocus();
        List<Camera.Area> FocusArea = new ArrayList<Camera.Area>();
        FocusArea.add(new Camera.Area(rect, 1000));
        parameters.setFocusAreas(FocusArea);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.setParameters(parameters);
    }

    @Override
    public void enableTorch(boolean enable) {
        // Does nothing until parameters are loaded or when the camera reports no flash modes;
        // otherwise parameters are pushed even when the wanted mode was unsupported and only a
        // warning logged.
        if (parameters != null) {
            List<String> flashList = parameters.getSupportedFlashModes();
            if (flashList != null) {
                if (enable) {
                    if (flashList.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    } else {
                        Logger2.warn(TAG, "torch not supported");
                    }
                } else {
                    if (flashList.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    } else {
                        Logger2.warn(TAG, "flash off not supported");
                    }
                }
                camera.setParameters(parameters);
            }
        }
    }

    @Override
    public void setZoom(int zoom) {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        parameters.setZoom(zoom);
        camera.setParameters(parameters);
    }

    @Override
    public boolean isZoomSupported() {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        return parameters.isZoomSupported();
    }

    @Override
    public boolean isFlashSupported() {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        return parameters.getSupportedFlashModes() != null;
    }

    @Override
    public boolean isAntibandingsSupported() {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        return parameters.getSupportedAntibanding() != null;
    }

    @Override
    public boolean isAntibandingAutoSupported() {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        return parameters.getSupportedAntibanding().contains(Camera.Parameters.ANTIBANDING_AUTO);
    }

    @Override
    public boolean isPreviewFormatSupported(int format) {
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        return parameters.getSupportedPreviewFormats().contains(format);
    }

    /**
     * Crops a planar YUV420p frame: Y plane, then a quarter-size U plane, then a quarter-size V
     * plane, each copied row by row. For 640x480 cropped from 640x492, the Y source ends and U
     * begins at 314880 and V at 393600, while the destination U begins at 307200 and V at 384000.
     */
    public void copyYuv420pRegion(byte[] pCurrentY, byte[] pFinalY, int width, int height,
                                  ImageRemap pRemapModel) {
        final int widthY = width + pRemapModel.leftPadding + pRemapModel.rightPadding;
        final int heightY = height + pRemapModel.topPadding + pRemapModel.bottomPadding;

        int startPos = 0;
        for (int i = 0; i < height; i++) {
            // Skips topPadding source rows and leftPadding columns, copying width bytes per row
            // into a packed destination.
            System.arraycopy(pCurrentY, widthY * (pRemapModel.topPadding + i)
                    + pRemapModel.leftPadding, pFinalY, startPos, width);
            startPos += width;
        }
        int startPosU = widthY * heightY;
        int startPosU2 = width * height;

        int startPosV = startPosU + startPosU / 4;
        int startPosV2 = startPosU2 + startPosU2 / 4;

        for (int i = 0; i < height / 2; i++) {
            // Chroma rows are half width and half count, so padding is halved; a top padding of 12
            // skips 6 chroma rows.
            System.arraycopy(pCurrentY, startPosU + (pRemapModel.topPadding / 2 + i) * widthY / 2
                            + pRemapModel.leftPadding / 2, pFinalY,
                    startPosU2 + i * width / 2, width / 2);
        }

        for (int i = 0; i < height / 2; i++) {
            System.arraycopy(pCurrentY, startPosV + (pRemapModel.topPadding / 2 + i) * widthY / 2
                            + pRemapModel.leftPadding / 2, pFinalY,
                    startPosV2 + i * width / 2, width / 2);
        }
    }

    /**
     * Crops an NV21 frame: a full Y plane followed by one interleaved VU plane with full-width
     * rows and half as many rows.
     */
    private void copyNv21Region(byte[] src, byte[] dst, int width, int height, ImageRemap r) {
        final int widthY = width + r.leftPadding + r.rightPadding;
        final int heightY = height + r.topPadding + r.bottomPadding;
        for (int i = 0; i < height; i++) {
            System.arraycopy(src, widthY * (r.topPadding + i) + r.leftPadding, dst, i * width, width);
        }
        // NV21 chroma is one interleaved VU plane with full-width rows and half the rows of Y.
        final int startPosVU = widthY * heightY;
        final int startPosVU2 = width * height;
        for (int i = 0; i < height / 2; i++) {
            // The left offset is rounded down to an even byte so copying starts on a V byte of a
            // VU pair; each chroma row copies width bytes, which is width/2 pairs.
            System.arraycopy(src, startPosVU + (r.topPadding / 2 + i) * widthY + r.leftPadding / 2 * 2,
                    dst, startPosVU2 + i * width, width);
        }
    }

    /**
     * Starts one autofocus pass right away; the wrapper's callback object must be a
     * Camera.AutoFocusCallback or the cast throws.
     */
    @Override
    public void setAutoFocusCallback(final AutoFocusCallback cb) {
        if (cb != null) {
            camera.autoFocus((Camera.AutoFocusCallback) cb.getAutoFocusCallback());
        } else {
            camera.autoFocus(null);
        }
    }

    @Override
    public void setFrameProcessor(final FrameProcessor proc) {
        this.mProcessor = proc;
        // Must run before startPreview, which registers this callback; cameraLock must also be set
        // via setLock because each non-null frame locks it.
        previewCallback = new Camera.PreviewCallback() {

            @Override
            public void onPreviewFrame(byte[] data, Camera pCamera) {
                // The counter rises for every callback, empty frames included, so it counts
                // deliveries rather than usable frames.
                captureFrameNum++;
                YYVideo.writeYuv(data, " capture " + captureFrameNum + ".yuv");
                if (data == null) {
                    mProcessor.onEmptyFrame();
                    return;
                }

                // Requeuing happens under the shared lock so the processor's buffer is not swapped
                // while the camera takes it.
                cameraLock.lock();
                if (imageRemap != null) {
                    if (shadowCameraBufData == null) {
                        int requestedSize = (previewSize.width + imageRemap.leftPadding + imageRemap.rightPadding)
                                * (previewSize.height + imageRemap.topPadding + imageRemap.bottomPadding) * 3 / 2;
                        shadowCameraBufData = new byte[requestedSize];
                    }
                    // With padding the camera gets back the spare padded buffer, allocated once at
                    // padded width times height times 3/2 (472320 bytes for 640x492).
                    pCamera.addCallbackBuffer(shadowCameraBufData);
                } else {
                    // Without padding the processor's own buffer goes back to the camera, and the
                    // filled frame is given to the processor below, so the two swap each frame.
                    pCamera.addCallbackBuffer(mProcessor.getCameraBufData());
                }
                cameraLock.unlock();

                if (imageRemap != null) {
                    // The filled padded frame becomes the next spare buffer after it is cropped
                    // into the processor's buffer.
                    shadowCameraBufData = data;

                    data = mProcessor.getCameraBufData();
                    if (isYuv420p) {
                        copyYuv420pRegion(shadowCameraBufData, data, previewSize.width, previewSize.height,
                                imageRemap);
                    } else {
                        copyNv21Region(shadowCameraBufData, data, previewSize.width, previewSize.height,
                                imageRemap);
                    }
                } else {
                    mProcessor.setCameraBufData(data);
                }

                if (!isYuv420p) {
                    // Runs on whichever array is delivered next, cropped or not, so the processor
                    // always receives YUV420p at the unpadded size.
                    VideoTransform.convertNv21toYuv420p(data, previewSize.width,
                            previewSize.height);
                }

                mProcessor.onNonemptyFrame(data);
            }
        };
    }

    public Camera getCamera() {
        return camera;
    }

    @Override
    public int getCaptureFrameNum() {
        return captureFrameNum;
    }

    @Override
    public ViewSize getOptimalPreviewSize(final OptimalViewSizeSelector selector) {
        // Reads fresh parameters rather than the cache, and returns null when the camera lists no
        // preview sizes; the choice among sizes is left to the selector.
        List<Camera.Size> list = camera.getParameters().getSupportedPreviewSizes();

        if (list == null || list.size() == 0) {
            return null;
        }

        final int num = list.size();
        ViewSize candis[] = new ViewSize[num];
        for (int i = 0; i < num; i++) {
            candis[i] = new ViewSize(list.get(i).width, list.get(i).height);
        }

        return selector.selectOptimalViewSize(candis);
    }

    @Override
    public int getOrientation() {
        // A fresh CameraInfo is used so a failed lookup is logged and returns that object's
        // unfilled orientation instead of throwing.
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraIndex, info);
        } catch (Exception e) {
            Logger2.errorWithThrowable(TAG, "get camera " + cameraIndex + " info failed", e);
        }
        return info.orientation;
    }

    @Override
    public int getSensorHeight() {
        // Always 0; sensor size is not read from this camera API.
        return 0;
    }

    @Override
    public int getSensorWidth() {
        return 0;
    }

    @Override
    public void release() {
        // Releases the camera but keeps the reference, so calls after this still reach the
        // released camera.
        if (camera != null) {
            camera.release();
        }
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture pSurfaceTexture) {
        this.surfaceTexture = pSurfaceTexture;
    }

    /**
     * Needs parameters loaded, a surface texture set and setFrameProcessor already called, because
     * the effective size and callback are read first.
     */
    @Override
    public void startPreview() throws IOException {
        Camera.Size eSize = parameters.getPreviewSize();
        Logger2.debug(TAG, String.format("get effective previewSize: %dx%d", eSize.width, eSize.height));
        // Uses the size the camera actually holds, padded when remapping, so texture and buffers
        // match the real frame.
        surfaceTexture.setDefaultBufferSize(eSize.width, eSize.height);
        camera.setPreviewTexture(surfaceTexture);
        camera.setPreviewCallbackWithBuffer(previewCallback);

        if (parameters == null) {
            parameters = camera.getParameters();
        }

        // Two buffers of width times height times 3/2 bytes (472320 for 640x492) are queued so the
        // camera can fill one while a callback handles the other.
        int limit = eSize.width * eSize.height * 3 / 2;
        camera.addCallbackBuffer(new byte[limit]);
        camera.addCallbackBuffer(new byte[limit]);
        camera.setPreviewCallbackWithBuffer(previewCallback);

        camera.startPreview();

    }

    @Override
    public void stopPreview() {
        camera.stopPreview();
    }

    @Override
    public void stopFaceDetection() {
    }

    /**
     * The same lock must be shared with whoever swaps the processor's buffer; the preview callback
     * uses it unchecked.
     */
    @Override
    public void setLock(ReentrantLock pLock) {
        cameraLock = pLock;
    }

    /**
     * Map key pairing a Build.MODEL string with a camera index; phoneModel must be non-null
     * because equals calls it directly.
     */
    public static class CameraModel {
        public String phoneModel;
        public int cameraIndex;

        public CameraModel(String phoneModel, int cameraIndex) {
            this.phoneModel = phoneModel;
            this.cameraIndex = cameraIndex;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof CameraModel) {
                CameraModel that = (CameraModel) other;
                return this.phoneModel.equals(that.phoneModel) && this.cameraIndex == that.cameraIndex;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the concatenation, so "ASUS_T00J" with index 1 hashes as "ASUS_T00J1";
            // different pairs can share a hash, but equals still tells them apart.
            return (phoneModel+cameraIndex).hashCode();
        }

    }

    /**
     * Extra pixels the camera is asked to add on each side, removed again by the crop routines.
     */
    public static class ImageRemap {
        public int leftPadding;
        public int rightPadding;
        public int topPadding;
        public int bottomPadding;

        public ImageRemap(int leftPadding, int rightPadding, int topPadding, int bottomPadding) {
            this.leftPadding = leftPadding;
            this.rightPadding = rightPadding;
            this.topPadding = topPadding;
            this.bottomPadding = bottomPadding;
        }
    }
}
