package com.ralbevan.mobile.videosdk;

import android.graphics.Matrix;
import android.media.Image;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.ralbevan.mobile.mediasdk.IPInfo;
import com.ralbevan.mobile.videosdk.filter.ILutEffect;
import com.ralbevan.mobile.videosdk.filter.LutEffect;
import com.ralbevan.mobile.videosdk.render.EffectRender;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import sdk.host.base.beautify.FaceDetector.FaceNumCallback;
import sdk.host.base.log.Logger2;
import app.videosdk.VideoNative;

public class YYVideo extends YYVideoInterface {

    public static class CameraPreviewFrame {
        public int height;
        public int width;
        public byte[] yuvData;
    }

    public static int BLACK_LEVEL = 32;
    public static float BLACK_RATIO = 0.95f;

    public boolean mIsSdkCreated = false;
    public boolean mIsHost = false;

    public int mCaptureWidth = 320;
    public int mCaptureHeight = 240;
    public int mDecodeWidth = 320;
    public int mDecodeHeight = 240;
    public boolean portrait = false;

    @Override
    public int getCameraOpenWidth() {
        // Open width and height are swapped relative to capture size unless portrait is set. With
        // the 320x240 defaults, the camera opens at 240x320.
        return portrait ? mCaptureWidth : mCaptureHeight;
    }

    @Override
    public int getCameraOpenHeight() {
        return portrait ? mCaptureHeight : mCaptureWidth;
    }

    public volatile ICamera mCamera = null;
    public final ReentrantLock cameraLock = new ReentrantLock();
    public ICameraCtrl mCameraCtrl = mDefaultCaptureCtrl = new CameraCtrl();

    public GLSurfaceView mShowView = null;
    public GLES20ImageRender mShowViewGles20Render = null;
    public volatile boolean mIsVideoMuted = false;
    public boolean mCanEnableFaceBeauty = true;
    public boolean mEnableFaceBeauty = false;
    public byte[] mCacheYuv = null;

    public enum Orientation {
        PORTRAIT,//default
        LANDSCAPE;
    }

    public enum OrientationFlag {
        STREAM_ORIENTATION,
        SOURCE_ORIENTATION,
        NONE;
    }

    public Orientation mOrientation = Orientation.PORTRAIT;
    public OrientationFlag mOrientationFlag = OrientationFlag.NONE;

    public long mLastVideoStartTs = 0L;
    public long mLastVideoDuration = 0L;

    @Override
    public int getVideoDuration() {
        // add the time elapsed since the last start
        if (mLastVideoStartTs > 0L) {
            // The elapsed time since mLastVideoStartTs is added into the stored duration on every
            // call while a start timestamp is set.
            mLastVideoDuration += SystemClock.uptimeMillis() - mLastVideoStartTs;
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

    public void muteVideo(boolean muted) {
        Logger2.debug("YYVideo", "muteVideo(" + muted);
        mIsVideoMuted = muted;
        mScreenCaptureController.muteVideo(muted);
        if (mIsVideoMuted) {
            VideoNative.proxy.yyvideo_stopLowQualityMonitor();
        } else {
            // Held so mCamera cannot change between the null check and starting the monitor.
            // Unmuting without a camera leaves the monitor stopped.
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

    public View.OnTouchListener mOnTouchListener;

    public boolean getFaceNumFlag = false;
    public FaceNumCallback getFaceNumResultCB;

    public void getFaceNum() {
        // While the effect renderer is not working, the request is only flagged for later.
        // Otherwise the callback fires right away with the current count.
        if (!mEffectRender.isEffectRenderWorking()) {
            getFaceNumFlag = true;
        } else {
            getFaceNumResultCB.onProgress(mEffectRender.getFaceNumRender());
        }
    }

    //render mode: fit center, center crop
    public enum RenderMode {
        FIT_CENTER(0), CENTER_CROP(1), NONE(2);

        public int val = 2;

        RenderMode(int i) {
            val = i;
        }

        /**
         * Any value other than 0 or 1 maps to NONE.
         */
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

    @Override
    public int getEncodeWidth() {
        // Both getters query the native side on each call, so width and height come from two
        // separate reads.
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
     * Maps a single-user resolution type to its landscape twin for 90/270 degree orientations, and
     * back to the portrait twin otherwise. Types without a twin pass through unchanged.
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

    public boolean isLandScape(AestronOrientation ao) {
        // Only 90 and 270 count as landscape; 0 and 180 keep the portrait layout.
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

    public String getStackTrace() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> stackTrace : Thread.getAllStackTraces()
                .entrySet()) {
            // The calling thread is skipped. Only threads whose trace mentions the SDK package or
            // its handler-thread names are kept.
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

    public String getSecKey() {
        byte[] sec = new byte[1024];
        // The native side writes into a 1024-byte buffer and returns a length. The last reported
        // byte is excluded from the string, and a length of zero or less yields an empty string.
        int nlen = VideoNative.proxy.yyvideo_getSecKey(sec);
        if (nlen <= 0) {
            return new String();
        } else {
            return new String(sec, 0, nlen - 1);
        }
    }

    public boolean mAddedWatermark;

    public int removeWaterMark() {
        // Returns -1 when no watermark was added, 0 after removal.
        if (mAddedWatermark) {
            Logger2.warn("YYVideo", "removeWaterMark uid: " + mVideoId.uid);
            VideoNative.proxy.yyvideo_removeWaterMark(mVideoId.uid);
            mAddedWatermark = false;
        } else {
            return -1;
        }
        return 0;
    }

    public int sendCustomVideoCaptureDrawData(ByteBuffer rawData, int rawDataLength, AestronVideoFrameParam param, double timestamp) {

        // The return codes are -1 when custom capture is off, -2 for null or empty input, -3 for
        // zero size, -4 when the length exceeds the buffer, -5 when muted, and -6 when the length
        // does not match the format. The method returns 0 only after the frame has been handed to
        // the encoder.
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
            case 0:
                // YUV420 takes 1.5 bytes per pixel, so 320x240 needs exactly 115200 bytes. RGBA
                // needs 4 bytes per pixel, here 307200. Formats other than these two skip the
                // length check.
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

        if (param.mFormat.ordinal() == 1) {
            // The conversion buffer is reused across frames and reallocated only when the frame
            // size changes.
            if (mCacheYuv == null || mCacheYuv.length != param.mWidth * param.mHeight * 3 / 2) {
                mCacheYuv = new byte[param.mWidth * param.mHeight * 3 / 2];
            }
            AutoToucherWrapper.bigo_rgbaToYuv420(mCacheYuv, rawData, param.mWidth, param.mHeight, param.mWidth, 601);
            // From here on rawData refers to the converted YUV copy, so both the encoder and the
            // black-frame check see YUV data.
            rawData = ByteBuffer.wrap(mCacheYuv);
        }

        boolean orientationFilp = VideoNative.proxy.fixGameOrientation;

        VideoNative.proxy.yyvideo_encode_via_bytebuffer(rawData, rawDataLength, param.mWidth, param.mHeight, ts, true, mIsVideoMuted, 0, 0, orientationFilp ? 1 : 0, 1, roiAndOrientationOutput, true);

        // These counters feed frame statistics and are atomic because frames may arrive on a
        // thread other than the readers'.
        if (AutoToucherWrapper.IsBlackFrame(rawData.array(), param.mWidth, param.mHeight, BLACK_LEVEL, BLACK_RATIO)) {
            mBlackFrameCounter.incrementAndGet();
        } else {
            mOtherFrameCounter.incrementAndGet();
        }

        return 0;
    }

    public AtomicInteger mBlackFrameCounter;
    public AtomicInteger mOtherFrameCounter;
    public ScreenCaptureController mScreenCaptureController;
    public CropInfo mCropInfo;
    public int[] roiAndOrientationOutput;
    public boolean mVideoPlaySmoothStatus;
    public final EffectRender mEffectRender;
    public int mVideoMixInfo;

    public int getVideoMixInfo() {
        return mVideoMixInfo;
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
            return "[" + widthBase + "x" + heightBase + "]" + cropLeft + "," + cropTop + "," + cropRight + "," + cropBottom;
        }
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
        public int width;
        public int height;
        public byte[] rgba;
        public byte startAlpha;
        public int startX;
        public int startY;
        public boolean keepSame;
        public byte endAlpha;
        public int endX;
        public int endY;
    }

    public void playRecorderStart(long uid, int startTime, List<Watermark> watermarks) {
        Logger2.debug("YYVideo", "playRecorderStart " + uid + " " + startTime);

        // Watermarks are flattened into parallel arrays indexed alike, and a null list sends empty
        // arrays. Each element's timeRangeType must be non-null. keepSame is passed in the slot
        // the native call names isEndInfoValids.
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
        // The render's PK flag is switched and its vertex buffer rebuilt before joining, and the
        // same happens before leaving, so the layout changes along with the channel state.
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

    public boolean mIsCapturePaused;
    public Matrix mMatrix;
    public int mViewWidth;
    public int mViewHeight;
    public int mScaledPreviewWidth;
    public int mScaledPreviewHeight;
    public int mLeftMargin;
    public int mTopMargin;

    public boolean isCapturePaused() {
        return mIsCapturePaused;
    }

    public void initPointTransform(Matrix matrix, int viewWidth, int viewHeight) {
        // The preview is scaled up only, never down, until it covers the whole view, keeping its
        // aspect ratio like a center crop. For example, with capture 320x240 and portrait false,
        // the preview is 240 wide and 320 high. In a 480x800 view it first grows to 480x640, then
        // to 600x800. That gives mLeftMargin 60 and mTopMargin 0. Both margins are halves of the
        // overflow, so they are never negative.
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

        // Appends to whatever the caller's matrix already holds. After this scale and the
        // translate below, a point at -1000 lands at 0 and +1000 lands at the scaled preview edge,
        // so a point at 0 lands on the centre. The inverse stored in mMatrix maps scaled-preview
        // pixels back into that range.
        matrix.postScale(1f * scaledWidth / 2000, 1f * scaledHeight / 2000);// from [0,2000] to
        // [0,width]
        matrix.postTranslate(1f * mScaledPreviewWidth / 2, 1f * mScaledPreviewHeight / 2);

        matrix.invert(mMatrix);
    }

    public boolean onTouch(View v, MotionEvent event) {
        return mOnTouchListener.onTouch(v, event);
    }

    public RenderData glRenderData;
    public ReentrantLock imageDataLock = new ReentrantLock();

    public void runOnRenderThread(Runnable runnable) {
        mEffectRender.runOnRenderThread(runnable);
    }

    public void resetView() {
        imageDataLock.lock();
        try {
            if (glRenderData != null) {
                if (glRenderData.imageYuvData != null) {
                    final int pixelCount = glRenderData.width * glRenderData.height;
                    // Paints a black YUV420 frame: luma 0 over width*height bytes, then neutral
                    // chroma 128 over the next width*height/2 bytes. For 320x240 that is 76800
                    // bytes of luma and 38400 of chroma.
                    YYVideoJniProxy.fillByteBuffer(glRenderData.imageYuvData, (byte) 0, 0, pixelCount);
                    YYVideoJniProxy.fillByteBuffer(glRenderData.imageYuvData, (byte) 128, pixelCount, pixelCount / 2);
                }
                // Clearing the flag before requestRender makes the next draw use the blanked
                // buffer.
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

    public void getCameraPreviewFrame(CameraPreviewFrame frame) {
        imageDataLock.lock();
        try {
            if (mIsHost && glRenderData != null) {
                final int width = glRenderData.width;
                final int height = glRenderData.height;
                // Only the luma plane (width*height bytes) is copied, not chroma. The caller's
                // array is reused when the pixel count matches; otherwise a new one is allocated.
                if (frame.yuvData == null || (frame.width * frame.height != width * height)) {
                    frame.yuvData = new byte[width * height];
                }
                frame.width = width;
                frame.height = height;
                ((Buffer) glRenderData.imageYuvData).position(0);
                glRenderData.imageYuvData.get(frame.yuvData, 0, width * height);
            } else {
                // A 0x0 result means no frame: the instance is not the host, there is no render
                // data yet, or the copy threw.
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

    public boolean mIsInP2pMode;
    public boolean isInP2pMode() {
        return mIsInP2pMode;
    }

    public void loadStickerMaterial(String materialDir) {
        // Any loaded material is unloaded first so the new sticker does not stack on the old one.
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

}
