/*
 * Presents two video service implementations as one, so callers hold a single VideoService while
 * the app toggles between a plain pipeline and a beauty pipeline at run time. The constructor
 * decides which services exist and starts on the normal one. switchService is the only method in
 * the class that reassigns activeService afterwards. Settings sent before a switch stay on the
 * previous service and are not replayed onto the new one. Every service built here gets a
 * face-count listener that reports counts as warnings through the AV context's callback wrapper.
 */
package app.audio.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.ralbevan.mobile.videosdk.AestronOrientation;
import com.ralbevan.mobile.videosdk.AestronVideoFrameParam;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.beautify.BeautyCallbacks.FaceNumCallback;
import app.stats.session.JoinRequest;
import app.stats.session.PkRequest;
import app.debug.DebugLog2;
import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.callback.BigoBeautifyDrawFrameCallback;
import sg.bigo.opensdk.api.callback.BigoMediaSideCallback;
import sg.bigo.opensdk.api.impl.Constants;
import sg.bigo.opensdk.api.impl.VideoPlaySmoothStatusListener;
import sg.bigo.opensdk.api.struct.VideoRenderInfo;
import sg.bigo.opensdk.api.struct.WatermarkOptions;
import sg.bigo.opensdk.rtm.IpInfo;
import sdk.host.core.log.Logger2;

/**
 * Holds a normal and an optional beauty service and forwards most calls to whichever is active. A
 * few calls always go to a fixed service: getFrameData, setLocalUid and setWatermark to normal,
 * release to beauty, and enableVenusEngine to both.
 */
public class VideoServiceSwitcher implements VideoService {
    /**
     * Tag for the DebugLog2 and Logger2 lines written by the listeners and by switchService.
     */
    public static final String TAG = Constants.classTag(VideoServiceSwitcher.class);
    /**
     * Null when beautify was off at construction; switchService, release and enableVenusEngine
     * check for null before using it.
     */
    public VideoService beautyService;
    /**
     * Target of almost every forwarded call. It starts as normalService and is never null after
     * construction, because switchService assigns it only a non-null service.
     */
    public VideoService activeService;
    /**
     * Either VideoServiceImpl or EmptyVideoService, depending on Constants.logEnabled. It is never
     * null after construction, so calls routed to it need no check.
     */
    public VideoService normalService;

    /**
     * userSession reaches only VideoServiceImpl, while avContext supplies the callback wrapper
     * that both face-count listeners report to.
     */
    public VideoServiceSwitcher(Context context, IAVContext avContext, @NonNull UserSession userSession) {
        // The static flag is read once. Setting beautifyEnabled later gives this instance no
        // beauty service, so its switchService stays a no-op.
        if (VideoServiceImpl.beautifyEnabled) {
            this.beautyService = new BeautifyService(context);
            ((BeautifyService) this.beautyService).setFaceNumListener(nums -> {
                // The ADVANCED_BEAUTY text in the log line is the only thing that sets this
                // listener's reports apart from the normal service's.
                DebugLog2.log(TAG, "onFaceNumGot ADVANCED_BEAUTY nums = " + nums);
                // Each face count is passed straight to onWarning, with the count itself used as
                // the warning value.
                avContext.getCallbackWrapper().onWarning(nums);
            });
        }
        // Without Constants.logEnabled the normal service is the no-op one, and calls forwarded to it
        // report unusable or neutral results.
        if (Constants.logEnabled) {
            this.normalService = new VideoServiceImpl(context, avContext, userSession);
        } else {
            this.normalService = new EmptyVideoService();
        }
        // Before any switchService call, every forwarded call reaches the normal service, even
        // when a beauty service exists.
        this.activeService = this.normalService;
        // Registers on normalService directly. This class's own setFaceNumListener forwards to
        // activeService, so a listener set through it after a switch would land on the beauty
        // service.
        this.normalService.setFaceNumListener(nums -> {
            DebugLog2.log(TAG, "onFaceNumGot nums = " + nums);
            avContext.getCallbackWrapper().onWarning(nums);
        });
    }
    @Override
    public boolean bindService() {
        // Binding follows the active service only; the inactive one is not bound by this call.
        return activeService.bindService();
    }

    @Override
    public void stopPk() {
        activeService.stopPk();
    }

    @Override
    public void stop() {
        // Only the active service is stopped; the inactive one keeps whatever state switchService
        // left it in.
        activeService.stop();
    }

    @Override
    public Map<String, Object> getVideoStats() {
        return activeService.getVideoStats();
    }

    @Override
    public void dispose() {
        // Disposes only the active service, so after a switch the other service is not disposed by
        // this call.
        activeService.dispose();
    }

    @Override
    public String getVideoCodec() {
        return activeService.getVideoCodec();
    }

    @Override
    public float getBlackFrameRatio() {
        return activeService.getBlackFrameRatio();
    }


    @Override
    public boolean isInChannel() {
        // Reflects the active service alone, and is false whenever EmptyVideoService is active.
        return activeService.isInChannel();
    }

    @Override
    public boolean isFrontCamera() {
        return activeService.isFrontCamera();
    }

    @Override
    public void setEnableBeauty(boolean isEnableBeauty) {
        activeService.setEnableBeauty(isEnableBeauty);
    }

    @Override
    public void setLocalVideoMirrorMode(int mode) {
        activeService.setLocalVideoMirrorMode(mode);
    }

    @Override
    public void resetCamera() {
        activeService.resetCamera();
    }

    @Override
    public boolean isPreviewing() {
        return activeService.isPreviewing();
    }

    @Override
    public void setLowLight(boolean isLowLight) {
        activeService.setLowLight(isLowLight);
    }

    /**
     * Makes the normal service active when {@code useNormal} is true, otherwise the beauty service,
     * and pauses the one that is no longer active.
     */
    public void switchService(boolean useNormal) {
        // Without a beauty service there is nothing to switch to, so activeService and both
        // services' pause states stay untouched.
        VideoService baseService = this.beautyService;
        if (baseService == null) {
            Logger2.log(TAG, "switchService is not support, because beautyS is null");
            return;
        }
        // Example: with both services present, switchService(false) selects beauty. The reference
        // check below then finds it differs from normalService and pauses normal.
        VideoService baseService2 = useNormal ? this.normalService : baseService;
        this.activeService = baseService2;
        BaseService baseService3 = this.normalService;
        // The services are compared by reference. Choosing the service that is already active
        // pauses the other one again, and no resume call is made on the newly active service here.
        if (baseService2 == baseService3) {
            baseService.pause();
        } else {
            baseService3.pause();
        }
    }

    @Override
    public void pause() {
        // Pauses only the active service; the inactive one was paused by the last switch, if any.
        activeService.pause();
    }

    @Override
    public boolean isTorchSupported() {
        return activeService.isTorchSupported();
    }

    @Override
    public void release() {
        // Goes to the beauty service whatever is active, does nothing when there is none, and
        // never releases normalService.
        if(beautyService == null)return;
        this.beautyService.release();
    }

    @Override
    public void startPreview() {
        // Preview runs on the active service only, so after a switch preview must be started again
        // for the new pipeline to show it.
        activeService.startPreview();
    }

    @Override
    public void stopPreview() {
        activeService.stopPreview();
    }

    @Override
    public void setRotationAngle(int angle) {
        activeService.setRotationAngle(angle);
    }

    @Override
    public void setStatId(int statId) {
        activeService.setStatId(statId);
    }

    @Override
    public void setAppId(int appId) {
        activeService.setAppId(appId);
    }

    @Override
    public void destroy() {
        // Destroys only the active service, leaving the other one as it was.
        activeService.destroy();
    }

    @Override
    public void setDefaultMuteAllRemoteVideoStreams(boolean muted) {
        activeService.setDefaultMuteAllRemoteVideoStreams(muted);
    }

    @Override
    public void muteLocalVideoStream(boolean muted) {
        activeService.muteLocalVideoStream(muted);
    }

    @Override
    public void enableTorch(boolean enable) {
        activeService.enableTorch(enable);
    }

    @Override
    public void pushRawFrame(byte[] pixels, int size, int nums, int beautyType, int scene) {
        activeService.pushRawFrame(pixels, size, nums, beautyType, scene);
    }

    @Override
    public void enableVenusEngine(String modelPath) {
        if(beautyService != null){
            // The beauty service is released before it gets the new model path, and the normal service
            // is always updated too, so both follow the same model path.
            beautyService.release();
            beautyService.enableVenusEngine(modelPath);
        }
        // Runs even when beautyService is null, so the normal service always receives the model
        // path.
        normalService.enableVenusEngine(modelPath);
    }

    @Override
    public void muteAllRemoteVideoStreams(boolean muted) {
        activeService.muteAllRemoteVideoStreams(muted);
    }

    @Override
    public void setRotation(int rotation) {
        activeService.setRotation(rotation);
    }

    @Override
    public void markClientRole(int role) {
        activeService.markClientRole(role);
    }

    @Override
    public void setBeautifyStrength(int strength) {
        activeService.setBeautifyStrength(strength);
    }

    @Override
    public void switchCamera() {
        activeService.switchCamera();
    }

    @Override
    public void setRenderMode(int mode, int audioMode) {
        activeService.setRenderMode(mode, audioMode);
    }

    @Override
    public void queryChannelUserList(long uid, int pageIdx) {
        activeService.queryChannelUserList(uid, pageIdx);
    }

    @Override
    public void enableMic(long uid, boolean enable, int micNum) {
        activeService.enableMic(uid, enable, micNum);
    }

    @Override
    public void updateIpList(long uid, List<IpInfo> list) {
        activeService.updateIpList(uid, list);
    }

    @Override
    public void setMediaSideCallback(BigoMediaSideCallback cb) {
        // Callbacks and listeners go only to the active service. After a switch, the newly active
        // service keeps whatever callback it had before, or none.
        activeService.setMediaSideCallback(cb);
    }

    @Override
    public void startPk(PkRequest request) {
        activeService.startPk(request);
    }

    @Override
    public void setAudioMuteListener(MuteListener listener) {
        // Like the other listener setters, this reaches the active service only.
        activeService.setAudioMuteListener(listener);
    }

    @Override
    public void setLocalView(GLSurfaceView surfaceView)
    {
        // Only the active service receives the view; the inactive one keeps its previous view, if
        // it had one.
        activeService.setLocalView(surfaceView);
    }

    @Override
    public boolean joinChannel(JoinRequest request) {
        // The join result comes from the active service, so with EmptyVideoService active it is
        // false.
        return activeService.joinChannel(request);
    }

    @Override
    public void setBeautyParams(int sMode, int sProgress, int wMode, int wProgress, boolean isFace, double lutAlpha) {
        activeService.setBeautyParams(sMode, sProgress, wMode, wProgress, isFace, lutAlpha);
    }

    @Override
    public void setFilterParams(int[] values, int[] types, int[] offsets, int[] sizes, int[] sourceH, int[] aur, int[] color1) {
        activeService.setFilterParams(values, types, offsets, sizes, sourceH, aur, color1);
    }

    @Override
    public void setFilterPath(String path) {
        activeService.setFilterPath(path);
    }

    @Override
    public void setFilterStrength(String name, int strength) {
        activeService.setFilterStrength(name, strength);
    }

    @Override
    public void setStickerParam(String sticker, int type) {
        activeService.setStickerParam(sticker, type);
    }

    @Override
    public void setBeautifyCallback(BigoBeautifyDrawFrameCallback cb) {
        activeService.setBeautifyCallback(cb);
    }

    @Override
    public boolean takeSnapshot(int format, OutputStream out) {
        // The snapshot is taken from whichever pipeline is active at the moment of the call.
        return activeService.takeSnapshot(format, out);
    }

    @Override
    public void setupRemoteView(long uid, GLSurfaceView view, int renderMode) {
        activeService.setupRemoteView(uid, view,renderMode);
    }

    @Override
    @NotNull
    public byte[] getFrameData(int format, @Nullable Long frameId) {
        // Reads from the normal service even when beauty is active, and gets a zero-length array
        // when that service is EmptyVideoService.
        return this.normalService.getFrameData(format, frameId);
    }

    @Override
    public void setLogoBitmap(Bitmap bitmap, int position, int scale) {
        activeService.setLogoBitmap(bitmap, position, scale);
    }

    @Override
    public void setSmoothListener(VideoPlaySmoothStatusListener videoPlaySmoothStatusListener) {
        activeService.setSmoothListener(videoPlaySmoothStatusListener);
    }

    @Override
    public void setFaceNumListener(FaceNumCallback callback) {
        activeService.setFaceNumListener(callback);
    }

    @Override
    public void setLocalUid(long uid) {
        // The beauty service never receives the local uid through this class.
        normalService.setLocalUid(uid);
    }

    @Override
    public void setupLocalView(long uid, GLSurfaceView view, int renderMode) {
        activeService.setupLocalView(uid, view ,renderMode);
    }

    @Override
    public void muteRemoteVideo(long uid, boolean muted) {
        activeService.muteRemoteVideo(uid, muted);
    }
    @Override
    public int setWatermark(WatermarkOptions watermarkOptions) {
        // The status comes from the normal service even when beauty is active, and is -1 when that
        // service is EmptyVideoService.
        return normalService.setWatermark(watermarkOptions);
    }

    @Override
    public void setVideoExtra(Map<Integer, Integer> map) {
        activeService.setVideoExtra(map);
    }

    @Override
    public void setShowViewRenderMode(int renderMode) {
        activeService.setShowViewRenderMode(renderMode);
    }

    @Override
    public void setOrientation(AestronOrientation orientation) {
        activeService.setOrientation(orientation);
    }
    @Override
    public int pushVideoFrame(ByteBuffer data, int length, AestronVideoFrameParam videoFrameParam, double damping) {
        // Frames go to the active service, so the result is -1 when EmptyVideoService is active.
        return activeService.pushVideoFrame(data, length, videoFrameParam, damping);
    }
    @Override
    public void sendMediaSideInfo(ByteBuffer data) {
        // Side info is sent through the active service only.
        activeService.sendMediaSideInfo(data);
    }
    @Override
    public void setRenderInfos(@NonNull Map<Integer, VideoRenderInfo> map, short width, short height) {
        // Render layout is applied to the active service only; the inactive one keeps its earlier
        // layout.
        activeService.setRenderInfos(map, width, height);
    }

}
