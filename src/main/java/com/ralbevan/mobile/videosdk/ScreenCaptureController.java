/*
 * Turns screen images into YUV420 frames and passes each one to the native encoder and to a
 * callback. Call setCaptureFormat while paused, then startCapture, which sizes the encoder and
 * allocates the frame buffers. onCaptureData converts each image into data, and in landscape mode
 * outside fixGameOrientation rotates it into rotateBuffer and swaps the two arrays, then encodes
 * it. A handler task re-sends the last frame every FRAME_INTERVAL ms until a new image arrives or
 * stopCapture releases the buffers. The instance monitor guards this state between the capture
 * thread and the handler task.
 */
package com.ralbevan.mobile.videosdk;

import android.annotation.TargetApi;
import android.media.Image;
import android.os.Handler;

import java.nio.ByteBuffer;

import app.videosdk.VideoNative;
import sdk.host.core.log.Logger2;

public class ScreenCaptureController {
    public static final String TAG = "ScreenCaptureController";

    public final ScreenCaptureCallback mCallback;
    public byte[] data;
    public int mCaptureWidth;
    public int mCaptureHeight;
    public int mCaptureSize;
    public int mPixelFormat;
    public volatile boolean mIsVideoMuted = false;
    public boolean mIsCapturePaused = true;
    /**
     * Passed as the ROI output array to yyvideo_encode_withROI when fixGameOrientation is off.
     */
    public int[] roiOut = new int[6];
    /**
     * Crop input filled by setCaptureFormat as base width, base height, left, top, right, bottom.
     */
    public int[] roiIn = new int[6];
    public int[] roiAndOrientationOutput = new int[7];

    /**
     * Integer division gives 41 ms, just under 24 frames per second.
     */
    public static final int FRAME_INTERVAL = 1000 / 24;
    /**
     * Only allocated for landscape capture outside fixGameOrientation; it trades places with data
     * after each rotation, so no array is allocated per frame.
     */
    public byte[] rotateBuffer;
    public long mLastTimestamp;

    public YYVideo.Orientation mOrientation = YYVideo.Orientation.PORTRAIT;

    public Handler mHandler;

    /**
     * Runs on mHandler's thread and locks the controller so it cannot interleave with
     * onCaptureData or stopCapture. Each run advances the timestamp by 41 ms, so an image at 1000
     * ms is repeated at 1041, 1082 and so on.
     */
    public Runnable mPushDataTask = new Runnable() {
        @Override
        public void run() {
            synchronized (ScreenCaptureController.this) {
                if (mIsCapturePaused) {
                    return;
                }
                Handler h = mHandler;
                if (h == null) {
                    return;
                }
                mLastTimestamp += FRAME_INTERVAL;
                encodeData(mLastTimestamp);
                // Reposting itself keeps the repeat going until capture is paused or the callbacks
                // are removed.
                h.postDelayed(mPushDataTask, FRAME_INTERVAL);
            }
        }
    };

    public ScreenCaptureController(ScreenCaptureCallback cb) {
        this.mCallback = cb;
    }

    /**
     * Needs at least width*height*3/2 bytes, so 720x1280 needs 1,382,400. When muted, the encoder
     * is skipped but the callback still gets the frame.
     */
    public void encodeData(long timestamp) {
        if (data == null || data.length < mCaptureWidth * mCaptureHeight * 3 / 2 || mCaptureWidth <= 0
            || mCaptureHeight <= 0) {
            Logger2.warn(TAG, "encodeData mismatch data.length=" + (data != null ? data.length : 0) +
                        " width=" + mCaptureWidth + " height=" + mCaptureHeight);
            return;
        }

        // In this mode the buffer is not rotated, so the capture size goes out unchanged and the
        // native side gets the orientation ordinal.
        if (VideoNative.proxy.fixGameOrientation) {
            if (!mIsVideoMuted) {
                VideoNative.proxy.yyvideo_encode(data,
                    mCaptureWidth, mCaptureHeight,
                    timestamp, false, mIsVideoMuted, 1,
                    mOrientation.ordinal(), 1,
                    0, roiAndOrientationOutput, false);
            }
            mCallback.onCaptureFrame(data, mCaptureWidth, mCaptureHeight);
            return;
        }

        if (!mIsVideoMuted) {
            // Outside fixGameOrientation a landscape frame has already been rotated, so width and
            // height swap: a 1280x720 capture is encoded as 720x1280.
            VideoNative.proxy.yyvideo_encode_withROI(data,
                mOrientation == YYVideo.Orientation.LANDSCAPE ? mCaptureHeight : mCaptureWidth,
                mOrientation == YYVideo.Orientation.LANDSCAPE ? mCaptureWidth : mCaptureHeight,
                timestamp, false, mIsVideoMuted, 1,
                roiIn, (byte) mOrientation.ordinal(), roiOut);
        }
        mCallback.onCaptureFrame(data,
            mOrientation == YYVideo.Orientation.LANDSCAPE ? mCaptureHeight : mCaptureWidth,
            mOrientation == YYVideo.Orientation.LANDSCAPE ? mCaptureWidth : mCaptureHeight);
    }

    public void muteVideo(boolean mute) {
        Logger2.debug(TAG, "muteVideo " + mute);
        mIsVideoMuted = mute;
    }

    /**
     * Must run on a thread with a Looper, because the first image after startCapture creates
     * mHandler there and the repeat task then runs on that thread. Each real image resets
     * mLastTimestamp to the current native millisecond clock.
     */
    @TargetApi(21)
    public synchronized void onCaptureData(Image image) {
        if (mIsCapturePaused) {
            Logger2.error(TAG, "onCaptureData in paused state");
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }

        // The frame counter goes up before the size check, so dropped images are counted too.
        VideoNative.proxy.yyvideo_incCameraFrameCount();
        mLastTimestamp = YYVideoJniProxy.yyvideo_get_millisecond_timestamp();
        try {
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            // An image whose size differs from the configured capture size is dropped, and no
            // repeat is scheduled for it.
            if (imageWidth != mCaptureWidth || imageHeight != mCaptureHeight) {
                Logger2.error(TAG,
                    "image size mismatch width " + imageWidth + " height " + imageHeight +
                    " capture width " + mCaptureWidth + " height " + mCaptureHeight);
                return;
            }
            final Image.Plane[] planes = image.getPlanes();
            final ByteBuffer buffer = planes[0].getBuffer();
            // row stride in pixels
            int stride = planes[0].getRowStride() / planes[0].getPixelStride();

            AutoToucherWrapper.bigo_rgbaToYuv420(data, buffer, imageWidth, imageHeight, stride, 601);
            if (VideoNative.proxy.fixGameOrientation) {
                encodeData(mLastTimestamp);
            } else {
                if (mOrientation == YYVideo.Orientation.LANDSCAPE) {
                    // After the rotation, the swap leaves the rotated frame in data and the old
                    // array becomes the next rotation target.
                    AutoToucherWrapper.bigo_rotate90(rotateBuffer, data, imageWidth, imageHeight);
                    byte[] tmp = data;
                    data = rotateBuffer;
                    rotateBuffer = tmp;
                }
                encodeData(mLastTimestamp);
            }
            // keep pushing the last frame at a fixed interval until a new image arrives
            mHandler.removeCallbacks(mPushDataTask);
            mHandler.postDelayed(mPushDataTask, FRAME_INTERVAL);
        } catch (Exception e) {
            Logger2.error(TAG, "handle image failed", e);
        }
    }

    /**
     * Ignored while capture is running. With no crop info, roiIn covers the whole frame in output
     * orientation: portrait 720x1280 gives {720, 1280, 0, 0, 719, 1279}, and landscape width 1280,
     * height 720 gives {720, 1280, 0, 0, 719, 1279}.
     */
    public synchronized void setCaptureFormat(int width, int height, int pixelFormat,
            YYVideo.Orientation orientation, YYVideo.CropInfo info) {
        Logger2.debug(TAG, "setCaptureFormat width=" + width + ",height=" + height + ",pixelFormat=" + pixelFormat +
            ",orientation=" + orientation + ",cropInfo=" + info);
        if (!mIsCapturePaused) {
            Logger2.error(TAG, "capture running in setCaptureFormat");
            return;
        }
        mCaptureWidth = width;
        mCaptureHeight = height;
        mPixelFormat = pixelFormat;
        mOrientation = orientation;
        if (info != null) {
            roiIn[0] = info.widthBase;
            roiIn[1] = info.heightBase;
            roiIn[2] = info.cropLeft;
            roiIn[3] = info.cropTop;
            roiIn[4] = info.cropRight;
            roiIn[5] = info.cropBottom;
        } else {
            roiIn[0] = orientation == YYVideo.Orientation.PORTRAIT ? width : height;
            roiIn[1] = orientation == YYVideo.Orientation.PORTRAIT ? height : width;
            roiIn[2] = 0;
            roiIn[3] = 0;
            roiIn[4] = roiIn[0] - 1;
            roiIn[5] = roiIn[1] - 1;
        }
    }

    /**
     * Needs setCaptureFormat first. Otherwise the sizes are zero, data is empty and encodeData
     * only warns. Without fixGameOrientation the encoder gets -1 source sizes and a target already
     * swapped for orientation.
     */
    public synchronized void startCapture() {
        Logger2.debug(TAG, "startCapture");
        if (!mIsCapturePaused) {
            Logger2.error(TAG, "capture running in start");
            return;
        }
        mIsCapturePaused = false;
        VideoNative.proxy.yyvideo_setCapturePaused(false);
        if (VideoNative.proxy.fixGameOrientation) {
            VideoNative.proxy.yyvideo_setSize(mCaptureWidth, mCaptureHeight, mCaptureWidth, mCaptureHeight);
        } else {
            VideoNative.proxy.yyvideo_setSize(-1, -1,
                mOrientation == YYVideo.Orientation.PORTRAIT ? mCaptureWidth : mCaptureHeight,
                mOrientation == YYVideo.Orientation.PORTRAIT ? mCaptureHeight : mCaptureWidth);
        }
        mCaptureSize = mCaptureWidth * mCaptureHeight * 3 / 2;
        data = new byte[mCaptureSize];
        if (!VideoNative.proxy.fixGameOrientation) {
            if (mOrientation == YYVideo.Orientation.LANDSCAPE) {
                rotateBuffer = new byte[mCaptureSize];
            }
        }
        // reset for next encode cycle
        mHandler = null;
        mLastTimestamp = 0;
    }

    /**
     * Ignored if already paused. Clears the sizes and both buffers and cancels any pending repeat,
     * so a new setCaptureFormat and startCapture are needed before capturing again.
     */
    public synchronized void stopCapture() {
        Logger2.debug(TAG, "stopCapture");
        if (mIsCapturePaused) {
            Logger2.warn(TAG, "capture stopped in stop");
            return;
        }
        mIsCapturePaused = true;
        VideoNative.proxy.yyvideo_setCapturePaused(true);
        if (VideoNative.proxy.fixGameOrientation) {
            VideoNative.proxy.yyvideo_setDisableResolutionChange(0);
        }

        mCaptureSize = 0;
        mCaptureHeight = 0;
        mCaptureWidth = 0;
        data = null;
        rotateBuffer = null;
        if (mHandler != null) {
            mHandler.removeCallbacks(mPushDataTask);
        }
    }

    /**
     * Receives the controller's working array, not a copy. For landscape frames outside
     * fixGameOrientation, w and h are already swapped.
     */
    public interface ScreenCaptureCallback {
        void onCaptureFrame(byte[] data, int w, int h);
    }
}
