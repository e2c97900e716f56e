package com.ralbevan.mobile.videosdk;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.ralbevan.mobile.mediasdk.IPInfo;
import com.ralbevan.mobile.util.AppSubType;
import com.ralbevan.mobile.util.AppType;
import com.ralbevan.mobile.videosdk.filter.RgbaRenderFilter;
import com.ralbevan.mobile.videosdk.render.EffectRender;
import com.ralbevan.mobile.videosdk.render.FrameBuffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import sdk.host.core.beautify.FaceDetection.FaceNumCallback;
import sdk.host.core.log.Logger2;
import app.videosdk.VideoNative;

public class YYVideo extends YYVideoInterface {
    public static int BLACK_LEVEL = 32;
    public static float BLACK_RATIO = 0.95f;

    public boolean mIsSdkCreated = false;
    public boolean mIsHost = false;
    public TextureViewRender mRender;

    public interface OnVideoStatusListener {
        void onVideoStatusChange(int event);

        void onVideoStatusChange(int event, long arg1);

        void onVideoStatusChange(int event, long arg1, long arg2);

        void onVideoStatusChange(int event, long arg1, long arg2, short arg3);

        void onVideoStatusChange(int event, List<IPInfo> ipInfos, long arg1, long arg2, byte[] data, int arg3, int arg4);

        void onVideoStatusChange(int event, long[] args);
    }

    public int mCameraRawWidth = 0;
    public int mCameraRawHeight = 0;
    public int mCaptureWidth = 320;
    public int mCaptureHeight = 240;
    public int mPreferEncodeWidth = 320;
    public int mPreferEncodeHeight = 180;
    public boolean portrait = false;
    public boolean mDrawPaused;
    public byte[] cameraBufData = null;
    public CropInfo mCropInfo;
    public OnVideoStatusListener mVideoStatusListener = null;
    public int mCameraIndex = 0;
    public GLSurfaceView mShowView = null;

    public GLES20ImageRender mShowViewGles20Render = null;

    public volatile boolean mIsVideoMuted = false;
    public boolean mVideoPlaying;
    public FaceNumCallback getFaceNumResultCB;
    public int mSmoothStrength = 0;

    public final EffectRender mEffectRender;
    public Yuv420pFrameProcessor mYuv420pFrameProcessor = new Yuv420pFrameProcessor();

    public byte[] mCustomTransformedData = null;
    public byte[] mCustomRgbaData = null;
    public RgbaRenderFilter mCustomRenderFilter = null;
    public FrameBuffer mCustomFramebuffer = null;
    public final Object mCustomVideoCaptureLock = new byte[0];

    public int[] roiAndOrientationOutput;
    public AtomicInteger mBlackFrameCounter;
    public AtomicInteger mOtherFrameCounter;
    public ReentrantLock mUserInfoLock;
    public short mWidthBase;
    public short mHeightBase;
    public List<YYVideoInterface.InteractiveUserInfo> mInteractiveUserInfos;

    public enum Orientation {
        PORTRAIT,
        LANDSCAPE;
    }

    public enum OrientationFlag {
        STREAM_ORIENTATION,
        SOURCE_ORIENTATION,
        NONE;
    }

    public enum RenderMode {
        FIT_CENTER(0),
        CENTER_CROP(1),
        NONE(2);

        /**
         * Any code other than 0 or 1 maps to NONE rather than failing.
         */
        public static RenderMode valueOf(int n) {
            switch (n) {
                case 0:
                    return FIT_CENTER;
                case 1:
                    return CENTER_CROP;
                default:
                    return NONE;

            }
        }

        RenderMode(int val) {
            this.val = val;
        }

        public int val = 2;
    }

    public Orientation mOrientation = Orientation.PORTRAIT;
    public OrientationFlag mOrientationFlag = OrientationFlag.NONE;
    public RenderMode mStreamRenderMode = RenderMode.NONE;

    public Orientation mDisplayOrientation = Orientation.PORTRAIT;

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

    public class BackgroundData {
        public byte[] rgbaBuf;
        public int width;
        public int height;
        public boolean updated = false;
    }

    public BackgroundData mBackgroundData = null;
    public ReentrantLock mBGDataLock = new ReentrantLock();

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
        // A zero side would give empty buffers and a zero viewport, so such frames are dropped.
        if (width == 0 || height == 0) {
            Logger2.w("YYVideo", "sendCustomVideoCaptureTextureData: size error w " + width + " h " + height);
            return;
        }
        // Everything that touches the shared GL objects and frame buffers runs under this lock;
        // encoding and the black-frame check read cameraBufData after it is released.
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
                if (mCustomFramebuffer != null) {
                    Logger2.w("YYVideo", "sendCustomVideoCaptureTextureData: mCustomFramebuffer first");
                    mCustomFramebuffer.release();
                }
                Logger2.d("YYVideo", "sendCustomVideoCaptureTextureData: width and height changed");
                mCustomFramebuffer = new FrameBuffer();
                mCustomFramebuffer.init(width, height);
                // On a failed init the field is left null, so the next frame retries creation
                // instead of using a broken framebuffer.
                if (!mCustomFramebuffer.isInitialized()) {
                    mCustomFramebuffer = null;
                }

                if (mCustomFramebuffer == null) {
                    Logger2.e("YYVideo", "sendCustomVideoCaptureTextureData init frameBuffer failed");
                    return;
                }
                mCameraRawWidth = width;
                mCameraRawHeight = height;
                // Four bytes per RGBA pixel, e.g. 1280*720*4 = 3686400.
                mCustomRgbaData = new byte[width * height * 4];
            }
            mCaptureWidth = width;
            mCaptureHeight = height;
            byte[] yuv420pDataWillBeProcessed = mYuv420pFrameProcessor.getCameraBufData();

            // Viewport is set to the frame size so the draw into the framebuffer covers exactly
            // width x height pixels.
            GLES20.glViewport(0, 0, width, height);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            // 离屏渲染的结果被渲染到对应的fbo上，因此该纹理中存储的是我们期望的
            mCustomFramebuffer.bind();
            // 清除 GL 错误标志
            GLES20.glGetError();
            // Each glGetError() call reads and clears the pending GL error, so an error from one
            // step does not carry over into the next check.
            drawWithTexture(textureID);
            GLES20.glGetError();
            mCustomFramebuffer.readPixels(mCustomRgbaData);
            GLES20.glGetError();
            mCustomFramebuffer.unbind();
            GLES20.glGetError();

            // Converts the readback RGBA into YUV420 with a stride of width pixels, using 601 as
            // the last argument.
            AutoToucherWrapper.bigo_rgbaToYuv420(yuv420pDataWillBeProcessed, ByteBuffer.wrap(mCustomRgbaData), width, height, width, 601);

            mCaptureWidth = width;
            mCaptureHeight = height;
            // 侧转或者翻转
            boolean flip = false;
            boolean rotate = false;
            boolean is270 = false;
            // Rotation 0 and 180 keep the frame's sides (180 only flips it), while 90 and 270 go
            // through the rotate path; any other value is logged and handled as 0.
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
                // A YUV420 frame needs width*height*3/2 bytes, e.g. 1280*720*3/2 = 1382400; the
                // buffer is rebuilt only when that size changes.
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

                // Swaps the buffers instead of copying, so cameraBufData now holds the rotated
                // frame and the old buffer is reused as scratch for the next rotation.
                byte[] temp = mCustomTransformedData;
                mCustomTransformedData = cameraBufData;
                cameraBufData = temp;
                // A 90 or 270 degree turn swaps the frame's sides, e.g. 1280x720 in becomes
                // 720x1280 out.
                mCaptureWidth = height;
                mCaptureHeight = width;
            }
            // Size is sent after rotation so the encoder gets the final, possibly swapped,
            // dimensions; -1 is passed for the first two arguments.
            VideoNative.proxy.yyvideo_setSize(-1, -1, mCaptureWidth, mCaptureHeight);
            if (mirror) {
                VideoTransform.convertMirroredImageYv12(cameraBufData, mCaptureWidth, mCaptureHeight);
            }
        }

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

        // Every encoded frame is counted as either black or other, using the BLACK_LEVEL and
        // BLACK_RATIO thresholds.
        if (AutoToucherWrapper.IsBlackFrame(cameraBufData, mCaptureWidth, mCaptureHeight, BLACK_LEVEL, BLACK_RATIO)) {
            mBlackFrameCounter.incrementAndGet();
        } else {
            mOtherFrameCounter.incrementAndGet();
        }

    }

    public void sendMediaSideInfo(ByteBuffer bb) {
        // Sends every remaining byte and advances the buffer's position past them.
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
        // The enum ordinals are what the native side receives, so reordering either enum changes
        // the values sent.
        VideoNative.proxy.yyvideo_setAppType(appType.ordinal(), subAppType.ordinal());
    }

    public void setAppSubType(AppSubType appSubType) {
        // Only the stored value is updated here; the native side is not told, unlike setAppType.
        VideoNative.proxy.currentAppSubType = appSubType;
    }

    public void setBackgroundDisplay(byte[] rgba, int width, int height) {
        Logger2.d("YYVideo", "setBackgroundDisplay");
        // Sides are rounded down to even values, e.g. 641x481 becomes 640x480; a 1-pixel side
        // rounds to 0 and the image is ignored.
        int evenWidth = width / 2 * 2;
        int evenHeight = height / 2 * 2;
        if (rgba == null || width <= 0 || height <= 0 || evenWidth <= 0 || evenHeight <= 0) {
            return;
        }
        int bufSize = evenWidth * evenHeight * 4;
        mBGDataLock.lock();
        try {
            // The buffer is reused whenever it is large enough, so it may be longer than
            // width*height*4 of the current image; readers must use the stored width and height.
            if (mBackgroundData == null || mBackgroundData.rgbaBuf == null || mBackgroundData.rgbaBuf.length < bufSize) {
                mBackgroundData = new BackgroundData();
                mBackgroundData.rgbaBuf = new byte[bufSize];
            }
            if (evenWidth == width && evenHeight == height) {
                // Without odd sides the source rows are already packed, so one copy of rgba.length
                // bytes suffices.
                System.arraycopy(rgba, 0, mBackgroundData.rgbaBuf, 0, rgba.length);
            } else {
                // 按行拷贝，去掉奇数的最后一列/行
                int dstOffset = 0;
                int srcOffset = 0;
                // With an odd width, each source row is width*4 bytes but only evenWidth*4 are
                // kept, e.g. 641 wide: read offset grows by 2564, write offset by 2560.
                for (int row = 0; row < evenHeight; row++) {
                    int rowBytes = evenWidth * 4;
                    System.arraycopy(rgba, srcOffset, mBackgroundData.rgbaBuf, dstOffset, rowBytes);
                    srcOffset += width * 4;
                    dstOffset += rowBytes;
                }
            }
            mBackgroundData.width = evenWidth;
            mBackgroundData.height = evenHeight;
            // The flag marks new data for the reader; the render request comes after the unlock so
            // it does not run while the lock is held.
            mBackgroundData.updated = true;
        } finally {
            mBGDataLock.unlock();
        }
        if (mShowView != null) {
            mShowView.requestRender();
        }
    }

    public void setBeautifyStrength(final int level) {
        // Any input becomes a value from -100 to 0: positive levels are negated, e.g. 30 gives -30
        // and 150 gives -100.
        int confine = level > 0 ? -level : level;
        mSmoothStrength = confine < -100 ? -100 : confine > 0 ? 0 : confine;
        Logger2.d("YYVideo", "setBeautifyStrength.  smooth = " + mSmoothStrength);
    }

    public void setCameraIndex(int cameraIndex) {
        mCameraIndex = cameraIndex;
    }

    public void setCaptureSize() {
        boolean compare = portrait;
        // When not portrait the stored capture width and height are swapped before being sent.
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

    public void setCropInfoOrientation(int widthBase, int heightBase, int cropLeft, int cropTop, int cropRight, int cropBottom, byte orientation, byte orientationFlag, byte streamRenderMode) {
        boolean updateNeeded = false;
        // update crop info to android sdk
        if (widthBase > 0 && heightBase > 0 &&
                cropLeft >= 0 && cropLeft < widthBase &&
                cropTop >= 0 && cropTop < heightBase &&
                cropRight > cropLeft && cropRight < widthBase &&
                cropBottom > cropTop && cropBottom < heightBase) {
            // A new CropInfo is built rather than edited in place, so a reader holding the old
            // reference never sees a half-updated crop.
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
        // Crop changes also need the display render to refresh, so the result is carried into the
        // render-mode block below, whose flag starts from it.
        boolean cropInfoChanged = updateNeeded;

        // update orientation info to android sdk
        updateNeeded = false;
        // The byte is range-checked before indexing values(), so an out-of-range flag leaves the
        // current one unchanged rather than throwing.
        if (mOrientationFlag.ordinal() != orientationFlag &&
                orientationFlag >= 0 && orientationFlag < OrientationFlag.values().length) {
            Logger2.d("YYVideo", "orientation flag " + orientationFlag);
            mOrientationFlag = OrientationFlag.values()[orientationFlag];
            // Moving to NONE stores the flag but does not by itself raise the 5025 event; only an
            // orientation change can still raise it.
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
        if (mStreamRenderMode.ordinal() != streamRenderMode &&
                streamRenderMode >= 0 && streamRenderMode < RenderMode.values().length) {
            mStreamRenderMode = RenderMode.values()[streamRenderMode];
            Logger2.d("YYVideo", "render mode " + streamRenderMode);
            // Compares against val, which matches the ordinal for every constant, so a stream
            // render mode of NONE (2) updates the field but raises no 5031 event.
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

    public void setCustomImageToBlend(byte[] bgraBuf, int width, int height, long timestamp) {
        // Sizes are rounded down to even for YUV420; the original width is still passed as the
        // source row stride so odd-width rows are read correctly.
        int evenWidth = width / 2 * 2;
        int evenHeight = height / 2 * 2;
        // Holds the YUV420 result, evenWidth*evenHeight*3/2 bytes.
        byte[] imageData = new byte[evenWidth * evenHeight * 3 / 2];
        AutoToucherWrapper.bigo_rgbaToYuv420(imageData, ByteBuffer.wrap(bgraBuf), evenWidth, evenHeight, width, 601);
        VideoNative.proxy.yyvideo_setCustomImageToBlend(imageData, evenWidth, evenHeight, 0, timestamp);
    }

    @Override
    public void setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        Logger2.i("YYVideo", "setDefaultMuteAllRemoteVideoStreams:" + "muted=" + mute);
        // Before the SDK is created the setting is only logged and not applied.
        if (mIsSdkCreated) {
            VideoNative.proxy.yyvideo_set_default_mute_all_remote_video_streams(mute);
        }
    }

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

    public void setInteractiveUids(Map<Integer, InteractiveUserInfo> interactiveUserInfoMap, short width, short height, long timestamp)   {


        // The arrays are sized before the lock and filled in key order, all sharing one index per
        // user.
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
            // The list is rebuilt under mUserInfoLock together with the base size, so readers
            // holding the lock see users and base size from the same call.
            mInteractiveUserInfos.clear();
            for (Iterator<Integer> iterator = interactiveUserInfoMap.keySet().iterator(); iterator.hasNext(); ) {
                Integer next = iterator.next();
                uint32_uids[i] = next;
                InteractiveUserInfo userInfo = interactiveUserInfoMap.get(next);
                uint64_uids[i] = userInfo.uid;
                uint16_xs[i] = userInfo.left;
                uint16_ys[i] = userInfo.top;
                // The native call receives right and bottom in the width and height arrays, and
                // orientation in the role list.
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
        // The native call happens after the lock is released, from the local arrays.
        VideoNative.proxy.yyvideo_setInteractiveUids(uint32_uids, uint64_uids, uint16_xs, uint16_ys, uint16_widths, uint16_heights, uint16_roleList, width, height, timestamp);

        // Renders are requested only while video is playing.
        if (mVideoPlaying) {
            if (mShowView != null) {
                mShowView.requestRender();
            }
            if (mRender != null) {
                mRender.requestRender();
            }
        }
    }

}
