/*
 * Controls local and remote video: the preview and capture lifecycle, camera choice and focus,
 * encoding settings such as size, frame rate, bitrate and rotation, rendering canvases and views,
 * beauty filtering, and pushing raw frames. Query methods report preview state, camera state and
 * per-index video state.
 */
package sg.bigo.opensdk.api;

import java.io.OutputStream;
import java.util.Map;

import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.callback.BigoBeautifyDrawFrameCallback;
import sg.bigo.opensdk.api.impl.callback.OnVideoPlaySmoothStatusListener;
import sg.bigo.opensdk.api.struct.BigoRendererView;
import sg.bigo.opensdk.api.struct.VideoCanvas;

public interface IVideoManager {
    /**
     * Writes a snapshot of the video at the given index to the caller's stream and reports the
     * outcome as a boolean.
     */
    boolean takeSnapshot(int index, OutputStream output);

    void muteRemoteVideo(long uid, boolean muted);

    void setMirror(boolean enabled);

    void setupLocalVideo(@NonNull VideoCanvas canvas);

    void enableLocalVideo(boolean enabled);

    void setDeviceSetting(String device, int value);

    void setQuality(int quality);

    void setVideoSize(int width, int height);

    void setupRemoteVideo(@NonNull VideoCanvas canvas);

    void setRendererView(BigoRendererView view);

    void setFrameRate(int frameRate);

    void setEncodeParams(Map<Integer, Integer> params);

    void setBitrate(int bitrate);

    void setRotation(int rotation);

    void releaseVideo();

    void setBeautifyCallback(BigoBeautifyDrawFrameCallback callback);

    void setLowLatency(boolean enabled);

    void setPreviewDevice(String device);

    /**
     * Pushes one raw frame whose layout is given by the int format, width, height and rotation.
     */
    void pushVideoFrame(byte[] data, int format, int width, int height, int rotation);

    void switchCamera();

    void setPreviewDeviceIndex(String device, int index);

    void enableBeauty(boolean enabled);

    void setDeviceId(String deviceId);

    void setCaptureEnabled(boolean enabled);

    void enableAutoFocus(boolean enabled);

    void enableFlipHorizontal(boolean enabled);

    void enableHardwareCodec();

    void startPreview();

    void pauseVideo();

    void resumeVideo();

    void startCapture();

    void updateVideoLayout(int[] first, int[] second, int[] third, int[] fourth, int[] fifth, int[] sixth, int[] seventh);

    boolean isVideoEnabled(int index);

    void setPlaySmoothListener(OnVideoPlaySmoothStatusListener listener);

    boolean isPreviewing();

    void stopPreview();

    void setMaxResolution(int resolution);

    boolean isCameraOpen();
}
