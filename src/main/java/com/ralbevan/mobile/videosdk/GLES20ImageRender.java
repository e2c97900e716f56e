package com.ralbevan.mobile.videosdk;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.ralbevan.mobile.videosdk.filter.FilterBase;
import com.ralbevan.mobile.videosdk.filter.YuvRenderFilter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import sdk.host.HostChecker;
import sdk.host.core.log.Logger2;

/**
 * Plain stand-in for the video renderer of a view: on each frame it asks YYVideo for the frame to
 * show and draws its I420 picture over the whole view with the render mode (fit or crop) and the
 * front camera mirroring. The multi-user layout, crop rectangles, background image and PK layout
 * that the setters hand in are kept but not drawn.
 */
public class GLES20ImageRender implements GLSurfaceView.Renderer {
    public static final String TAG = "GLES20ImageRender";

    public interface UpdateRenderUserInfoCallback {
        void updateRenderUserInfo();
    }

    public interface PrepareRenderDataListener {
        /**
         * Hands the frame to draw to the render through its setters; false when there is none.
         */
        boolean onPreparingRenderData(long uid, GLES20ImageRender render, boolean isMe);
    }

    public interface NotifyDrawEventListener {
        void notifyDrawEvent();
    }

    public interface ICameraPropertyGetter {
        boolean isFrontCamera();
    }

    public long mUid;
    public final boolean mPreview;
    public final ReentrantLock mRenderLock;
    public final ReentrantLock mImageDataLock;
    public final ReentrantLock mBGDataLock;
    public final UpdateRenderUserInfoCallback mUpdateRenderUserInfoCallback;
    public final PrepareRenderDataListener mPrepareRenderDataListener;
    public final NotifyDrawEventListener mNotifyDrawEventListener;
    public final HostChecker mHostChecker;
    public final ICameraPropertyGetter mCameraPropertyGetter;
    public IRenderModeGetter mRenderModeGetter;
    public YYVideo.OnSurfaceChangedListener mOnSurfaceChangedListener;

    public boolean mDrawPreview;
    public boolean mPkMode;
    public RenderData mRenderDataToShow;
    public YYVideo.BackgroundData mBackgroundData;
    public boolean mFrontCamera;
    public boolean mFrontCameraMirrorImage;
    public YYVideo.Orientation mDisplayOrientation = YYVideo.Orientation.PORTRAIT;
    public YYVideo.CropInfo mCropInfo;
    public YYVideo.RenderMode mStreamRenderMode = YYVideo.RenderMode.NONE;
    public YYVideo.RenderMode mShowViewRenderMode = YYVideo.RenderMode.CENTER_CROP;
    public YYVideo.RenderModePriority mRenderModePriority = YYVideo.RenderModePriority.STREAM_RENDER_MODE_FIRST;

    public int mSurfaceWidth, mSurfaceHeight;
    public YuvRenderFilter mYuvFilter;
    /**
     * -1 marks a plane texture not yet generated; drawYuv creates it on first use.
     */
    public int[] mYuvTextureIds = {-1, -1, -1};
    /**
     * Viewport of the picture inside the view: x, y, width, height.
     */
    public final int[] mViewport = new int[4];
    /**
     * Starts true so the first frame computes the viewport.
     */
    public boolean mViewportDirty = true;

    public GLES20ImageRender(long uid, boolean preview, ReentrantLock renderLock, ReentrantLock imageDataLock,
                             ReentrantLock bgDataLock, UpdateRenderUserInfoCallback updateRenderUserInfoCallback,
                             PrepareRenderDataListener prepareRenderDataListener,
                             NotifyDrawEventListener notifyDrawEventListener, HostChecker hostChecker,
                             ICameraPropertyGetter cameraPropertyGetter) {
        mUid = uid;
        mPreview = preview;
        mRenderLock = renderLock;
        mImageDataLock = imageDataLock;
        mBGDataLock = bgDataLock;
        mUpdateRenderUserInfoCallback = updateRenderUserInfoCallback;
        mPrepareRenderDataListener = prepareRenderDataListener;
        mNotifyDrawEventListener = notifyDrawEventListener;
        mHostChecker = hostChecker;
        mCameraPropertyGetter = cameraPropertyGetter;
    }

    public GLES20ImageRender setRenderModeGetter(IRenderModeGetter getter) {
        mRenderModeGetter = getter;
        return this;
    }

    public void setOnSurfaceChanged(YYVideo.OnSurfaceChangedListener listener) {
        mOnSurfaceChangedListener = listener;
    }

    public void setUid(long uid) {
        mUid = uid;
    }

    public void setDrawPreview(boolean drawPreview) {
        mDrawPreview = drawPreview;
    }

    public void setPkMode(boolean pkMode) {
        mPkMode = pkMode;
    }

    public void setRenderDataToShow(RenderData data) {
        mRenderDataToShow = data;
    }

    public void setmBackgroundData(YYVideo.BackgroundData data) {
        mBackgroundData = data;
    }

    public void setmFrontCamera(boolean frontCamera) {
        mFrontCamera = frontCamera;
    }

    public void setmFrontCameraMirrorImage(boolean mirror) {
        mFrontCameraMirrorImage = mirror;
    }

    public void setmDisplayOrientation(YYVideo.Orientation orientation) {
        mDisplayOrientation = orientation;
    }

    public void setmCropInfo(YYVideo.CropInfo cropInfo) {
        mCropInfo = cropInfo;
    }

    public void setmStreamRenderMode(YYVideo.RenderMode mode) {
        mStreamRenderMode = mode;
    }

    public void setmShowViewRenderMode(YYVideo.RenderMode mode) {
        mShowViewRenderMode = mode;
    }

    public void setmRenderModePriority(YYVideo.RenderModePriority priority) {
        mRenderModePriority = priority;
    }

    /**
     * The view or the picture changed size: the picture's viewport is computed again at the next
     * frame.
     */
    public void updateDisplay() {
        mViewportDirty = true;
    }

    /**
     * The mirroring or the render mode changed: the viewport is computed again at the next frame.
     */
    public void updateVertexBuffer() {
        mViewportDirty = true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs for every new GL context; filter and texture ids from an earlier context are
        // invalid in it, so both are made afresh.
        mYuvFilter = new YuvRenderFilter(true);
        mYuvFilter.init();
        mYuvTextureIds = new int[]{-1, -1, -1};
        if (!mYuvFilter.isInitialized()) {
            Logger2.e(TAG, "failed to initialize the yuv filter");
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        // A new surface size changes the picture's viewport.
        mViewportDirty = true;
        // Read once into a local so the listener can't change between the check and the call.
        YYVideo.OnSurfaceChangedListener listener = mOnSurfaceChangedListener;
        if (listener != null) {
            listener.onSurfaceChanged(mUid, width, height);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Held for the whole frame, including the prepare callback that hands in
        // mRenderDataToShow.
        mRenderLock.lock();
        try {
            // The whole surface is cleared to black first, so every early return shows a black
            // frame and the bars around a fitted picture stay black.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            if (mYuvFilter == null || !mYuvFilter.isInitialized()) {
                return;
            }
            if (mUpdateRenderUserInfoCallback != null) {
                mUpdateRenderUserInfoCallback.updateRenderUserInfo();
            }
            // A frame is drawn only when the listener reports data for this uid.
            if (mPrepareRenderDataListener == null
                    || !mPrepareRenderDataListener.onPreparingRenderData(mUid, this, mDrawPreview)) {
                return;
            }
            RenderData data = mRenderDataToShow;
            // Zero or negative sizes would break the plane offsets and the viewport scale.
            if (data == null || data.imageYuvData == null || data.width <= 0 || data.height <= 0) {
                return;
            }
            drawYuv(data);
        } finally {
            mRenderLock.unlock();
        }
    }

    public void notifyDrawEvent() {
        if (mNotifyDrawEventListener != null) {
            mNotifyDrawEventListener.notifyDrawEvent();
        }
    }

    private void drawYuv(RenderData data) {
        int width = data.width;
        int height = data.height;
        // duplicate shares the bytes but has its own position and limit, so the caller's buffer
        // isn't moved.
        ByteBuffer yuv = data.imageYuvData.duplicate();
        // I420: the Y plane, then U and V at a quarter of its size each. For 640x480: Y at 0
        // (307200 bytes), U at 307200 (76800), V at 384000 (76800), 460800 bytes in all.
        int[] offsets = {0, width * height, width * height * 5 / 4};
        for (int i = 0; i < 3; i++) {
            // Chroma planes are half size each way; an odd width or height rounds down.
            int w = i == 0 ? width : width / 2;
            int h = i == 0 ? height : height / 2;
            // A short buffer ends the frame before this plane is uploaded; planes before it
            // already hold the new data.
            if (offsets[i] + w * h > yuv.capacity()) {
                Logger2.w(TAG, "frame buffer smaller than " + width + "x" + height);
                return;
            }
            ((Buffer) yuv).limit(offsets[i] + w * h).position(offsets[i]);
            // Each plane texture is made once with linear filtering and edge clamping; later
            // frames only rebind it.
            if (mYuvTextureIds[i] == -1) {
                GLES20.glGenTextures(1, mYuvTextureIds, i);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mYuvTextureIds[i]);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            } else {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mYuvTextureIds[i]);
            }
            // Rows are tightly packed; with the default alignment of 4, a chroma row of 321 bytes
            // (width 642) would be read wrongly.
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
            // slice starts at the plane's offset, so the upload reads just this plane; uploading
            // with glTexImage2D every frame also follows frame size changes.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, w, h, 0,
                    GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, yuv.slice());
            ((Buffer) yuv).clear();
        }
        // Recomputed only after a surface change, updateDisplay or updateVertexBuffer.
        if (mViewportDirty) {
            computeViewport(width, height);
        }
        // Full or video range and BT.709 or BT.601 pick the offset and matrix that turn YUV into
        // RGB.
        float[] offset = data.isFullRange ? FilterBase.colorOffsetFullRange : FilterBase.colorOffsetVideoRange;
        float[] mat = data.isBt709
                ? (data.isFullRange ? FilterBase.colorMatBt709Fullrange : FilterBase.colorMatBt709Videorange)
                : (data.isFullRange ? FilterBase.colorMatBt601Fullrange : FilterBase.colorMatBt601Videorange);
        mYuvFilter.useProgram();
        mYuvFilter.setAlpha(1.0f);
        mYuvFilter.setSize(0, 0);
        GLES20.glViewport(mViewport[0], mViewport[1], mViewport[2], mViewport[3]);
        // Mirroring is a horizontal flip, drawn as a picture turned 180 degrees and flipped upside down.
        boolean mirror = mFrontCamera && mFrontCameraMirrorImage;
        mYuvFilter.setFlipVertical(!mirror);
        mYuvFilter.draw(mYuvTextureIds, offset, mat, mirror ? 180 : 0);
        mYuvFilter.unUseProgram();
    }

    /**
     * Fits the picture inside the view (FIT_CENTER) or covers the view with it (CENTER_CROP),
     * keeping its aspect ratio. The stream's mode wins unless the view's mode has priority or the
     * stream has none.
     */
    private void computeViewport(int width, int height) {
        YYVideo.RenderMode mode = mStreamRenderMode;
        if (mode == null || mode == YYVideo.RenderMode.NONE
                || mRenderModePriority == YYVideo.RenderModePriority.SHOW_VIEW_RENDER_MODE_FIRST) {
            // With a getter set, the mode for this uid comes from it instead of
            // mShowViewRenderMode.
            mode = mRenderModeGetter != null ? mRenderModeGetter.get(mUid) : mShowViewRenderMode;
        }
        float scaleX = (float) mSurfaceWidth / width;
        float scaleY = (float) mSurfaceHeight / height;
        // Surface 1080x1920, frame 640x480: scaleX 1.6875, scaleY 4.0. FIT_CENTER takes 1.6875 for
        // a 1080x810 picture at y 555; any other mode takes 4.0 for 2560x1920 at x -740, so the
        // sides fall off the view.
        float scale = mode == YYVideo.RenderMode.FIT_CENTER ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
        int w = Math.round(width * scale);
        int h = Math.round(height * scale);
        // Offsets go negative in crop mode; the picture is centred either way.
        mViewport[0] = (mSurfaceWidth - w) / 2;
        mViewport[1] = (mSurfaceHeight - h) / 2;
        mViewport[2] = w;
        mViewport[3] = h;
        mViewportDirty = false;
    }
}
