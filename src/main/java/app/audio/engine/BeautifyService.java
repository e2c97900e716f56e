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

import app.beautify.BeautifyCallbacks;
import app.beautify.BeautifyKeys;
import app.logging.DebugLog2;
import app.stats.session.JoinRequest;
import app.stats.session.PkRequest;
import sdk.host.log.Logger2;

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

public class BeautifyService implements VideoService, BIGOBeautify.w {

    public static final String TAG = Constants.a(BeautifyService.class);
    public BIGOBeautify beautify;
    public static final int defaultResolution = VideoEncoderConfiguration$VideoResolutionConfigType.Resolution_1User_high.getValue();
    public final Set<MuteListener> listeners = new HashSet<>();

    public BeautifyService(Context context) {
        new HashMap<>();
        context.getApplicationContext();
        beautify = new BIGOBeautify(context, false);
        DebugLog2.debug(TAG, "BeautifyService create.");
    }

    @Override
    public boolean isUsable() {
        DebugLog2.debug(TAG, "VideoService bindService.");
        BIGOBeautify beautify = this.beautify;
        synchronized (beautify) {
            if (beautify.e == null) {
                throw new IllegalStateException("context==null when bind(),plz re-create YYVideo with context");
            }
            if (beautify.a) {
                Logger2.warn("BIGOBeautify", "sdk has been created...");
            } else {
                beautify.a = true;
            }
        }
        Logger2.setEnabled(false);
        return true;
    }

    @Override
    public void stop() {
        Logger2.setEnabled(Constants.b);
    }

    @Override
    public void pause() {
        Logger2.debug("BIGOBeautify", "VideoSdk stop service 2");
        Logger2.setEnabled(false);
    }

    @Override
    public void destroy() {
        try {
            BIGOBeautify beautify = this.beautify;
            Logger2.debug("BIGOBeautify", "YYVideo release resident");
            if (!beautify.a) {
                Logger2.warn("BIGOBeautify", "has no sdk to release2...");
            } else {
                Logger2.debug("BIGOBeautify", "VideoSdk stop service 2");
                Logger2.setEnabled(false);
            }
        } catch (Exception e) {
            Log.e(TAG, "VideoService unPrepare stop video failed", e);
        }
        DebugLog2.debug(TAG, "VideoService unPrepare");
    }

    @Override
    public void pushRawFrame(byte[] rawFrame, int pixelFormat, int renderWidth, int renderHeight, int rotation) {
        BIGOBeautify beautify = this.beautify;
        beautify.u = pixelFormat;
        beautify.s = renderWidth;
        beautify.t = renderHeight;
        beautify.v_2 = renderWidth;
        beautify.w = renderHeight;
        int displayRotation;
        try {
            displayRotation = ((WindowManager) beautify.e.getSystemService("window")).getDefaultDisplay().getRotation();
        } catch (Exception e) {
            Logger2.warnWithCause("BIGOBeautify", "failed to get default display rotation", e);
            displayRotation = 0;
        }
        int displayDegrees;
        if (displayRotation == 1) {
            displayDegrees = 90;
        } else if (displayRotation == 2) {
            displayDegrees = 180;
        } else if (displayRotation == 3) {
            displayDegrees = 270;
        } else {
            displayDegrees = 0;
        }
        // The frame's own rotation is offset by the display rotation: added when D is set,
        // subtracted otherwise, with 360 added first so the result stays non-negative. Example:
        // rotation 90 with display rotation 1 (90 degrees) gives 180 when D is set and 0 when it
        // is not.
        int frameRotation = (beautify.D ? rotation + displayDegrees : rotation - displayDegrees + 360) % 360;
        beautify.x = frameRotation;
        // B marks the frame as upright or upside down (0 or 180), so it needs no 90-degree turn; C
        // marks the cases that must be flipped or rotated the other way. A value outside the four
        // right angles leaves B and C as they were on the previous frame.
        if (frameRotation == 0) {
            beautify.B = true;
            beautify.C = false;
        } else if (frameRotation == 90) {
            beautify.B = false;
            beautify.C = false;
        } else if (frameRotation == 180) {
            beautify.B = true;
            beautify.C = true;
        } else if (frameRotation == 270) {
            beautify.B = false;
            beautify.C = true;
        }
        beautify.F.a(1, BeautifyKeys.FRAME_KEYS[0], Integer.toString(beautify.u));
        beautify.F.a(1, BeautifyKeys.FRAME_KEYS[1], Integer.toString(beautify.x));
        beautify.F.a(1, BeautifyKeys.FRAME_KEYS[2], Integer.toString(beautify.s));
        beautify.F.a(1, BeautifyKeys.FRAME_KEYS[3], Integer.toString(beautify.t));
        beautify.F.a(1, BeautifyKeys.FRAME_KEYS[6], Integer.toString(rawFrame.length));

        // Copy the camera frame into the working buffer as yuv420p
        int yuvSize = beautify.s * beautify.t * 3 / 2;
        byte[] cameraBuffer = beautify.q;
        // The working buffer is reused across frames and only grows, so it may be longer than the
        // current frame needs.
        if (cameraBuffer == null || cameraBuffer.length < yuvSize) {
            beautify.q = new byte[yuvSize];
            Logger2.debug("BIGOBeautify",
                    "init cameraBufData, mCameraRawWidth:" + beautify.s + "  mCameraRawHeight" + beautify.t);
        }
        byte[] inputImage;
        if (beautify.u == BIGOBeautify.PixelFormat.I420.intValue()) {
            // For I420 and NV21 the input must hold at least yuvSize bytes, or arraycopy throws.
            // NV21 is converted in place after the copy.
            System.arraycopy(rawFrame, 0, beautify.q, 0, yuvSize);
            inputImage = beautify.q;
        } else if (beautify.u == BIGOBeautify.PixelFormat.NV21.intValue()) {
            System.arraycopy(rawFrame, 0, beautify.q, 0, yuvSize);
            VideoTransform.convertNv21toYuv420p(beautify.q, beautify.s, beautify.t);
            inputImage = beautify.q;
        } else if (beautify.u == BIGOBeautify.PixelFormat.RGBA.intValue()) {
            // The RGBA path writes straight into the working buffer, so rawFrame is read as
            // width*height*4 bytes.
            VideoTransform.convertRGBAto420p(beautify.q, rawFrame, beautify.s, beautify.t, true, 709);
            inputImage = beautify.q;
        } else {
            inputImage = null;
        }
        if (inputImage == null) {
            Logger2.error("BIGOBeautify",
                    "[onDrawFrame] bigobeautify is not work! inputImage is not in (yuv420p,nv21,rgba).");
            beautify.F.a(2, BeautifyKeys.STEP_KEYS[0], "error");
            BIGOBeautify.x drawFrameCallback = beautify.I;
            if (drawFrameCallback != null) {
                beautify.F.a(drawFrameCallback);
            }
            return;
        }

        beautify.F.a(2, BeautifyKeys.STEP_KEYS[0], "succ");
        BIGOBeautify.u renderer = beautify.c;
        if (beautify.d) {
            renderer.e.printFps();
        }
        boolean renderedByEffect = false;
        beautify.m.lock();
        try {
            long timestamp = renderer.c;
            // The counter stops at 11, so the call with true runs only once, on the first frame
            // after creation or release.
            if (renderer.b <= 10) {
                if (renderer.b == 1) {
                    BIGOBeautify.a(beautify, true);
                }
                renderer.b++;
            }
            // Skip frames until the camera delivers one that is neither all black nor without chroma
            if (!renderer.a) {
                // v_2 and w hold the working width and height; lumaSize is the size of the Y plane
                // only.
                int lumaSize = beautify.w * beautify.v_2;
                boolean blackFrame = true;
                for (int index = 0; index < lumaSize; index++) {
                    if (beautify.q[index] != 0) {
                        blackFrame = false;
                        break;
                    }
                }
                if (blackFrame) {
                    for (int index = lumaSize; index < beautify.q.length; index++) {
                        if (beautify.q[index] != -128) {
                            blackFrame = false;
                            break;
                        }
                    }
                }
                boolean zeroChroma = true;
                for (int index = lumaSize; index < beautify.q.length; index++) {
                    if (beautify.q[index] != 0) {
                        zeroChroma = false;
                        break;
                    }
                }
                if (!blackFrame && !zeroChroma) {
                    renderer.a = true;
                }
            }
            if (renderer.a) {
                int width = beautify.v_2;
                int height = beautify.w;
                // This counts frames that are mostly dark after warm-up into z_4, and all other
                // frames into A. 32 and 0.95 are passed to IsBlackFrame unchanged.
                if (AutoToucherWrapper.IsBlackFrame(beautify.q, width, height, 32, 0.95F)) {
                    beautify.z_4.incrementAndGet();
                } else {
                    beautify.A.incrementAndGet();
                }
                if (beautify.B) {
                    if (beautify.C) {
                        VideoTransform.upsideDownYv12(beautify.q, width, height);
                    }
                } else {
                    // A sideways frame is rotated into the spare buffer renderer.d, and then the
                    // two buffers are swapped so that no new array is made per frame.
                    if (renderer.d == null || renderer.d.length != width * height * 3 / 2) {
                        renderer.d = new byte[width * height * 3 / 2];
                    }
                    if (beautify.C) {
                        AutoToucherWrapper.bigo_rotate270(renderer.d, beautify.q, width, height);
                    } else {
                        AutoToucherWrapper.bigo_rotate90(renderer.d, beautify.q, width, height);
                    }
                    byte[] rotated = renderer.d;
                    renderer.d = beautify.q;
                    beautify.q = rotated;
                    // After a 90 or 270 turn, width and height trade places, both in the locals
                    // and in v_2 and w.
                    width = beautify.w;
                    height = beautify.v_2;
                    beautify.v_2 = width;
                    beautify.w = height;
                    // A face count asked for by requestFaceNum while the effect render was off is
                    // answered here on the rotated frame, then the flag is cleared.
                    if (beautify.J) {
                        beautify.n.onFaceNum(beautify.b.getFaceNumNone(width, height, 1, beautify.q));
                        BIGOBeautify.b(beautify, false);
                    }
                }
                boolean mirrorApplied = beautify.E;
                boolean effectRenderWorking = beautify.b.isEffectRenderWorking();
                // changeRenderAndCpu tells the effect render that the mode changed between GPU
                // effect and CPU processing since the last frame.
                boolean renderModeChanged = renderer.f != effectRenderWorking;
                renderer.f = effectRenderWorking;
                if (effectRenderWorking) {
                    if (beautify.g != 0) {
                        AutoToucherWrapper.bigo_touchimageWithStrength(beautify.q, width, height, 2, beautify.g);
                    }
                    beautify.j.lock();
                    try {
                        // The frame goes to the effect render through i under lock j. The
                        // processed result comes back in h, which is awaited below.
                        renderer.a(beautify.i, timestamp, width, height, mirrorApplied, false);
                        beautify.i.changeRenderAndCpu = renderModeChanged;
                    } finally {
                        beautify.j.unlock();
                    }
                    beautify.b.setImageMirrored(beautify.D && !mirrorApplied);
                    beautify.b.requestRender();
                    renderedByEffect = true;
                } else {
                    beautify.k.lock();
                    try {
                        // In CPU mode the frame is placed straight into h under lock k, and o is
                        // signalled to wake any waiter.
                        renderer.a(beautify.h, timestamp, width, height, mirrorApplied, beautify.g != 0);
                        beautify.o.signal();
                    } finally {
                        beautify.k.unlock();
                    }
                }
            }
        } finally {
            beautify.m.unlock();
        }

        // Lock m is already released here, so the effect render thread can fill h while this
        // thread waits on o.
        if (renderedByEffect) {
            // Wait until the effect render has delivered the processed frame
            beautify.k.lock();
            // The loop ends when a new frame arrives or the frame is skipped. releaseEffectRender
            // sets isNew, which also ends the wait.
            while (!beautify.h.isNew && !beautify.h.isSkipped) {
                Logger2.warn("BIGOBeautify", "[onDrawFrame] wait for frameToBeProcessed.isNew.");
                try {
                    beautify.o.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            beautify.k.unlock();
            beautify.F.a(2, BeautifyKeys.STEP_KEYS[1], "true");
        } else {
            beautify.F.a(2, BeautifyKeys.STEP_KEYS[1], "false");
        }
        // r and h.data swap buffers, so the processed frame becomes r and the old r is handed back
        // for the next frame without a copy.
        byte[] previousData = beautify.r;
        beautify.r = beautify.h.data;
        beautify.h.data = previousData;
        beautify.h.isNew = false;
        // r is null after releaseEffectRender, or when nothing has been produced yet; the frame is
        // then left unchanged and the callback still fires.
        if (beautify.r == null) {
            Logger2.error("BIGOBeautify", "[onDrawFrame] bigobeautify is not work! myData is null.");
            beautify.F.a(2, BeautifyKeys.STEP_KEYS[2], "error");
            BIGOBeautify.x drawFrameCallback = beautify.I;
            if (drawFrameCallback != null) {
                beautify.F.a(drawFrameCallback);
            }
            return;
        }

        beautify.F.a(2, BeautifyKeys.STEP_KEYS[2], "succ");
        if (beautify.h.needSmoothTouched) {
            AutoToucherWrapper.bigo_touchimageWithStrength(beautify.r, beautify.v_2, beautify.w, 2, beautify.g);
        }
        // Rotate the processed frame back and convert it to the caller's pixel format
        byte[] outData = beautify.r;
        int outWidth = beautify.v_2;
        int outHeight = beautify.w;
        if (beautify.B) {
            if (beautify.C) {
                VideoTransform.upsideDownYv12(outData, outWidth, outHeight);
            }
        } else {
            // The reverse turn undoes the one done on input: 270 was applied when C is set, so 90
            // is applied now, and the reverse when C is clear.
            byte[] rotated = new byte[outWidth * outHeight * 3 / 2];
            if (beautify.C) {
                AutoToucherWrapper.bigo_rotate90(rotated, outData, outWidth, outHeight);
            } else {
                AutoToucherWrapper.bigo_rotate270(rotated, outData, outWidth, outHeight);
            }
            outWidth = beautify.w;
            outHeight = beautify.v_2;
            outData = rotated;
        }
        // I420 output is written back as it is. NV21 is converted in place, and RGBA takes a new
        // buffer of width*height*4 bytes.
        if (beautify.u != BIGOBeautify.PixelFormat.I420.intValue()) {
            if (beautify.u == BIGOBeautify.PixelFormat.NV21.intValue()) {
                VideoTransform.convert420ptoNv21(outData, outWidth, outHeight);
            } else if (beautify.u == BIGOBeautify.PixelFormat.RGBA.intValue()) {
                byte[] rgba = new byte[outWidth * outHeight * 4];
                AutoToucherWrapper.bigo_yuv420ToRgba(ByteBuffer.wrap(rgba), outData, outWidth, outHeight, 1, 709);
                outData = rgba;
            } else {
                outData = null;
            }
        }
        if (outData != null) {
            // The result overwrites the caller's rawFrame in place, so it must be at least
            // outData.length bytes, or arraycopy throws.
            System.arraycopy(outData, 0, rawFrame, 0, outData.length);
            beautify.F.a(2, BeautifyKeys.STEP_KEYS[3], "succ");
        } else {
            beautify.F.a(2, BeautifyKeys.STEP_KEYS[3], "error");
            Logger2.error("BIGOBeautify", "[onDrawFrame] bigobeautify is not work! outData is null.");
        }
        beautify.F.a(1, BeautifyKeys.FRAME_KEYS[7], Integer.toString(rawFrame.length));
        // The draw-frame callback fires on every path that returns, whether the frame succeeded or
        // failed.
        BIGOBeautify.x drawFrameCallback = beautify.I;
        if (drawFrameCallback != null) {
            beautify.F.a(drawFrameCallback);
        }
    }

    @Override
    public void pushImage(ByteBuffer frame) {

    }

    @Override
    public void setVideoProfile(int Profile) {

    }

    @Override
    public int pushVideoFrame(ByteBuffer frame, int rotation, AestronVideoFrameParam param, double timestamp) {
        return VideoServiceUtils.pushFrame(this, frame, rotation, param, timestamp);
    }

    @Override
    public boolean isPreviewing() {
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
    public void removeRemoteView(long uid, GLSurfaceView videoSurfaceView, int num) {
        VideoServiceUtils.removeRemoteView(this, uid, videoSurfaceView, num);
    }

    @Override
    public void onRemoteVideoStats(long uid, List<IpInfo> ipsData) {
    }

    @Override
    public void onMuteChanged(long uid, boolean stop, int networkGrade) {
    }

    @Override
    public boolean handleJoinRequest(JoinRequest req) {
        return false;
    }

    @Override
    public void handlePkRequest(PkRequest req) {
    }

    @Override
    public float getZoomRatio() {
        return 0.0F;
    }

    @Override
    public void setFlashOn(boolean enable) {
    }

    @Override
    public void setAutoFocus(boolean enable) {
    }

    @Override
    public void setSmoothListener(VideoPlaySmoothStatusListener listener) {
    }

    @Override
    public void setVideoMirror(boolean mirror) {
    }

    @Override
    public void setMirrorMode(boolean mirror) {
    }

    @Override
    public void setRenderMode(int backgroundColor, int preview) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void resetCamera() {
    }

    @Override
    public void enableVideo() {
    }

    @Override
    public void setVideoExtra(Map<Integer, Integer> extras) {
    }

    @Override
    public void setRotation(int rotation) {
        beautify.a(rotation, -1);
    }

    @Override
    public void setRotationAngle(int angle) {
        beautify.a(-1, angle);
    }

    @Override
    public void setVideoDevice(String modelPath) {
        BIGOBeautify beautify = this.beautify;
        Context context = beautify.e;
        if (context != null) {
            beautify.b.enableVenusEngine(context, modelPath, modelPath);
        }
    }

    @Override
    public void setFps(int fps) {
    }

    @Override
    public void setBeautifyStrength(int strength) {
        BIGOBeautify beautify = this.beautify;
        // Stored as a negative smooth value clamped to [-100, 0]
        int smooth = beautify.g = Math.min(Math.max(strength > 0 ? -strength : strength, -100), 0);
        beautify.F.a(0, BeautifyKeys.SETTING_KEYS[0], Integer.toString(-smooth));
        Logger2.debug("BIGOBeautify", "setBeautifyStrength.  smooth = " + beautify.g);
    }

    @Override
    public void setFrameRate(int frameRate) {
    }

    @Override
    public boolean isFrontCamera() {
        return VideoServiceUtils.isFrontCamera(this);
    }

    @Override
    public boolean isVideoEnabled() {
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
    public boolean isReady() {
        return ServiceUtils.isServiceActive(this);
    }

    @Override
    public boolean takeSnapshot(int id, OutputStream outputStream) {
        return false;
    }

    @Override
    public void muteRemoteVideo(long uid, boolean mute) {
    }

    @Override
    public String getVideoCodec() {
        StringBuilder log = new StringBuilder();
        log.append("----------Video statistics----------").append("\n");
        return log.toString();
    }

    @Override
    public Map<String, Object> getVideoStats() {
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
        // H marks whether the effect render has been set up. It is set up lazily before any effect
        // call, and releaseEffectRender clears H again.
        if (!beautify.H) {
            beautify.a();
        }
        beautify.b.enableLutBeautify(true);
        beautify.b.updateLutParam(EffectRender.lutProcessType.FACE_BEAUTIFY, resName, p1);
        beautify.F.a(0, BeautifyKeys.SETTING_KEYS[1], Integer.toString(p1));
        Logger2.debug("setWhitenProgress", "lutImgPath:" + resName + " ,progress:" + p1);
    }

    @Override
    public void setFilterStrength(String resName, int p1) {
        BIGOBeautify beautify = this.beautify;
        if (!beautify.H) {
            beautify.a();
        }
        beautify.b.updateLutParam(EffectRender.lutProcessType.FILTER, resName, p1);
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
    public void setTorch(int torch) {
    }

    @Override
    public void setBeautifyCallback(BigoBeautifyDrawFrameCallback callback) {
        DebugLog2.debug(TAG, "BeautifyService setBigoDrawFrameCallback ");
        // A null callback clears the callback that pushRawFrame fires.
        DrawFrameCallbackHolder drawFrameCallback = callback != null ? new DrawFrameCallbackHolder(callback) : null;
        beautify.I = drawFrameCallback;
    }

    public class DrawFrameCallbackHolder implements BIGOBeautify.x {

        public BigoBeautifyDrawFrameCallback callback = null;

        public DrawFrameCallbackHolder(BigoBeautifyDrawFrameCallback callback) {
            this.callback = callback;
        }
    }

    @Override
    public void onUserJoined(long uid, int elapsed) {

    }

    @Override
    public void setCameraIndex(int cameraIndex) {

    }

    @Override
    public void setFilterPath(String filterPath) {
        if (filterPath != null && !filterPath.isEmpty()) {
            BIGOBeautify beautify = this.beautify;
            if (!beautify.H) {
                beautify.a();
            }
            beautify.b.loadStickerMaterial(filterPath);
            Logger2.debug("BIGOBeautify", "loadStickerMaterial, materialDir:" + filterPath);
        } else {
            BIGOBeautify beautify = this.beautify;
            beautify.b.unloadMaterial();
            beautify.F.a(0, BeautifyKeys.SETTING_KEYS[4], "null");
            Logger2.debug("BIGOBeautify", "unloadMaterial.");
        }
    }

    @Override
    public void setFilterParams(int[] beauteCtrl, int[] filterSkins, int[] propEffect, int[] styleSet, int[] timeTransition,
                                int[] props, int[] filterSets) {
    }

    @Override
    public void setAudioMuteListener(MuteListener listener) {
        // Null listeners are ignored. The listeners are kept in a set, so adding the same one
        // twice has no effect.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void setFaceNumListener(BeautifyCallbacks.FaceNumCallback face) {
        // A null callback keeps the previous one, so n cannot be cleared this way.
        if (null != face) {
            beautify.n = face;
        }
    }

    @Override
    public void requestFaceNum() {
        BIGOBeautify beautify = this.beautify;
        if (!beautify.H) {
            beautify.a();
        }
        if (beautify.b.isEffectRenderWorking()) {
            beautify.n.onFaceNum(beautify.b.getFaceNumRender());
        } else {
            // Counted on the next camera frame instead
            beautify.J = true;
        }
    }

    @Override
    public void releaseEffectRender() {
        BIGOBeautify beautify = this.beautify;
        beautify.k.lock();
        try {
            // Setting endSignal and isNew and then calling signalAll wakes any thread waiting on o
            // in pushRawFrame. The buffers are dropped so they are rebuilt on the next frame.
            beautify.h.clear();
            beautify.h.endSignal = true;
            beautify.h.isNew = true;
            beautify.o.signalAll();
            beautify.r = null;
            beautify.q = null;
        } finally {
            beautify.k.unlock();
        }
        Logger2.debug("BIGOBeautify", "releaseEffectRender");
        beautify.H = false;
        beautify.b.release(beautify.f);
        BIGOBeautify.u renderer = beautify.c;
        // The renderer state is reset to match a fresh start: warm-up again skips black frames,
        // and counter value 1 triggers the one-time call on the next frame.
        renderer.a = false;
        renderer.b = 1;
        renderer.c = 0L;
        renderer.d = null;
        renderer.e = null;
        renderer.f = false;
    }

    @NotNull
    @Override
    public byte[] getFrameData(int i, @Nullable Long aLong) {
        Log.a(TAG, " beuty not impl getVideoMetricData() called with: genSeq = [" + i + "], now = [" + aLong + "]");
        byte[] videoMetricData = new byte[0];
        return videoMetricData;
    }

    @Override
    public void setLowLight(boolean enable) {
        VideoServiceUtils.setPreviewMirror(this, enable);
    }
}
