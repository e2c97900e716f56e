/*
 * Declares the video side of the media engine on top of BaseService. It covers beauty, filter and
 * sticker settings, snapshots and frame data, watermark and logo, external frame input, camera and
 * torch control, preview, local and remote view setup, remote stream muting and stats.
 * VideoServiceSwitcher and EmptyVideoService both implement it, and the switcher forwards calls to
 * members of this same type. A method added here must therefore be implemented in each of them and
 * in every service the switcher holds.
 */
package app.audio.engine;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.ralbevan.mobile.videosdk.AestronOrientation;
import com.ralbevan.mobile.videosdk.AestronVideoFrameParam;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Map;

import app.beautify.BeautyCallbacks.FaceNumCallback;
import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.callback.BigoBeautifyDrawFrameCallback;
import sg.bigo.opensdk.api.impl.VideoPlaySmoothStatusListener;
import sg.bigo.opensdk.api.struct.VideoRenderInfo;
import sg.bigo.opensdk.api.struct.WatermarkOptions;

public interface VideoService extends BaseService {
    int setWatermark(WatermarkOptions options);

    void setBeautyParams(int sMode, int sProgress, int wMode, int wProgress, boolean isFace, double lutAlpha);

    void setFilterParams(int[] values, int[] types, int[] offsets, int[] sizes, int[] sourceH, int[] aur, int[] color1);

    void setFilterPath(String path);

    void setFilterStrength(String filter, int strength);

    void setStickerParam(String sticker, int type);

    void setBeautifyCallback(BigoBeautifyDrawFrameCallback callback);

    boolean takeSnapshot(int format, OutputStream stream);

    /**
     * The id is a boxed Long so it can be null; EmptyVideoService accepts null there and returns
     * an empty array.
     */
    byte[] getFrameData(int format, Long requestId);

    void setLogoBitmap(Bitmap bitmap, int position, int scale);

    /**
     * The map is annotated non-null, and width and height are shorts, so values above 32767 need a
     * narrowing cast at the call site.
     */
    void setRenderInfos(@NonNull Map<Integer, VideoRenderInfo> renderInfos, short width, short height);

    void setOrientation(AestronOrientation orientation);

    /**
     * The int result is a status; the empty service returns -1 through its helper.
     */
    int pushVideoFrame(ByteBuffer data, int length, AestronVideoFrameParam frameParam, double timestamp);

    void pushRawFrame(byte[] data, int width, int height, int rotation, int scale);

    void setVideoExtra(Map<Integer, Integer> extraParams);

    void setRotation(int rotation);

    void muteAllRemoteVideoStreams(boolean muted);

    void setBeautifyStrength(int strength);

    void switchCamera();

    void setEnableBeauty(boolean isOpen);

    void setShowViewRenderMode(int renderMode);

    void setDefaultMuteAllRemoteVideoStreams(boolean muted);

    void setLocalVideoMirrorMode(int mode);

    void enableTorch(boolean enable);

    void setLowLight(boolean isEnable);

    void muteLocalVideoStream(boolean muted);

    void resetCamera();

    void startPreview();

    void stopPreview();

    boolean isPreviewing();

    /**
     * release, destroy, and BaseService's stop, pause and dispose are separate calls.
     * VideoServiceSwitcher sends release only to its beauty service, while the others go to the
     * active service.
     */
    void release();

    boolean isTorchSupported();

    boolean isFrontCamera();

    void setRotationAngle(int cameraId);

    void setRenderMode(int mode, int audioMode);

    /**
     * VideoServiceSwitcher sends this to both of its services, not only the active one.
     */
    void enableVenusEngine(String modelPath);

    void setSmoothListener(VideoPlaySmoothStatusListener componentWrapper);

    Map<String, Object> getVideoStats();

    float getBlackFrameRatio();

    void setFaceNumListener(FaceNumCallback callback);

    String getVideoCodec();

    void setLocalView(GLSurfaceView surfaceView);

    void setupRemoteView(long uid, GLSurfaceView view, int renderMode);

    void setupLocalView(long uid, GLSurfaceView view, int renderMode);

    void muteRemoteVideo(long uid, boolean muted);

    /**
     * VideoServiceSwitcher routes this to its normal service alone.
     */
    void setLocalUid(long uid);

    void destroy();
}
