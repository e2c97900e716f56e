/*
 * Wraps one beautify object behind the VideoService interface, and many of the interface methods
 * are empty or return fixed values. The main path is pushRawFrame. It writes the frame's format
 * and size into fields of the wrapped object and converts the camera frame to yuv420p in a working
 * buffer. It then turns the frame upright and passes it either to the effect render, waiting for
 * the result, or straight to the output slot. Finally it turns the frame back, converts it to the
 * caller's format and copies it over the input array. Effect setters set the effect render up
 * lazily, release() tears it down and wakes waiters, and success or error markers collected
 * through yuvConverter go to the draw-frame callback when one is set.
 */
package app.audio.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.WindowManager;

import com.ralbevan.mobile.beautifysdk.BIGOBeautify;
import com.ralbevan.mobile.videosdk.AestronOrientation;
import com.ralbevan.mobile.videosdk.AestronVideoFrameParam;
import com.ralbevan.mobile.videosdk.AutoToucherWrapper;
import com.ralbevan.mobile.videosdk.VideoTransform;
import com.ralbevan.mobile.videosdk.render.EffectRender;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.beautify.BeautyCallbacks;
import app.beautify.BeautyParams;
import app.debug.DebugLog2;
import app.stats.session.JoinRequest;
import app.stats.session.PkRequest;
import sdk.host.core.log.Logger2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.callback.BigoBeautifyDrawFrameCallback;
import sg.bigo.opensdk.api.callback.BigoMediaSideCallback;
import sg.bigo.opensdk.api.impl.Constants;
import sg.bigo.opensdk.api.impl.VideoPlaySmoothStatusListener;
import sg.bigo.opensdk.api.struct.VideoRenderInfo;
import sg.bigo.opensdk.api.struct.WatermarkOptions;
import sg.bigo.opensdk.rtm.IpInfo;
import sg.bigo.opensdk.utils.Log;
import sg.bigo.opensdk.utils.VideoEncoderConfiguration$VideoResolutionConfigType;

/**
 * All frame and effect state lives in the wrapped object held in beautify; this class itself keeps
 * only the mute listener set.
 */
public class BeautifyService implements VideoService, BIGOBeautify.EnvListener {

    public static final String TAG = Constants.classTag(BeautifyService.class);
    public BIGOBeautify beautify;
    public static final int defaultResolution = VideoEncoderConfiguration$VideoResolutionConfigType.Resolution_1User_high.getValue();
    /**
     * Being a HashSet, adding the same listener twice keeps one entry; setAudioMuteListener adds
     * only non-null listeners.
     */
    public final Set<MuteListener> listeners = new HashSet<>();

    /**
     * Every other method reaches the engine through the beautify field set here, so the object
     * must be fully built before any other call.
     */
    public BeautifyService(Context context) {
        new HashMap<>();
        context.getApplicationContext();
        beautify = new BIGOBeautify(context, false);
        DebugLog2.debug(TAG, "BeautifyService create.");
    }

    @Override
    public boolean bindService() {
        DebugLog2.debug(TAG, "VideoService bindService.");
        BIGOBeautify beautify = this.beautify;
        synchronized (beautify) {
            if (beautify.context == null) {
                throw new IllegalStateException("context==null when bind(),plz re-create YYVideo with context");
            }
            if (beautify.started) {
                Logger2.warn("BIGOBeautify", "sdk has been created...");
            } else {
                beautify.started = true;
            }
        }
        Logger2.setEnabled(false);
        return true;
    }

    @Override
    public void stop() {
        Logger2.setEnabled(Constants.debugEnabled);
    }

    @Override
    public void pause() {
        Logger2.debug("BIGOBeautify", "VideoSdk stop service 2");
        Logger2.setEnabled(false);
    }

    @Override
    public void dispose() {
        try {
            BIGOBeautify beautify = this.beautify;
            Logger2.debug("BIGOBeautify", "YYVideo release resident");
            if (!beautify.started) {
                Logger2.warn("BIGOBeautify", "has no sdk to release2...");
            } else {
                Logger2.debug("BIGOBeautify", "VideoSdk stop service 2");
                Logger2.setEnabled(false);
            }
        } catch (Exception e) {
            Log.error(TAG, "VideoService unPrepare stop video failed", e);
        }
        DebugLog2.debug(TAG, "VideoService unPrepare");
    }

    @Override
    public void pushRawFrame(byte[] rawFrame, int pixelFormat, int renderWidth, int renderHeight, int rotation) {
        BIGOBeautify beautify = this.beautify;
        // From here the field renderWidth holds the pixel format, previewWidth and renderHeight
        // hold the width, and previewHeight and encodeWidth hold the height; later code reads
        // these fields rather than the parameters.
        beautify.renderWidth = pixelFormat;
        beautify.previewWidth = renderWidth;
        beautify.previewHeight = renderHeight;
        beautify.renderHeight = renderWidth;
        beautify.encodeWidth = renderHeight;
        int displayRotation;
        try {
            // getRotation returns one of the Surface constants 0 to 3; any exception, including
            // one from a null context, falls back to 0.
            displayRotation = ((WindowManager) beautify.context.getSystemService("window")).getDefaultDisplay().getRotation();
        } catch (Exception e) {
            Logger2.warnWithCause("BIGOBeautify", "failed to get default display rotation", e);
            displayRotation = 0;
        }
        int displayDegrees;
        // Maps display rotation 1, 2 and 3 to 90, 180 and 270 degrees; any other value counts as
        // 0.
        if (displayRotation == 1) {
            displayDegrees = 90;
        } else if (displayRotation == 2) {
            displayDegrees = 180;
        } else if (displayRotation == 3) {
            displayDegrees = 270;
        } else {
            displayDegrees = 0;
        }
        // The frame's own rotation is offset by the display rotation: added when renderEnabled is set,
        // subtracted otherwise, with 360 added first so the result stays non-negative. Example:
        // rotation 90 with display rotation 1 (90 degrees) gives 180 when renderEnabled is set and 0 when it
        // is not.
        int frameRotation = (beautify.renderEnabled ? rotation + displayDegrees : rotation - displayDegrees + 360) % 360;
        beautify.encodeHeight = frameRotation;
        // needMirror marks the frame as upright or upside down (0 or 180), so it needs no 90-degree turn; needSmooth
        // marks the cases that must be flipped or rotated the other way. A value outside the four
        // right angles leaves needMirror and needSmooth as they were on the previous frame.
        if (frameRotation == 0) {
            beautify.needMirror = true;
            beautify.needSmooth = false;
        } else if (frameRotation == 90) {
            beautify.needMirror = false;
            beautify.needSmooth = false;
        } else if (frameRotation == 180) {
            beautify.needMirror = true;
            beautify.needSmooth = true;
        } else if (frameRotation == 270) {
            beautify.needMirror = false;
            beautify.needSmooth = true;
        }
        // Records the pixel format, combined rotation, width, height and input length as image
        // parameters for the callback report.
        beautify.yuvConverter.setParam(1, BeautyParams.imageKeys[0], Integer.toString(beautify.renderWidth));
        beautify.yuvConverter.setParam(1, BeautyParams.imageKeys[1], Integer.toString(beautify.encodeHeight));
        beautify.yuvConverter.setParam(1, BeautyParams.imageKeys[2], Integer.toString(beautify.previewWidth));
        beautify.yuvConverter.setParam(1, BeautyParams.imageKeys[3], Integer.toString(beautify.previewHeight));
        beautify.yuvConverter.setParam(1, BeautyParams.imageKeys[6], Integer.toString(rawFrame.length));

        // Copy the camera frame into the working buffer as yuv420p
        int yuvSize = beautify.previewWidth * beautify.previewHeight * 3 / 2;
        byte[] cameraBuffer = beautify.yuvBufferA;
        // The buffer only grows, so after a larger frame a smaller one reuses the bigger array,
        // whose length then exceeds yuvSize.
        if (cameraBuffer == null || cameraBuffer.length < yuvSize) {
            beautify.yuvBufferA = new byte[yuvSize];
            Logger2.debug("BIGOBeautify",
                    "init cameraBufData, mCameraRawWidth:" + beautify.previewWidth + "  mCameraRawHeight" + beautify.previewHeight);
        }
        byte[] inputImage;
        // renderWidth holds the pixel format here, compared against each supported PixelFormat
        // value.
        if (beautify.renderWidth == BIGOBeautify.PixelFormat.I420.intValue()) {
            // I420 is already yuv420p, so the first yuvSize bytes are copied unchanged; rawFrame
            // must hold at least that many.
            System.arraycopy(rawFrame, 0, beautify.yuvBufferA, 0, yuvSize);
            inputImage = beautify.yuvBufferA;
        } else if (beautify.renderWidth == BIGOBeautify.PixelFormat.NV21.intValue()) {
            System.arraycopy(rawFrame, 0, beautify.yuvBufferA, 0, yuvSize);
            // NV21 is copied first and then converted in place inside the working buffer.
            VideoTransform.convertNv21toYuv420p(beautify.yuvBufferA, beautify.previewWidth, beautify.previewHeight);
            inputImage = beautify.yuvBufferA;
        } else if (beautify.renderWidth == BIGOBeautify.PixelFormat.RGBA.intValue()) {
            // RGBA is converted straight from rawFrame into the working buffer; the last two
            // arguments are passed unchanged.
            VideoTransform.convertRGBAto420p(beautify.yuvBufferA, rawFrame, beautify.previewWidth, beautify.previewHeight, true, 709);
            inputImage = beautify.yuvBufferA;
        } else {
            inputImage = null;
        }
        if (inputImage == null) {
            // An unsupported format records an error action and reports it to the callback, if one
            // is set, before returning.
            Logger2.error("BIGOBeautify",
                    "[onDrawFrame] bigobeautify is not work! inputImage is not in (yuv420p,nv21,rgba).");
            beautify.yuvConverter.setParam(2, BeautyParams.actionKeys[0], "error");
            BIGOBeautify.RenderConfig drawFrameCallback = beautify.config;
            if (drawFrameCallback != null) {
                beautify.yuvConverter.applyParams(drawFrameCallback);
            }
            return;
        }

        beautify.yuvConverter.setParam(2, BeautyParams.actionKeys[0], "succ");
        BIGOBeautify.FrameBuffer2 renderer = beautify.frameBuffer;
        if (beautify.fpsEnabled && renderer.fpsPrinter != null) {
            renderer.fpsPrinter.printFps();
        }
        boolean renderedByEffect = false;
        // renderLock guards the frame counter, the dropFrame state and the hand-off of the frame
        // to the effect render or to renderFrame.
        beautify.renderLock.lock();
        try {
            long timestamp = renderer.timestamp;
            // The counter climbs only while it is at most 10, so it stops at 11; capture is
            // enabled once, when it is 1, the value release() resets it to.
            if (renderer.frameCounter <= 10) {
                if (renderer.frameCounter == 1) {
                    BIGOBeautify.setCaptureEnabled(beautify, true);
                }
                renderer.frameCounter++;
            }
            // Skip frames until the camera delivers one that is neither all black nor without chroma
            if (!renderer.dropFrame) {
                // renderHeight and encodeWidth hold the working width and height; lumaSize is the size of the Y plane
                // only.
                int lumaSize = beautify.encodeWidth * beautify.renderHeight;
                // A frame counts as black when every luma byte is 0 and every later byte is -128,
                // which is 0x80 read as an unsigned byte.
                boolean blackFrame = true;
                for (int index = 0; index < lumaSize; index++) {
                    if (beautify.yuvBufferA[index] != 0) {
                        blackFrame = false;
                        break;
                    }
                }
                if (blackFrame) {
                    // The chroma scans start at lumaSize and run to the end of the array, which
                    // can be longer than this frame's data when the buffer was sized for a larger
                    // frame.
                    for (int index = lumaSize; index < beautify.yuvBufferA.length; index++) {
                        if (beautify.yuvBufferA[index] != -128) {
                            blackFrame = false;
                            break;
                        }
                    }
                }
                boolean zeroChroma = true;
                for (int index = lumaSize; index < beautify.yuvBufferA.length; index++) {
                    if (beautify.yuvBufferA[index] != 0) {
                        zeroChroma = false;
                        break;
                    }
                }
                // Once dropFrame is set, these scans are skipped for every later frame until
                // release() clears it.
                if (!blackFrame && !zeroChroma) {
                    renderer.dropFrame = true;
                }
            }
            // While dropFrame is false the frame is not handed on, so the output step below works
            // on whatever renderFrame.data already holds; before the first processed frame that is
            // null and the method returns early.
            if (renderer.dropFrame) {
                int width = beautify.renderHeight;
                int height = beautify.encodeWidth;
                // This counts frames that are mostly dark after warm-up into inputFrameCount, and all other
                // frames into outputFrameCount. 32 and 0.95 are passed to IsBlackFrame unchanged.
                if (AutoToucherWrapper.IsBlackFrame(beautify.yuvBufferA, width, height, 32, 0.95F)) {
                    // The warm-up threshold 32 and the ratio 0.95 go to IsBlackFrame unchanged;
                    // each processed frame adds one to exactly one of the two counters.
                    beautify.inputFrameCount.incrementAndGet();
                } else {
                    beautify.outputFrameCount.incrementAndGet();
                }
                if (beautify.needMirror) {
                    if (beautify.needSmooth) {
                        // An upside-down frame is flipped in place and keeps its size.
                        VideoTransform.upsideDownYv12(beautify.yuvBufferA, width, height);
                    }
                } else {
                    // A sideways frame is rotated into the spare buffer renderer.buffer, and then the
                    // two buffers are swapped so that no new array is made per frame.
                    if (renderer.buffer == null || renderer.buffer.length != width * height * 3 / 2) {
                        renderer.buffer = new byte[width * height * 3 / 2];
                    }
                    if (beautify.needSmooth) {
                        AutoToucherWrapper.bigo_rotate270(renderer.buffer, beautify.yuvBufferA, width, height);
                    } else {
                        AutoToucherWrapper.bigo_rotate90(renderer.buffer, beautify.yuvBufferA, width, height);
                    }
                    byte[] rotated = renderer.buffer;
                    renderer.buffer = beautify.yuvBufferA;
                    beautify.yuvBufferA = rotated;
                    // After a 90 or 270 turn, width and height trade places, both in the locals
                    // and in renderHeight and encodeWidth.
                    width = beautify.encodeWidth;
                    height = beautify.renderHeight;
                    beautify.renderHeight = width;
                    beautify.encodeWidth = height;
                    // A face count asked for by destroy() while the effect render was off is
                    // answered here on the rotated frame, then the flag is cleared.
                    if (beautify.renderActive) {
                        beautify.listener.onProgress(beautify.effectRender.getFaceNumNone(width, height, 1, beautify.yuvBufferA));
                        BIGOBeautify.setRenderActive(beautify, false);
                    }
                }
                // paused is passed on as the mirror flag, and its negation decides whether the
                // effect render mirrors the image when renderEnabled is set.
                boolean mirrorApplied = beautify.paused;
                boolean effectRenderWorking = beautify.effectRender.isEffectRenderWorking();
                // renderModeChanged is true when the effect render's working state differs from
                // the one seen on the previous processed frame, including the first frame after
                // release() resets smoothing to false.
                boolean renderModeChanged = renderer.smoothing != effectRenderWorking;
                renderer.smoothing = effectRenderWorking;
                if (effectRenderWorking) {
                    // frameIndex holds the negative smooth value from setBeautifyStrength; when it
                    // is 0 the touch-up is skipped, otherwise it runs before the hand-off with 2
                    // as its fourth argument.
                    if (beautify.frameIndex != 0) {
                        AutoToucherWrapper.bigo_touchimageWithStrength(beautify.yuvBufferA, width, height, 2, beautify.frameIndex);
                    }
                    beautify.pullLock.lock();
                    try {
                        // The frame goes to the effect render through nextFrame under lock pullLock. The
                        // processed result comes back in renderFrame, which is awaited below.
                        renderer.fillFrame(beautify.nextFrame, timestamp, width, height, mirrorApplied, false);
                        beautify.nextFrame.changeRenderAndCpu = renderModeChanged;
                    } finally {
                        beautify.pullLock.unlock();
                    }
                    beautify.effectRender.setImageMirrored(beautify.renderEnabled && !mirrorApplied);
                    beautify.effectRender.requestRender();
                    renderedByEffect = true;
                } else {
                    beautify.pushLock.lock();
                    try {
                        // In CPU mode the frame is placed straight into renderFrame under lock pushLock, and frameReady is
                        // signalled to wake any waiter.
                        renderer.fillFrame(beautify.renderFrame, timestamp, width, height, mirrorApplied, beautify.frameIndex != 0);
                        // signal wakes one waiter, while release() uses signalAll to wake every
                        // waiter.
                        beautify.frameReady.signal();
                    } finally {
                        beautify.pushLock.unlock();
                    }
                }
            }
        } finally {
            beautify.renderLock.unlock();
        }

        // Lock renderLock is already released here, so the effect render thread can fill renderFrame while this
        // thread waits on frameReady.
        if (renderedByEffect) {
            // Wait until the effect render has delivered the processed frame
            beautify.pushLock.lock();
            // The loop ends when a new frame arrives or the frame is skipped. release()
            // sets isNew, which also ends the wait.
            while (!beautify.renderFrame.isNew && !beautify.renderFrame.isSkipped) {
                Logger2.warn("BIGOBeautify", "[onDrawFrame] wait for frameToBeProcessed.isNew.");
                try {
                    beautify.frameReady.await();
                } catch (InterruptedException e) {
                    // An interrupt is only printed, and the loop checks the flags and waits again.
                    e.printStackTrace();
                }
            }
            beautify.pushLock.unlock();
            // actionKeys[1] records whether this frame went through the effect render.
            beautify.yuvConverter.setParam(2, BeautyParams.actionKeys[1], "true");
        } else {
            beautify.yuvConverter.setParam(2, BeautyParams.actionKeys[1], "false");
        }
        // yuvBufferB and renderFrame.data swap buffers, so the processed frame becomes yuvBufferB and the old yuvBufferB is handed back
        // for the next frame without a copy.
        byte[] previousData = beautify.yuvBufferB;
        beautify.yuvBufferB = beautify.renderFrame.data;
        beautify.renderFrame.data = previousData;
        // Clearing isNew makes the next effect-rendered frame wait for fresh output instead of
        // reusing this one.
        beautify.renderFrame.isNew = false;
        // yuvBufferB is null after release(), or when nothing has been produced yet; the frame is
        // then left unchanged and the callback still fires.
        if (beautify.yuvBufferB == null) {
            Logger2.error("BIGOBeautify", "[onDrawFrame] bigobeautify is not work! myData is null.");
            beautify.yuvConverter.setParam(2, BeautyParams.actionKeys[2], "error");
            BIGOBeautify.RenderConfig drawFrameCallback = beautify.config;
            if (drawFrameCallback != null) {
                beautify.yuvConverter.applyParams(drawFrameCallback);
            }
            return;
        }

        beautify.yuvConverter.setParam(2, BeautyParams.actionKeys[2], "succ");
        // When needSmoothTouched is set on renderFrame, the touch-up runs on the processed frame
        // in its upright orientation, before the reverse turn.
        if (beautify.renderFrame.needSmoothTouched) {
            AutoToucherWrapper.bigo_touchimageWithStrength(beautify.yuvBufferB, beautify.renderHeight, beautify.encodeWidth, 2, beautify.frameIndex);
        }
        // Rotate the processed frame back and convert it to the caller's pixel format
        byte[] outData = beautify.yuvBufferB;
        // renderHeight and encodeWidth still hold the upright width and height set on input.
        int outWidth = beautify.renderHeight;
        int outHeight = beautify.encodeWidth;
        if (beautify.needMirror) {
            if (beautify.needSmooth) {
                VideoTransform.upsideDownYv12(outData, outWidth, outHeight);
            }
        } else {
            // The reverse turn undoes the one done on input: 270 was applied when needSmooth is set, so 90
            // is applied now, and the reverse when needSmooth is clear.
            byte[] rotated = new byte[outWidth * outHeight * 3 / 2];
            if (beautify.needSmooth) {
                AutoToucherWrapper.bigo_rotate90(rotated, outData, outWidth, outHeight);
            } else {
                AutoToucherWrapper.bigo_rotate270(rotated, outData, outWidth, outHeight);
            }
            // Swapping back restores the caller's dimensions: a frame processed as 480x640 returns
            // as 640x480.
            outWidth = beautify.encodeWidth;
            outHeight = beautify.renderHeight;
            outData = rotated;
        }
        // I420 output needs no conversion. NV21 is converted in place, while RGBA needs a new
        // array of 4 bytes per pixel, so rawFrame must hold width times height times 4 bytes, as
        // it did on input.
        if (beautify.renderWidth != BIGOBeautify.PixelFormat.I420.intValue()) {
            if (beautify.renderWidth == BIGOBeautify.PixelFormat.NV21.intValue()) {
                VideoTransform.convert420ptoNv21(outData, outWidth, outHeight);
            } else if (beautify.renderWidth == BIGOBeautify.PixelFormat.RGBA.intValue()) {
                byte[] rgba = new byte[outWidth * outHeight * 4];
                AutoToucherWrapper.bigo_yuv420ToRgba(ByteBuffer.wrap(rgba), outData, outWidth, outHeight, 1, 709);
                outData = rgba;
            } else {
                outData = null;
            }
        }
        if (outData != null) {
            // The whole output array is copied back, so rawFrame must be at least as long as
            // outData.
            System.arraycopy(outData, 0, rawFrame, 0, outData.length);
            beautify.yuvConverter.setParam(2, BeautyParams.actionKeys[3], "succ");
        } else {
            beautify.yuvConverter.setParam(2, BeautyParams.actionKeys[3], "error");
            Logger2.error("BIGOBeautify", "[onDrawFrame] bigobeautify is not work! outData is null.");
        }
        // imageKeys[7] records rawFrame.length after output; the copy never changes an array's
        // length, so it equals the input length.
        beautify.yuvConverter.setParam(1, BeautyParams.imageKeys[7], Integer.toString(rawFrame.length));
        // The collected parameters reach the callback only when setBeautifyCallback has set one.
        BIGOBeautify.RenderConfig drawFrameCallback = beautify.config;
        if (drawFrameCallback != null) {
            beautify.yuvConverter.applyParams(drawFrameCallback);
        }
    }

    @Override
    public void sendMediaSideInfo(ByteBuffer data) {

    }

    @Override
    public void setShowViewRenderMode(int renderMode) {

    }

    @Override
    public int pushVideoFrame(ByteBuffer frame, int rotation, AestronVideoFrameParam param, double timestamp) {
        return VideoServiceUtils.pushFrame(this, frame, rotation, param, timestamp);
    }

    @Override
    public boolean isPreviewing() {
        // Always false; startPreview and stopPreview do nothing here.
        return false;
    }

    @Override
    public void startPreview() {
    }

    @Override
    public void stopPreview() {

    }

    @Override
    public void setLocalUid(long uid) {
        VideoServiceUtils.setLocalUid(this, uid);
    }

    @Override
    public void setupRemoteView(long uid, GLSurfaceView videoSurfaceView, int remoteNum) {
        VideoServiceUtils.setupRemoteView(this, uid, videoSurfaceView, remoteNum);
    }

    @Override
    public void setupLocalView(long uid, GLSurfaceView videoSurfaceView, int num) {
        VideoServiceUtils.removeRemoteView(this, uid, videoSurfaceView, num);
    }

    @Override
    public void updateIpList(long uid, List<IpInfo> ipsData) {
    }

    @Override
    public void enableMic(long uid, boolean enable, int micNum) {
    }

    @Override
    public boolean joinChannel(JoinRequest request) {
        return false;
    }

    @Override
    public void startPk(PkRequest request) {
    }

    @Override
    public float getBlackFrameRatio() {
        return 0.0F;
    }

    @Override
    public void muteLocalVideoStream(boolean muted) {
    }

    @Override
    public void enableTorch(boolean enable) {
    }

    @Override
    public void setSmoothListener(VideoPlaySmoothStatusListener listener) {
    }

    @Override
    public void setDefaultMuteAllRemoteVideoStreams(boolean muted) {
    }

    @Override
    public void muteAllRemoteVideoStreams(boolean muted) {
    }

    @Override
    public void setRenderMode(int backgroundColor, int preview) {
    }

    @Override
    public void stopPk() {
    }

    @Override
    public void resetCamera() {
    }

    @Override
    public void switchCamera() {
    }

    @Override
    public void setVideoExtra(Map<Integer, Integer> extras) {
    }

    @Override
    public void setRotation(int rotation) {
        // Each of the two setters passes -1 for the argument it does not set.
        beautify.setFaceliftLevel(rotation, -1);
    }

    @Override
    public void setRotationAngle(int angle) {
        beautify.setFaceliftLevel(-1, angle);
    }

    @Override
    public void enableVenusEngine(String modelPath) {
        BIGOBeautify beautify = this.beautify;
        Context context = beautify.context;
        // Does nothing when the wrapped object has no context; modelPath is passed as both path
        // arguments.
        if (context != null) {
            beautify.effectRender.enableVenusEngine(context, modelPath, modelPath);
        }
    }

    @Override
    public void setLocalVideoMirrorMode(int mode) {
    }

    @Override
    public void setBeautifyStrength(int strength) {
        BIGOBeautify beautify = this.beautify;
        // Stored as a negative smooth value clamped to [-100, 0]
        int smooth = beautify.frameIndex = Math.min(Math.max(strength > 0 ? -strength : strength, -100), 0);
        // The report gets the positive value: a strength of 30 or -30 stores -30 in frameIndex and
        // reports 30, while 150 stores -100 and reports 100.
        beautify.yuvConverter.setParam(0, BeautyParams.beautyKeys[0], Integer.toString(-smooth));
        Logger2.debug("BIGOBeautify", "setBeautifyStrength.  smooth = " + beautify.frameIndex);
    }

    @Override
    public void markClientRole(int role) {
    }

    @Override
    public boolean isFrontCamera() {
        return VideoServiceUtils.isFrontCamera(this);
    }

    @Override
    public boolean isTorchSupported() {
        return false;
    }

    @Override
    public void setRenderInfos(@NonNull Map<Integer, VideoRenderInfo> renderInfos, short layoutWidth, short layoutHeight) {
    }

    @Override
    public void setLocalView(GLSurfaceView surfaceView) {

    }

    @Override
    public void setMediaSideCallback(BigoMediaSideCallback callback) {

    }

    @Override
    public boolean isInChannel() {
        return ServiceUtils.isServiceActive(this);
    }

    @Override
    public boolean takeSnapshot(int id, OutputStream outputStream) {
        return false;
    }

    @Override
    public void muteRemoteVideo(long uid, boolean muted) {
    }

    @Override
    public String getVideoCodec() {
        // Returns only the header line followed by a newline; no statistics are appended.
        StringBuilder log = new StringBuilder();
        log.append("----------Video statistics----------").append("\n");
        return log.toString();
    }

    @Override
    public Map<String, Object> getVideoStats() {
        // Returns a new, empty map on every call.
        Map<String, Object> videoStats = new HashMap<>();
        return videoStats;
    }

    @Override
    public void setBeautyParams(int whiten, int smooth, int level, int lut, boolean watermark,
                                double aspectRatio) {
        VideoServiceUtils.setBeautyParams(this, whiten, smooth, level, lut,
                watermark, aspectRatio);
    }

    @Override
    public void setStickerParam(String resName, int p1) {
        BIGOBeautify beautify = this.beautify;
        // initialized marks whether the effect render has been set up. It is set up lazily before any effect
        // call, and release() clears initialized again.
        if (!beautify.initialized) {
            beautify.initEffectRender();
        }
        // Each call enables LUT beautify before updating the face-beautify LUT; setFilterStrength
        // updates the filter LUT without that step.
        beautify.effectRender.enableLutBeautify(true);
        beautify.effectRender.updateLutParam(EffectRender.lutProcessType.FACE_BEAUTIFY, resName, p1);
        // beautyKeys[1] records the progress value for the callback report.
        beautify.yuvConverter.setParam(0, BeautyParams.beautyKeys[1], Integer.toString(p1));
        Logger2.debug("setWhitenProgress", "lutImgPath:" + resName + " ,progress:" + p1);
    }

    @Override
    public void setFilterStrength(String resName, int p1) {
        BIGOBeautify beautify = this.beautify;
        if (!beautify.initialized) {
            beautify.initEffectRender();
        }
        beautify.effectRender.updateLutParam(EffectRender.lutProcessType.FILTER, resName, p1);
        Logger2.debug("setFilterProgress", "lutImgPath:" + resName + " ,progress:" + p1);
    }

    @Override
    public void setLogoBitmap(Bitmap bitmap, int left, int top) {
    }

    @Override
    public int setWatermark(WatermarkOptions options) {
        return VideoServiceUtils.setWatermark(this, options);
    }

    @Override
    public void setOrientation(AestronOrientation orientation) {
    }

    @Override
    public void setEnableBeauty(boolean enableBeauty) {
    }

    @Override
    public void setStatId(int statId) {
    }

    @Override
    public void setBeautifyCallback(BigoBeautifyDrawFrameCallback callback) {
        DebugLog2.debug(TAG, "BeautifyService setBigoDrawFrameCallback ");
        // A null callback clears config, which stops the per-frame reports in pushRawFrame.
        DrawFrameCallbackHolder drawFrameCallback = callback != null ? new DrawFrameCallbackHolder(callback) : null;
        beautify.config = drawFrameCallback;
    }

    /**
     * Adapts the public callback to the RenderConfig type that the wrapped object stores; it only
     * keeps the reference.
     */
    public class DrawFrameCallbackHolder implements BIGOBeautify.RenderConfig {

        public BigoBeautifyDrawFrameCallback callback = null;

        public DrawFrameCallbackHolder(BigoBeautifyDrawFrameCallback callback) {
            this.callback = callback;
        }
    }

    @Override
    public void queryChannelUserList(long uid, int pageIdx) {

    }

    @Override
    public void setAppId(int appId) {

    }

    @Override
    public void setFilterPath(String filterPath) {
        // A null or empty path unloads the current material instead and records "null" under
        // beautyKeys[4].
        if (filterPath != null && !filterPath.isEmpty()) {
            BIGOBeautify beautify = this.beautify;
            if (!beautify.initialized) {
                beautify.initEffectRender();
            }
            beautify.effectRender.loadStickerMaterial(filterPath);
            Logger2.debug("BIGOBeautify", "loadStickerMaterial, materialDir:" + filterPath);
        } else {
            BIGOBeautify beautify = this.beautify;
            beautify.effectRender.unloadMaterial();
            beautify.yuvConverter.setParam(0, BeautyParams.beautyKeys[4], "null");
            Logger2.debug("BIGOBeautify", "unloadMaterial.");
        }
    }

    @Override
    public void setFilterParams(int[] beauteCtrl, int[] filterSkins, int[] propEffect, int[] styleSet, int[] timeTransition,
                                int[] props, int[] filterSets) {
    }

    @Override
    public void setAudioMuteListener(MuteListener listener) {
        // Null listeners are ignored.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void setFaceNumListener(BeautyCallbacks.FaceNumCallback face) {
        // outputFrameCount null callback keeps the previous one, so listener cannot be cleared this way.
        if (null != face) {
            beautify.listener = face;
        }
    }

    @Override
    public void destroy() {
        BIGOBeautify beautify = this.beautify;
        if (!beautify.initialized) {
            beautify.initEffectRender();
        }
        if (beautify.effectRender.isEffectRenderWorking()) {
            beautify.listener.onProgress(beautify.effectRender.getFaceNumRender());
        } else {
            // Counted on the next camera frame instead
            beautify.renderActive = true;
        }
    }

    @Override
    public void release() {
        BIGOBeautify beautify = this.beautify;
        // The reset runs under pushLock, so it cannot interleave with a waiter checking isNew and
        // isSkipped.
        beautify.pushLock.lock();
        try {
            // Setting endSignal and isNew and then calling signalAll wakes any thread waiting on frameReady
            // in pushRawFrame. The buffers are dropped so they are rebuilt on the next frame.
            beautify.renderFrame.clear();
            beautify.renderFrame.endSignal = true;
            beautify.renderFrame.isNew = true;
            beautify.frameReady.signalAll();
            beautify.yuvBufferB = null;
            beautify.yuvBufferA = null;
        } finally {
            beautify.pushLock.unlock();
        }
        Logger2.debug("BIGOBeautify", "releaseEffectRender");
        // Clearing initialized makes the next effect setter or destroy() set the effect render up
        // again.
        beautify.initialized = false;
        beautify.effectRender.release(beautify.firstFrame);
        BIGOBeautify.FrameBuffer2 renderer = beautify.frameBuffer;
        // Resetting dropFrame to false and frameCounter to 1 restarts the black-frame checks and
        // turns capture on again with the next frame.
        renderer.dropFrame = false;
        renderer.frameCounter = 1;
        renderer.timestamp = 0L;
        renderer.buffer = null;
        renderer.fpsPrinter = null;
        renderer.smoothing = false;
    }

    @NotNull
    @Override
    public byte[] getFrameData(int i, @Nullable Long aLong) {
        // Returns an empty array, never null, in line with the NotNull annotation.
        Log.debug(TAG, " beuty not impl getVideoMetricData() called with: genSeq = [" + i + "], now = [" + aLong + "]");
        byte[] videoMetricData = new byte[0];
        return videoMetricData;
    }

    @Override
    public void setLowLight(boolean enable) {
        VideoServiceUtils.setPreviewMirror(this, enable);
    }
}
