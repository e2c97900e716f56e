/*
 * Runs an offscreen video effect pipeline: each frame is pulled as planar I420 from an
 * IFrameInfoTransfer, uploaded to three GL textures, converted to RGBA in a framebuffer, passed
 * through an optional beauty LUT, an optional filter LUT and the EffectHelloSpi sticker engine,
 * then read back and converted to I420 in place before being pushed back. OffScreenRenderThread is
 * created in init with this object as its callback, and it drives onInit, onRenderFrame and
 * onRelease. Public setters run on caller threads: LUT requests are stored at once and their GL
 * work is queued onto the render thread, while the sticker engine and SenseAR handler are guarded
 * by their own locks. init must come before requestRender, and release stops and joins the thread.
 */
package com.ralbevan.mobile.videosdk.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.ralbevan.mobile.videosdk.AutoToucherWrapper;
import com.ralbevan.mobile.videosdk.ISenseARHandler;
import com.ralbevan.mobile.videosdk.RenderStatusCallback;
import com.ralbevan.mobile.videosdk.effect.EffectHelloSpi;
import com.ralbevan.mobile.videosdk.effect.effectexport.IVenusInitCallback;
import com.ralbevan.mobile.videosdk.effect.effectexport.IVenusLoadCallback;
import com.ralbevan.mobile.videosdk.effect.effectexport.IVenusUnloadCallback;
import com.ralbevan.mobile.videosdk.filter.FilterBase;
import com.ralbevan.mobile.videosdk.filter.LutEffect;
import com.ralbevan.mobile.videosdk.filter.RgbaRenderFilter;
import com.ralbevan.mobile.videosdk.filter.YuvRenderFilter;
import com.ralbevan.mobile.videosdk.utils.CipherUtil;
import com.ralbevan.mobile.videosdk.utils.OpenGLUtils;
import com.ralbevan.mobile.videosdk.utils.VideoCipherProvider;

import java.nio.ByteBuffer;
import java.util.Locale;

import sdk.host.core.log.Logger2;
import app.beautify.BeautyParams;
import app.audio.MediaUtils;

public class EffectRender implements OffScreenRenderThread.onFrameRenderInterface {

    public static final String TAG = "EffectRender";
    /**
     * Null before init and after release; the public entry points that touch it check for null or
     * mIsInited first.
     */
    public OffScreenRenderThread mOffScreenRenderThread;
    public IFrameInfoTransfer mFrameInfoTransfer = null;
    /**
     * Makes init a no-op while already initialised, so a second call never creates a second render
     * thread.
     */
    public boolean mIsInited;
    /**
     * Starts at -1 so the first pulled frame always differs in size and triggers the GL
     * allocations in onRenderFrame; onRelease restores -1 for the same reason.
     */
    public int mWidth = -1;
    public int mHeight = -1;
    /**
     * Plane copies sized in createGLResourceSize: Y is w*h and U and V are w*h/4 each, e.g.
     * 640x480 gives 307200, 76800 and 76800 bytes. mRgbaData is w*h*4, or 1228800 bytes.
     */
    public byte[] mYData;
    public byte[] mUData;
    public byte[] mVData;
    public byte[] mRgbaData;
    /**
     * Three plane texture ids, where -1 means not yet created; the array returned by
     * createYuvTextures replaces this one on every frame.
     */
    public int[] mYuvTextureIds;
    /**
     * Index 0 selects the matrix (1 for BT709, anything else BT601), and a nonzero index 1 selects
     * full range. onInit sets {0, 1}, which is BT601 full range.
     */
    public int[] mColorSpec;
    public YuvRenderFilter mYuvRender = null;
    public RgbaRenderFilter mRgbaRenderFilter = null;
    /**
     * mPreFramebuffer holds the RGBA result of the YUV conversion and feeds the effects;
     * mOutFramebuffer holds the final image that is read back.
     */
    public FrameBuffer mPreFramebuffer;
    public FrameBuffer mOutFramebuffer;
    /**
     * Created only when GLES 3.0 is enabled and its init succeeds; mUsedPBO mirrors whether it
     * exists.
     */
    public DoublePixelBuffer mDoublePixelBuffer;
    /**
     * Used in PBO mode, where readback lags one frame. It holds the frame whose pixels are still
     * in the pixel buffer, so that frame's data is the one overwritten and pushed next time.
     */
    public FrameInfo mCachedFrameInfo = null;

    //face beautify & filter
    public boolean mEnableBeautify = false;
    /**
     * Set by createFaceBeautifyResource once the effect, LUT texture and framebuffer all exist.
     * They are cleared on resize and release so the resources are rebuilt at the new size.
     */
    public boolean mBeautyResCreated = false;
    public boolean mFilterResCreated = false;
    /**
     * -1 means no texture; creation treats only ids above 0 as valid, while release deletes any id
     * above -1.
     */
    public int mBeautyLutTextureId = -1;
    public int mFilterLutTextureId = -1;
    public LutEffect mBeautyLutEffect;
    public LutEffect mFilterLutEffect;
    public FrameBuffer mBeautyFramebuffer;
    public FrameBuffer mFilterFramebuffer;

    //requested filter style
    public ToBFilterData mBeautyStyle = new ToBFilterData();
    public ToBFilterData mFilterStyle = new ToBFilterData();
    //filter current style
    public ToBFilterData mCurrentBeautyStyle = new ToBFilterData();
    public ToBFilterData mCurrentFilterStyle = new ToBFilterData();
    /**
     * Shared singleton that receives "succ", "failed" or "nullPath" after each LUT image change.
     */
    public final BeautyParams mBeautifyReportInfo = BeautyParams.getInstance();

    //sense ar
    public Object mSenseARLock = new Object();
    public Object mVenusLock = new Object();
    public ISenseARHandler mSenseARHandler = null;
    public EffectHelloSpi mEffectHelloSpi = null;
    /**
     * The engine reports into these fixed instances; enableVenusEngine reads the init flags to
     * decide whether to initialise again.
     */
    public final EffectVenusInitCallback mVenusInitCallback = new EffectVenusInitCallback();
    public final EffectVenusLoadCallback mVenusLoadCallback = new EffectVenusLoadCallback();
    public final EffectVenusUnloadCallback mVenusUnLoadCallback = new EffectVenusUnloadCallback();


    //effect delivery
    public boolean mNeedMirrored = false;
    public boolean mGLES30Enabled = false;
    public boolean mUsedPBO = false;
    /**
     * In PBO mode, while false the next frame only starts an asynchronous readback and is not
     * pushed. It is cleared on resize, on a frame flagged changeRenderAndCpu, and in onRelease.
     */
    public boolean mFirstFrameRendered = false;
    /**
     * While true, every successful readback is scanned and I420 conversion is skipped until a
     * frame with any non-black pixel arrives. After that it stays false until onInit sets it
     * again.
     */
    public boolean mNeedTestBlackFrame = true;

    public static final boolean DEFAULT_ENABLE_GLES30 = true;
    public static final boolean DEFAULT_READ_BY_PBO = true;

    /**
     * Selects one of the two LUT slots; NONE_TYPE is the cleared state and makes updateLutParam
     * return without doing anything.
     */
    public enum lutProcessType {
        FACE_BEAUTIFY,
        FILTER,
        NONE_TYPE
    }

    /**
     * Keeps the flags from the last init report; enableVenusEngine skips reinitialising only when
     * both are true.
     */
    public static class EffectVenusInitCallback implements IVenusInitCallback {
        public boolean ismEnableVenus = false;
        public boolean ismEnableBvt = false;

        private EffectVenusInitCallback() {
        }

        @Override
        public void onInitDone(boolean bEnableVenus, boolean bEnableBvt) {
            ismEnableVenus = bEnableVenus;
            ismEnableBvt = bEnableBvt;
        }
    }

    /**
     * Keeps the result and trigger flags reported for the last loadMaterial call.
     */
    public static class EffectVenusLoadCallback implements IVenusLoadCallback {
        public boolean mLoadResult = false;
        public int mTriggerFlags = -1;

        private EffectVenusLoadCallback() {
        }

        @Override
        public void onLoadDone(boolean bLoadResult, int trigger_flags) {
            mLoadResult = bLoadResult;
            mTriggerFlags = trigger_flags;
        }
    }

    /**
     * Keeps the result reported for the last unloadMaterial call.
     */
    public static class EffectVenusUnloadCallback implements IVenusUnloadCallback {
        public boolean mResult = false;

        private EffectVenusUnloadCallback() {
        }

        @Override
        public void onUnloadDone(boolean bResult) {
            mResult = bResult;
        }
    }

    /**
     * Frame source and sink for onRenderFrame. A null from pullFrame skips the frame; pushFrame
     * receives a frame whose data has been overwritten with processed I420 whenever readback
     * succeeded.
     */
    public interface IFrameInfoTransfer {

        FrameInfo pullFrame();

        void pushFrame(FrameInfo frameInfo);

        void onSkiped();
    }

    /**
     * Returns true on every call; only the first one installs the cipher provider and starts the
     * render thread, and needResetEffect is forwarded to the thread unchanged.
     */
    public boolean init(IFrameInfoTransfer frameInfoTransfer, RenderStatusCallback callback, boolean needResetEffect) {
        if (mIsInited) {
            return true;
        }

        // Installed before the thread launches, because the LUT images loaded on the render thread
        // are decoded through CipherUtil.getDecodeBitmap.
        CipherUtil.init(new VideoCipherProvider());

        mFrameInfoTransfer = frameInfoTransfer;

        mOffScreenRenderThread = new OffScreenRenderThread(this,
                DEFAULT_ENABLE_GLES30, needResetEffect);
        // The status callback is attached before launch so it is in place from the thread's first
        // run.
        mOffScreenRenderThread.setRenderStatusCallback(callback);
        mOffScreenRenderThread.launch();


        mIsInited = true;

        return true;
    }

    /**
     * Only forwards the request; before init it logs and drops it.
     */
    public void requestRender() {

        if (!mIsInited) {
            Logger2.e(TAG, "not init");
            return;
        }

        mOffScreenRenderThread.requestRender();
    }

    /**
     * Stops the render thread and blocks until it exits; exceptions from join are only printed.
     * needClearFilter also wipes LUT requests and sticker state.
     */
    public void release(boolean needClearFilter) {
        Logger2.d(TAG, "release");
        if (!mIsInited) {
            return;
        }

        if (mOffScreenRenderThread != null) {
            mOffScreenRenderThread.stopRunning();
            try {
                mOffScreenRenderThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mOffScreenRenderThread = null;
        }

        mIsInited = false;
        mNeedMirrored = false;
        mFrameInfoTransfer = null;

        if (needClearFilter) {
            clearLutBeautifyParams();
        }
    }

    /**
     * Resets the requested and applied styles to their defaults, unloads sticker material and sets
     * both facelift levels to 0, so the next init starts with no effects.
     */
    private void clearLutBeautifyParams() {
        Log.i(TAG, "clearLutBeautifyParams");
        mEnableBeautify = false;
        mBeautyStyle.clear();
        mFilterStyle.clear();
        mCurrentBeautyStyle.clear();
        mCurrentFilterStyle.clear();
        unloadMaterial();
        setFaceliftLevel(0, 0);
    }

    /**
     * Creates the YUV program, then the RGBA program, returning early if either fails to
     * initialise. It then marks the plane textures as not created, selects BT601 full range and
     * re-arms the black-frame test.
     */
    @Override
    public void onInit(boolean GLES30enabled) {

        Logger2.d(TAG, "onInit. GL30enabled = " + GLES30enabled);

        mGLES30Enabled = GLES30enabled;
        mYuvRender = new YuvRenderFilter(true);
        mYuvRender.init();
        if (!mYuvRender.isInitialized()) {
            Logger2.e(TAG, "Failed to initialize yuv filter");
            return;
        }


        mRgbaRenderFilter = new RgbaRenderFilter(true);
        mRgbaRenderFilter.init();
        if (!mRgbaRenderFilter.isInitialized()) {
            Logger2.e(TAG, "failed to initialize RgbaRenderFilter");
            return;
        }

        // onRelease deletes these textures only when the first id is no longer -1.
        mYuvTextureIds = new int[]{-1, -1, -1};
        mColorSpec = new int[]{0, 1};
        mNeedTestBlackFrame = true;
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
    }

    /**
     * Frees every GL object, effect resource and CPU buffer owned by the render path and resets
     * the size to -1, so the next frame after a new onInit reallocates everything.
     */
    @Override
    public void onRelease() {

        Logger2.d(TAG, "onRelease");
        if (mYuvTextureIds != null && mYuvTextureIds[0] != -1) {
            GLES20.glDeleteTextures(3, mYuvTextureIds, 0);
            mYuvTextureIds = null;
        }

        if (mYuvRender != null) {
            mYuvRender.destroy();
            mYuvRender = null;
        }

        if (mRgbaRenderFilter != null) {
            mRgbaRenderFilter.destroy();
            mRgbaRenderFilter = null;
        }

        if (mPreFramebuffer != null) {
            mPreFramebuffer.release();
            mPreFramebuffer = null;
        }

        if (mOutFramebuffer != null) {
            mOutFramebuffer.release();
            mOutFramebuffer = null;
        }

        if (mDoublePixelBuffer != null) {
            mDoublePixelBuffer.release();
            mDoublePixelBuffer = null;
        }

        mUsedPBO = false;
        mFirstFrameRendered = false;
        mCachedFrameInfo = null;

        mVData = null;
        mUData = null;
        mYData = null;
        mRgbaData = null;


        releaseFaceBeautifyResource();
        releaseSenseARResource();

        synchronized (mVenusLock) {
            if (mEffectHelloSpi != null) {
                mEffectHelloSpi.releaseRenderResource();
            }
        }

        mHeight = -1;
        mWidth = -1;
    }

    /**
     * Allocates both framebuffers, the optional pixel buffer and the CPU plane arrays for one
     * frame size. If either framebuffer fails, it returns before the rest is allocated.
     */
    private void createGLResourceSize(int width, int height) {
        mPreFramebuffer = createFramebuffer(width, height);
        mOutFramebuffer = createFramebuffer(width, height);

        if (mPreFramebuffer == null || mOutFramebuffer == null) {
            Logger2.e(TAG, "init frameBuffer failed");
            return;
        }

        // The pixel buffer is tried only with GLES 3.0; without it readback uses synchronous
        // readPixels.
        if (mGLES30Enabled) {
            mDoublePixelBuffer = createDoublePixelBuffer(width, height);
            mUsedPBO = mDoublePixelBuffer != null;
            Logger2.e(TAG, "use PBO = " + mUsedPBO);
        }

        mYData = new byte[width * height];
        mUData = new byte[width * height / 4];
        mVData = new byte[width * height / 4];
        mRgbaData = new byte[width * height * 4];

        // A new size restarts PBO priming, so the first frame at that size is held instead of
        // pushed.
        mFirstFrameRendered = false;

    }

    /**
     * Releases the GL objects without nulling the fields, because createGLResourceSize replaces
     * them immediately afterwards.
     */
    private void destroyGlResourceSize() {
        if (mPreFramebuffer != null) {
            mPreFramebuffer.release();
        }

        if (mOutFramebuffer != null) {
            mOutFramebuffer.release();
        }

        if (mDoublePixelBuffer != null) {
            mDoublePixelBuffer.release();
        }
    }

    /**
     * Returns null when init fails, so callers test for null rather than calling isInitialized
     * themselves.
     */
    private FrameBuffer createFramebuffer(int width, int height) {
        FrameBuffer framebuffer = new FrameBuffer();
        framebuffer.init(width, height);
        if (!framebuffer.isInitialized()) {
            framebuffer = null;
        }

        return framebuffer;
    }

    private DoublePixelBuffer createDoublePixelBuffer(int width, int height) {
        DoublePixelBuffer pixelBuffer = new DoublePixelBuffer();
        pixelBuffer.init(width, height);
        if (!pixelBuffer.isInitialized()) {
            Logger2.e(TAG, "DoublePixelBuffer init failed");
            pixelBuffer = null;
        }

        return pixelBuffer;
    }

    /**
     * One frame: pull, reallocate on size change, draw YUV into mPreFramebuffer, apply effects,
     * copy the result into mOutFramebuffer, read back RGBA, convert to I420 into the output
     * frame's data, then push. Returns without pushing when nothing could be pulled or when the
     * PBO pipeline is being primed.
     */
    @Override
    public void onRenderFrame() {
        FrameInfo frameInfo = null;
        if (mFrameInfoTransfer != null) {
            frameInfo = mFrameInfoTransfer.pullFrame();
        }

        if (frameInfo == null) {
            Logger2.e(TAG, "can not pull frame");
            return;
        }

        int width = frameInfo.width;
        int height = frameInfo.height;
        byte[] yuvData = frameInfo.data;


        // For example, the first 1280x720 frame compares against -1x-1 and allocates everything.
        // The LUT framebuffers are dropped too and their flags cleared, so doEffectRender rebuilds
        // them at 1280x720.
        if (width != mWidth || height != mHeight) {
            Logger2.e(TAG, String.format(Locale.ENGLISH, "[onRenderFrame] resize (%d,%d)->(%d,%d)", mWidth, mHeight, width, height));
            destroyGlResourceSize();
            createGLResourceSize(width, height);
            if (mBeautyFramebuffer != null) {
                mBeautyFramebuffer.release();
                mBeautyFramebuffer = null;
            }
            if (mFilterFramebuffer != null) {
                mFilterFramebuffer.release();
                mFilterFramebuffer = null;
            }
            mBeautyResCreated = false;
            mFilterResCreated = false;
            mWidth = width;
            mHeight = height;
        }

        // A frame with this flag restarts PBO priming, so it is cached and pushed one frame later.
        if (frameInfo.changeRenderAndCpu) {
            mFirstFrameRendered = false;
        }

        GLES20.glViewport(0, 0, width, height);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        mPreFramebuffer.bind();
        renderYuvFrame(mYuvRender, yuvData, width, height, 1f, mColorSpec);
        mPreFramebuffer.unbind();

        int texture = mPreFramebuffer.getFboTexture();
        int processedTexture = doEffectRender(texture, frameInfo);
        // True only when some effect stage returned a new texture id. Otherwise the unprocessed
        // pre-framebuffer texture is copied into mOutFramebuffer.
        boolean processed = processedTexture != texture;

        boolean readPixelSuccess = false;

        mOutFramebuffer.bind();
        if (processed) {
            drawWithTexture(processedTexture);
        } else {
            mPreFramebuffer.drawWithTexture(true);
        }

        // Without PBO, pixels are read synchronously into mRgbaData while mOutFramebuffer is still
        // bound.
        if (mUsedPBO) {
            mDoublePixelBuffer.bind();
        } else {

            readPixelSuccess = mOutFramebuffer.readPixels(mRgbaData);
        }

        mOutFramebuffer.unbind();

        if (mUsedPBO) {
            mDoublePixelBuffer.unbind();
            // First PBO frame: the readback is only started, and the frame is cached and not
            // pushed, so the output stays one frame behind from here on.
            if (!mFirstFrameRendered) {
                mFirstFrameRendered = true;
                mDoublePixelBuffer.swap();
                mCachedFrameInfo = frameInfo;
                Logger2.d(TAG, "skip first frame");
                return;
            }
            // Reads the buffer filled on the previous call, so mRgbaData holds the previous
            // frame's pixels.
            readPixelSuccess = mDoublePixelBuffer.readPixels(mRgbaData);
            mDoublePixelBuffer.swap();
        }

        // Matches the pixels to their frame. With PBO, frame A is cached on the first call; on the
        // next call with B, A's pixels are read, A is pushed and B is cached. Without PBO there is
        // no cached frame and the current frame is pushed.
        FrameInfo outFrameInfo = frameInfo;
        if (mCachedFrameInfo != null) {
            outFrameInfo = mCachedFrameInfo;
            mCachedFrameInfo = frameInfo;
        } else if (mUsedPBO) {
            Logger2.e(TAG, "can not get mCachedFrameInfo");
        }

        // On failure the frame is still pushed, with its data left as pulled.
        if (readPixelSuccess) {
            //read black frame at the first time
            if (mNeedTestBlackFrame) {
                mNeedTestBlackFrame = detectBlackFrame(mRgbaData);
                Logger2.d(TAG, "mNeedTestBlackFrame = " + mNeedTestBlackFrame);
            }

            // Writes BT601 I420 into the output frame's data in place, with a stride equal to
            // width.
            if (!mNeedTestBlackFrame) {
                //convert rgba to i420
                AutoToucherWrapper.bigo_rgbaToYuv420(outFrameInfo.data,
                        ByteBuffer.wrap(mRgbaData),
                        width, height, width, 601);

            }
        } else {
            Logger2.e(TAG, "read pixel failed");
        }

        if (mFrameInfoTransfer != null) {
            mFrameInfoTransfer.pushFrame(outFrameInfo);
        }
    }

    /**
     * Splits one planar I420 buffer into Y, U and V. For 640x480, U starts at 307200 and V at
     * 384000, so yuv must hold at least w*h*3/2 bytes. The color matrix and offset are then chosen
     * from colorSpec.
     */
    private void renderYuvFrame(YuvRenderFilter yuvRenderFilter, byte[] yuv, int width, int height, float alpha, int[] colorSpec) {

        yuvRenderFilter.useProgram();
        yuvRenderFilter.setAlpha(alpha);
        yuvRenderFilter.setSize(width, height);

        System.arraycopy(yuv, 0, mYData, 0, width * height);
        System.arraycopy(yuv, width * height, mUData, 0, width * height / 4);
        System.arraycopy(yuv, width * height * 5 / 4, mVData, 0, width * height / 4);

        mYuvTextureIds = MediaUtils.createYuvTextures(mYData, mUData, mVData, width, height, mYuvTextureIds);
        float[] colorOffset;
        float[] colorMat;
        // 1 selects BT709; any other value falls through to BT601.
        if (colorSpec[0] == 1) {
            //BT709
            if (colorSpec[1] != 0) {
                //FullRange
                colorOffset = FilterBase.colorOffsetFullRange;
                colorMat = FilterBase.colorMatBt709Fullrange;
            } else {
                colorOffset = FilterBase.colorOffsetVideoRange;
                colorMat = FilterBase.colorMatBt709Videorange;
            }
        } else {
            //bt601
            if (colorSpec[1] != 0) {
                //FullRange
                colorOffset = FilterBase.colorOffsetFullRange;
                colorMat = FilterBase.colorMatBt601Fullrange;
            } else {
                colorOffset = FilterBase.colorOffsetVideoRange;
                colorMat = FilterBase.colorMatBt601Videorange;
            }
        }

        yuvRenderFilter.draw(mYuvTextureIds, colorOffset, colorMat, 0);
        yuvRenderFilter.unUseProgram();
    }

    /**
     * Clears the currently bound framebuffer to opaque black and draws the given RGBA texture into
     * it.
     */
    private void drawWithTexture(int textureId) {
        int[] textureArr = {textureId};
        mRgbaRenderFilter.useProgram();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        mRgbaRenderFilter.draw(textureArr, null, null, 0);
        mRgbaRenderFilter.unUseProgram();
    }

    /**
     * Applies the beauty lut, the filter lut and the sticker effect in turn,
     * each only when enabled, and returns the resulting texture id.
     * **/
    private int doEffectRender(int textureId, FrameInfo frameInfo) {

        // Each stage takes the previous stage's output id, so an id equal to the input means no
        // stage ran.
        int resultId = textureId;
        try {
            // Resources are built lazily on the first enabled frame; if building fails, the stage
            // is skipped and tried again on the next frame because the flag stays false.
            if (isLutBeautifyEnabled()) {
                if (mBeautyResCreated ||
                        createFaceBeautifyResource(lutProcessType.FACE_BEAUTIFY, frameInfo.width, frameInfo.height)) {
                    // Progress is a percentage, e.g. 75 gives intensity 0.75.
                    mBeautyLutEffect.setIntensity(mCurrentBeautyStyle.mProgress / 100.0f);
                    Logger2.d("test", "[EffectRender] process beauty lut effect. strength = " + mCurrentBeautyStyle.mProgress);
                    resultId = mBeautyLutEffect.processEffect(resultId, mBeautyLutTextureId, frameInfo.width, frameInfo.height,
                            mBeautyFramebuffer.getFboId(), mBeautyFramebuffer.getFboTexture());
                }
            }

            if (isLutFilterEnabled()) {
                if (mFilterResCreated ||
                        createFaceBeautifyResource(lutProcessType.FILTER, frameInfo.width, frameInfo.height)) {
                    mFilterLutEffect.setIntensity(mCurrentFilterStyle.mProgress / 100.0f);
                    Logger2.d("test", "[EffectRender] process filter lut effect. strength = " + mCurrentFilterStyle.mProgress);
                    resultId = mFilterLutEffect.processEffect(resultId, mFilterLutTextureId, frameInfo.width, frameInfo.height,
                            mFilterFramebuffer.getFboId(), mFilterFramebuffer.getFboTexture());
                }
            }

            synchronized (mVenusLock) {
                if (isEffectHelloEnabled()) {
                    resultId = mEffectHelloSpi.processWithTexture(frameInfo.data, resultId, frameInfo.width, frameInfo.height, mNeedMirrored);
                }
            }

        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        return resultId;
    }

    /**
     * Creates only the missing pieces (LUT effect, LUT texture from the applied style's path,
     * framebuffer at the given size) and reports success only when all three exist. The result is
     * also stored in the matching created flag.
     */
    private boolean createFaceBeautifyResource(lutProcessType mLutProcessType, int width, int height) {
        Logger2.d(TAG, "createFaceBeautifyResource, lutType = " + mLutProcessType);
        boolean resourceCreated = false;
        switch (mLutProcessType) {
            case FACE_BEAUTIFY:
                if (mBeautyLutEffect == null) {
                    mBeautyLutEffect = new LutEffect();
                    if (!mBeautyLutEffect.initEffect(null)) {
                        mBeautyLutEffect = null;
                    }
                }
                if (mBeautyLutTextureId <= 0 && mCurrentBeautyStyle != null) {
                    createTextureForLutImage(mLutProcessType,mCurrentBeautyStyle.mLutImgPath);
                }

                if (mBeautyFramebuffer == null) {
                    mBeautyFramebuffer = createFramebuffer(width, height);
                }

                resourceCreated = mBeautyLutEffect != null && mBeautyLutTextureId > 0
                        && mBeautyFramebuffer != null;
                mBeautyResCreated = resourceCreated;
                break;
            case FILTER:
                if (mFilterLutEffect == null) {
                    mFilterLutEffect = new LutEffect();
                    if (!mFilterLutEffect.initEffect(null)) {
                        mFilterLutEffect = null;
                    }
                }

                if (mFilterLutTextureId <= 0 && mCurrentFilterStyle != null) {
                    createTextureForLutImage(mLutProcessType,mCurrentFilterStyle.mLutImgPath);
                }

                if (mFilterFramebuffer == null) {
                    mFilterFramebuffer = createFramebuffer(width, height);
                }
                resourceCreated = mFilterLutEffect != null && mFilterLutTextureId > 0
                        && mFilterFramebuffer != null;
                mFilterResCreated = resourceCreated;
                break;
        }
        return resourceCreated;
    }

    /**
     * Clears both created flags first, then releases both LUT effects, textures and framebuffers,
     * resetting the ids to -1.
     */
    private void releaseFaceBeautifyResource() {
        Logger2.d(TAG, "releaseFaceBeautifyResource");

        mBeautyResCreated = false;
        mFilterResCreated = false;

        if (mBeautyLutEffect != null) {
            mBeautyLutEffect.releaseEffect();
            mBeautyLutEffect = null;
        }

        if (mFilterLutEffect != null) {
            mFilterLutEffect.releaseEffect();
            mFilterLutEffect = null;
        }
        if (mBeautyLutTextureId > -1) {
            int[] textures = {mBeautyLutTextureId};
            GLES20.glDeleteTextures(1, textures, 0);
            mBeautyLutTextureId = -1;
        }

        if (mFilterLutTextureId > -1) {
            int[] textures = {mFilterLutTextureId};
            GLES20.glDeleteTextures(1, textures, 0);
            mFilterLutTextureId = -1;
        }

        if (mBeautyFramebuffer != null) {
            mBeautyFramebuffer.release();
            mBeautyFramebuffer = null;
        }

        if (mFilterFramebuffer != null) {
            mFilterFramebuffer.release();
            mFilterFramebuffer = null;
        }
    }

    /**
     * Needs the global beauty switch and a requested style that is enabled, has progress above 0
     * and has a path.
     */
    public boolean isLutBeautifyEnabled() {
        return mEnableBeautify && mBeautyStyle.mLutEnabled && mBeautyStyle.mProgress > 0 && mBeautyStyle.mLutImgPath != null;
    }

    /**
     * Unlike the beauty check, this ignores mEnableBeautify.
     */
    public boolean isLutFilterEnabled() {
        return mFilterStyle.mLutEnabled && mFilterStyle.mProgress > 0 && mFilterStyle.mLutImgPath != null;
    }

    /**
     * @param filterType: filter type need to update
     * @param filterImgPath: filter image path need to update,
     *                     also the resource file name with full path.
     * @param filterProgress: the level of filter
     */
    public void updateLutParam(final lutProcessType filterType,
                               String filterImgPath, int filterProgress) {
        // The requested style is updated at once on the caller thread; the texture work and the
        // update of the applied style are queued onto the render thread.
        final ToBFilterData fTmpFilterStyle;
        final ToBFilterData fTmpCurrentFilterStyle;
        final int finalTmpLutTextureId;

        switch (filterType) {
            case FACE_BEAUTIFY:
                fTmpFilterStyle = mBeautyStyle;
                fTmpCurrentFilterStyle = mCurrentBeautyStyle;
                // The id is captured now, so the queued run decides between creating and
                // re-uploading from the id as it was at call time.
                finalTmpLutTextureId = mBeautyLutTextureId;
                break;
            case FILTER:
                fTmpFilterStyle = mFilterStyle;
                fTmpCurrentFilterStyle = mCurrentFilterStyle;
                finalTmpLutTextureId = mFilterLutTextureId;
                break;
            default:
                return;
        }
        // mLutEnabled is left as it was; only the queued runnable changes it.
        fTmpFilterStyle.setFilterData(filterType, filterImgPath, filterProgress);

        // Without a render thread the request is stored but never applied to the current style.
        if (mOffScreenRenderThread == null) {
            return;
        }

        mOffScreenRenderThread.queueEvent(new Runnable() {
            @Override
            public void run() {
                //filter image need update
                if (fTmpCurrentFilterStyle.mLutImgPath != null && !fTmpCurrentFilterStyle.mLutImgPath.equals(fTmpFilterStyle.mLutImgPath)) {
                    // Disabled while loading, so isLut*Enabled stays false until the new image is
                    // in place.
                    fTmpFilterStyle.mLutEnabled = false;
                    if (fTmpFilterStyle.mLutImgPath != null) {
                        if (finalTmpLutTextureId == -1) {
                            if (!createTextureForLutImage(fTmpFilterStyle.mLutProcessType,
                                    fTmpFilterStyle.mLutImgPath)) {
                                // A failed creation leaves the applied style unchanged and the
                                // request disabled.
                                mBeautifyReportInfo.setParam(3, BeautyParams.filterKeys[0], "failed");
                                return;
                            }
                        } else {
                            if (!updateTextureData(fTmpFilterStyle.mLutProcessType, fTmpFilterStyle.mLutImgPath)) {
                                // A failed re-upload still records the request, with mLutEnabled
                                // false, as applied.
                                fTmpCurrentFilterStyle.copyFilterData(fTmpFilterStyle);
                                mBeautifyReportInfo.setParam(3, BeautyParams.filterKeys[0], "failed");
                                return;
                            }
                        }
                        mBeautifyReportInfo.setParam(3, BeautyParams.filterKeys[0], "succ");

                        fTmpFilterStyle.mLutEnabled = true;

                        Logger2.d(TAG, "LutProcessType: " + fTmpFilterStyle.mLutProcessType +
                                " , updateLutImgPath: " + fTmpFilterStyle.mLutImgPath);
                    }

                    fTmpCurrentFilterStyle.copyFilterData(fTmpFilterStyle);

                    //reset lut image path to empty string.
                    if (fTmpCurrentFilterStyle.mLutImgPath == null) {
                        fTmpCurrentFilterStyle.mLutImgPath = "";
                        mBeautifyReportInfo.setParam(3, BeautyParams.filterKeys[0], "nullPath");
                    }
                }
                //filter strength need update
                if (fTmpCurrentFilterStyle.mProgress != fTmpFilterStyle.mProgress) {
                    fTmpCurrentFilterStyle.mProgress = fTmpFilterStyle.mProgress;
                }
            }
        });
    }

    /**
     * Decodes the image through CipherUtil and loads it into the slot's texture, passing the
     * current id. An id of -1 afterwards counts as failure.
     */
    private boolean createTextureForLutImage(lutProcessType mLutProcessType, String imgPath) {
        if (imgPath == null) {
            return false;
        }
        Bitmap bitmap = CipherUtil.getDecodeBitmap(imgPath);
        if (bitmap == null) {
            return false;
        }

        boolean textureResult = false;
        switch (mLutProcessType) {
            case FACE_BEAUTIFY:
                mBeautyLutTextureId = OpenGLUtils.loadTexture(bitmap, mBeautyLutTextureId);
                textureResult = mBeautyLutTextureId != -1;
                break;
            case FILTER:
                mFilterLutTextureId = OpenGLUtils.loadTexture(bitmap, mFilterLutTextureId);
                textureResult = mFilterLutTextureId != -1;
                break;
        }

        return textureResult;
    }

    /**
     * Re-uploads the decoded image into the slot's existing texture at level 0, taking size and
     * format from the bitmap. It fails when the slot has no texture or the image cannot be
     * decoded.
     */
    private boolean updateTextureData(lutProcessType mLutProcessType, String imgPath) {
        if (imgPath == null) {
            return false;
        }
        Bitmap bitmap = CipherUtil.getDecodeBitmap(imgPath);
        if (bitmap == null) {
            return false;
        }

        switch (mLutProcessType) {
            case FACE_BEAUTIFY:
                if (mBeautyLutTextureId < 0) {
                    return false;
                }
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mBeautyLutTextureId);
                break;
            case FILTER:
                if (mFilterLutTextureId < 0) {
                    return false;
                }
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFilterLutTextureId);
                break;
            default:
                return false;
        }

        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return true;
    }

    /**
     * Takes the frame as a black frame when the first three bytes of every
     * 4-byte pixel are zero.
     */
    private boolean detectBlackFrame(byte[] rgbaData) {
        // Stops at the first pixel with any nonzero RGB byte and ignores alpha; an empty array
        // counts as black.
        for (int i = 0; i < rgbaData.length; i += 4) {
            if (rgbaData[i] != 0 || rgbaData[i + 1] != 0 || rgbaData[i + 2] != 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Does nothing until the sticker engine exists.
     */
    public void setFaceliftLevel(int facelift_shrink, int facelift_blur) {
        if (mEffectHelloSpi != null) {
            mEffectHelloSpi.setFaceliftLevel(facelift_shrink, facelift_blur);
        }
    }

    /**
     * Gates only the beauty LUT; the filter LUT ignores this switch.
     */
    public void enableLutBeautify(boolean enable) {
        Logger2.d(TAG, "enableLutBeautify " + enable);
        mEnableBeautify = enable;
    }

    //begin of effect delivery
    public void enableVenusEngine(final Context context,
                                  String material_dir,
                                  String ModelDirPath) {
        // The engine is created only with a non-null context. It is initialised on every call
        // until the init callback has reported both flags as true.
        if (mEffectHelloSpi == null && context != null) {
            mEffectHelloSpi = new EffectHelloSpi(context);
        }
        if (!mVenusInitCallback.ismEnableVenus || !mVenusInitCallback.ismEnableBvt) {
            if (mEffectHelloSpi != null) {
                mEffectHelloSpi.initVenusEngine(mVenusInitCallback, context, "", material_dir, ModelDirPath);
            }
        }

        Logger2.d(TAG, "mVenusInitCallback, ismEnableVenus:" + mVenusInitCallback.ismEnableVenus
                + " ,ismEnableBvt: " + mVenusInitCallback.ismEnableBvt);

    }

    /**
     * Exceptions from the handler are logged and not rethrown, so onRelease always continues.
     */
    private void releaseSenseARResource() {
        synchronized (mSenseARLock) {
            if (mSenseARHandler != null) {
                try {
                    mSenseARHandler.releaseRenderResource();
                } catch (Exception e) {
                    Logger2.e(TAG, "Call releaseRenderResource failed with exception:" + e);

                }
            }
        }
    }

    /**
     * The outcome lands in mVenusLoadCallback; nothing happens before enableVenusEngine has
     * created the engine.
     */
    public void loadStickerMaterial(String materialDir) {
        if (mEffectHelloSpi != null) {
            Logger2.d("loadStickerMaterial", "materialDir:" + materialDir);
            mEffectHelloSpi.loadMaterial(materialDir, mVenusLoadCallback);
        }
    }

    public boolean isEffectHelloEnabled() {
        return mEffectHelloSpi != null && mEffectHelloSpi.isWorking();
    }

    private boolean isSenseARWorking() {
        synchronized (mSenseARLock) {
            if (mSenseARHandler != null) {
                return mSenseARHandler.isWorking();
            } else {
                return false;
            }
        }
    }

    /**
     * True only while the render thread is working and at least one of beauty LUT, filter LUT,
     * SenseAR or sticker effect is active.
     */
    public boolean isEffectRenderWorking() {
        return mOffScreenRenderThread != null && mOffScreenRenderThread.isWorking() &&
                (isLutBeautifyEnabled() || isLutFilterEnabled() || isSenseARWorking() || isEffectHelloEnabled());
    }

    public void setSenseARHandler(ISenseARHandler handler) {
        Logger2.d(TAG, "setSenseARHandler. handler = " + handler);
        synchronized (mSenseARLock) {
            mSenseARHandler = handler;
        }
    }

    public void setImageMirrored(boolean mirrored) {
        mNeedMirrored = mirrored;
    }

    /**
     * The runnable is dropped without notice when there is no render thread.
     */
    public void runOnRenderThread(Runnable runnable) {
        Logger2.d(TAG, "runOnRenderThread");
        if (mOffScreenRenderThread != null) {
            mOffScreenRenderThread.queueEvent(runnable);
        }
    }

    /**
     * Returns -1 without an engine and uses the engine's own count while it is working. Otherwise
     * it runs basic detection with rotation 0 on the last read-back RGBA buffer, or returns 0
     * before any frame size is known.
     */
    public int getFaceNumRender() {
        if (mEffectHelloSpi == null) {
            return -1;
        }

        if (isEffectHelloEnabled()) {
            return mEffectHelloSpi.getFaceNumAdvanced();
        }

        if (mWidth > 0 && mHeight > 0) {
            return mEffectHelloSpi.getFaceNumBasis(mWidth, mHeight, 0, mRgbaData);
        }

        return 0;
    }

    /**
     * Like getFaceNumRender's fallback, but on caller-supplied pixels: -1 without an engine, 0 for
     * a non-positive size.
     */
    public int getFaceNumNone(int width, int height, int rotation, byte[] rgbaData) {
        if (mEffectHelloSpi == null) {
            return -1;
        }

        if (width > 0 && height > 0) {
            return mEffectHelloSpi.getFaceNumBasis(width, height, rotation, rgbaData);
        }

        return 0;
    }

    public void unloadMaterial() {
        if (mEffectHelloSpi != null) {
            mEffectHelloSpi.unloadMaterial(mVenusUnLoadCallback);
        }
    } 

    //滤镜 bean
    public class ToBFilterData {

        //滤镜类型
        public lutProcessType mLutProcessType;
        //滤镜资源路径
        public String mLutImgPath;
        //滤镜强度
        public int mProgress;
        //是否启动
        public boolean mLutEnabled;

        /**
         * These defaults match clear(); the "" path is what lets updateLutParam detect the first
         * real path.
         */
        public ToBFilterData() {
            mLutProcessType = lutProcessType.NONE_TYPE;
            mLutImgPath = "";
            mProgress = 0;
            mLutEnabled = false;
        }

        /**
         * Copies all four fields, including mLutEnabled; the path string is shared, not
         * duplicated.
         */
        public void copyFilterData(ToBFilterData inData) {
            this.mLutProcessType = inData.mLutProcessType;
            this.mLutImgPath = inData.mLutImgPath;
            this.mProgress = inData.mProgress;
            this.mLutEnabled = inData.mLutEnabled;
        }

        /**
         * Leaves mLutEnabled untouched, so a new request is not enabled until the render thread
         * has loaded its image.
         */
        public void setFilterData(lutProcessType mLutProcessType, String mLutImgPath, int mProgress) {
            this.mLutProcessType = mLutProcessType;
            this.mLutImgPath = mLutImgPath;
            this.mProgress = mProgress;
        }

        public void clear() {
            this.mLutProcessType = lutProcessType.NONE_TYPE;
            this.mLutImgPath = "";
            this.mProgress = 0;
            this.mLutEnabled = false;
        }
    }
}
