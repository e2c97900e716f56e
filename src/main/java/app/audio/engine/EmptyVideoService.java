/*
 * Implements every VideoService call without doing any video work. Most void calls have empty
 * bodies, and the rest delegate to VideoServiceUtils, whose helpers also do nothing but return
 * fixed results. pushVideoFrame and setWatermark therefore report -1, isFrontCamera reports true,
 * and isInChannel asks ServiceUtils.isServiceActive, which returns false. The constructor's info
 * log line is the only side effect, and instances keep no per-object state.
 */
package app.audio.engine;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.ralbevan.mobile.videosdk.AestronOrientation;
import com.ralbevan.mobile.videosdk.AestronVideoFrameParam;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.beautify.BeautyCallbacks.FaceNumCallback;
import app.stats.session.JoinRequest;
import app.stats.session.PkRequest;
import sg.bigo.opensdk.api.callback.BigoBeautifyDrawFrameCallback;
import sg.bigo.opensdk.api.callback.BigoMediaSideCallback;
import sg.bigo.opensdk.api.impl.Constants;
import sg.bigo.opensdk.api.impl.VideoPlaySmoothStatusListener;
import sg.bigo.opensdk.api.struct.VideoRenderInfo;
import sg.bigo.opensdk.api.struct.WatermarkOptions;
import sg.bigo.opensdk.rtm.IpInfo;
import sg.bigo.opensdk.utils.Log;

/**
 * No-op video service, chosen when Constants.logEnabled is false. Getters return neutral values (false, 0,
 * empty) and never null, so callers need no null checks.
 */
public class EmptyVideoService implements VideoService {
    /**
     * Built once in the static block by Constants.classTag and used by the constructor's log line.
     */
    public static final String TAG;

    static {
        TAG = Constants.classTag(EmptyVideoService.class);
    }

    public EmptyVideoService() {
        // Logging on creation is the only observable trace that the no-op service was chosen.
        Log.info(TAG, "EmptyVideoService create.");
    }
    @Override
    public Map<String, Object> getVideoStats() {
        // Returns a fresh empty map on each call, so entries a caller adds never show up in later
        // results.
        return new HashMap<>();
    }

    @Override
    public boolean bindService() {
        // Reports that no binding happened, since nothing is bound.
        return false;
    }

    @Override
    public int pushVideoFrame(ByteBuffer data, int length, AestronVideoFrameParam videoFrameParam, double damping) {
        // VideoServiceUtils.pushFrame ignores the frame and returns -1, so a caller checking the
        // status sees a failure code rather than 0.
        return VideoServiceUtils.pushFrame(this, data, length, videoFrameParam, damping);
    }

    @Override
    public int setWatermark(WatermarkOptions watermarkOptions) {
        // The helper returns -1 and keeps none of the watermark options.
        return VideoServiceUtils.setWatermark(this, watermarkOptions);
    }

    @Override
    public void stopPk() {

    }

    @Override
    public void setShowViewRenderMode(int renderMode) {

    }

    @Override
    public void setRenderMode(int mode, int audioMode) {

    }

    @Override
    public void setBeautyParams(int sMode, int sProgress, int wMode, int wProgress, boolean isFace, double lutAlpha) {
        // The helper has an empty body, so all six beauty values are dropped.
        VideoServiceUtils.setBeautyParams(this, sMode, sProgress, wMode, wProgress, isFace, lutAlpha);
    }


    @Override
    public void queryChannelUserList(long uid, int pageIdx) {
    }

    @Override
    public void setupRemoteView(long uid, GLSurfaceView view, int renderMode) {
        // The helper is empty, so no remote view is attached to the surface.
        VideoServiceUtils.setupRemoteView(this, uid, view, renderMode);
    }


    @Override
    public void updateIpList(long uid, List<IpInfo> list) {

    }

    @Override
    public void enableMic(long uid, boolean enable, int micNum) {

    }

    @Override
    public void setLogoBitmap(Bitmap bitmap, int position, int margin) {

    }

    @Override
    public void setLocalView(GLSurfaceView surfaceView) {

    }

    @Override
    public void setOrientation(AestronOrientation orientation) {

    }

    @Override
    public void setFilterPath(String path) {

    }

    @Override
    public void setFilterStrength(String name, int strength) {

    }

    @Override
    public void sendMediaSideInfo(ByteBuffer data) {

    }

    @Override
    public void setVideoExtra(Map<Integer, Integer> map) {

    }

    @Override
    public void setRenderInfos(Map<Integer, VideoRenderInfo> map, short width, short height) {

    }

    @Override
    public void setBeautifyCallback(BigoBeautifyDrawFrameCallback cb) {

    }

    @Override
    public void setMediaSideCallback(BigoMediaSideCallback cb) {
    }

    @Override
    public void setSmoothListener(VideoPlaySmoothStatusListener videoPlaySmoothStatusListener) {

    }

    @Override
    public void setAudioMuteListener(MuteListener listener) {

    }

    @Override
    public void startPk(PkRequest request) {

    }

    @Override
    public void setFaceNumListener(FaceNumCallback callback) {

    }

    @Override
    public void pushRawFrame(byte[] pixels, int size, int nums, int beautyType, int scene) {

    }

    @Override
    public void setFilterParams(int[] values, int[] types, int[] offsets, int[] sizes, int[] sourceH, int[] aur, int[] color1) {

    }

    @Override
    public boolean takeSnapshot(int format, OutputStream out) {
        // Reports failure without writing anything to the output stream.
        return false;
    }

    @Override
    public boolean joinChannel(JoinRequest request) {
        // Joining always reports false here, so no channel state is ever entered.
        return false;
    }

    @Override
    @NotNull
    public byte[] getFrameData(int format, @Nullable Long frameId) {
        // Returns a zero-length array rather than null, as the NotNull annotation promises.
        // frameId may be null because it is never read.
        return new byte[0];
    }

    @Override
    public void stop() {

    }

    @Override
    public void setLocalUid(long uid) {
        // The helper does nothing, so the uid is not stored anywhere.
        VideoServiceUtils.setLocalUid(this, uid);
    }

    @Override
    public void setupLocalView(long uid, GLSurfaceView view, int renderMode) {
        // Calls VideoServiceUtils.removeRemoteView, whose body is empty, so no local view is set
        // up.
        VideoServiceUtils.removeRemoteView(this, uid, view, renderMode);
    }

    @Override
    public void muteRemoteVideo(long uid, boolean muted) {

    }

    @Override
    public void setStickerParam(String sticker, int type) {

    }

    @Override
    public void enableVenusEngine(String modelPath) {

    }

    @Override
    public void setDefaultMuteAllRemoteVideoStreams(boolean muted) {

    }

    @Override
    public void dispose() {

    }

    @Override
    public String getVideoCodec() {
        // An empty string rather than null, so callers can log or compare it directly.
        return "";
    }

    @Override
    public void muteLocalVideoStream(boolean muted) {

    }

    @Override
    public float getBlackFrameRatio() {
        // A ratio of 0.0 means no black frames are counted.
        return 0.0f;
    }

    @Override
    public void enableTorch(boolean enable) {
    }

    @Override
    public boolean isInChannel() {
        // ServiceUtils.isServiceActive returns false for any service, so this is false even after
        // joinChannel.
        return ServiceUtils.isServiceActive(this);
    }

    @Override
    public boolean isFrontCamera() {
        // The helper returns true, so callers see a front-facing camera although none is opened.
        return VideoServiceUtils.isFrontCamera(this);
    }

    @Override
    public void setEnableBeauty(boolean isEnableBeauty) {

    }

    @Override
    public void setLocalVideoMirrorMode(int mode) {

    }

    @Override
    public void resetCamera() {

    }

    @Override
    public void muteAllRemoteVideoStreams(boolean muted) {

    }

    @Override
    public boolean isPreviewing() {
        return false;
    }

    @Override
    public void setLowLight(boolean isLowLight) {
        // Passes the flag to setPreviewMirror, an empty helper, so neither low-light mode nor
        // mirroring changes.
        VideoServiceUtils.setPreviewMirror(this, isLowLight);
    }

    @Override
    public void setRotation(int rotation) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void markClientRole(int role) {

    }

    @Override
    public boolean isTorchSupported() {
        // The torch is reported as unsupported, which matches enableTorch doing nothing.
        return false;
    }

    @Override
    public void setBeautifyStrength(int strength) {

    }

    @Override
    public void release() {
        // resetService has an empty body, so release has no effect.
        VideoServiceUtils.resetService(this);
    }

    @Override
    public void switchCamera() {

    }

    @Override
    public void setRotationAngle(int angle) {

    }

    @Override
    public void setStatId(int statId) {

    }

    @Override
    public void setAppId(int appId) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void startPreview() {

    }

    @Override
    public void stopPreview() {

    }

}
