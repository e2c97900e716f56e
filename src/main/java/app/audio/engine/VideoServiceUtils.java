/*
 * Static helpers that EmptyVideoService delegates to, each ignoring all of its arguments,
 * including the service passed as av. The two int helpers return -1 and isFrontCamera returns
 * true, while the void helpers have empty bodies and change nothing.
 */
package app.audio.engine;

import android.opengl.GLSurfaceView;

import com.ralbevan.mobile.videosdk.AestronVideoFrameParam;

import java.nio.ByteBuffer;

import sg.bigo.opensdk.api.struct.WatermarkOptions;

/**
 * Default results for video services that do not support the feature.
 */
public final class VideoServiceUtils {

    public static int pushFrame(VideoService av, ByteBuffer data, int length, AestronVideoFrameParam videoFrameParam, double damping) {
        return -1;
    }

    public static int setWatermark(VideoService av, WatermarkOptions options) {
        return -1;
    }

    public static void setupRemoteView(VideoService av, long uid, GLSurfaceView view, int renderMode) {
    }

    public static boolean isFrontCamera(VideoService av) {
        // Returns true, not false, so callers that branch on camera facing treat the empty service
        // as front-facing.
        return true;
    }

    /**
     * EmptyVideoService.setupLocalView calls this, so setting up a local view there has no effect.
     */
    public static void removeRemoteView(VideoService av, long uid, GLSurfaceView view, int renderMode) {
    }

    public static void resetService(VideoService av) {
    }

    public static void setLocalUid(VideoService av, long uid) {
    }

    public static void setPreviewMirror(VideoService av, boolean isPreviewMirror) {
    }

    public static void setBeautyParams(VideoService av, int sMode, int sProgress, int wMode, int wProgress, boolean isFace, double lutAlpha) {
    }
}
