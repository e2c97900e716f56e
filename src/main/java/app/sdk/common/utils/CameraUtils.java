/*
 * Finds, once per process, which camera indices face front and back through the legacy Camera API
 * and caches them in static fields. Each getter runs the probe before reading, and a probe that
 * throws leaves probed false, so the next getter call retries.
 */
package app.sdk.common.utils;

import android.hardware.Camera;

import sg.bigo.opensdk.api.impl.Constants;
import sg.bigo.opensdk.utils.Log;

public class CameraUtils {

    public static final String logTag = Constants.classTag(CameraUtils.class);

    public static boolean probed = false;
    /**
     * -1 means no camera of that facing was found, or the probe has not yet succeeded.
     */
    public static int frontCameraId = -1;
    public static int backCameraId = -1;

    public static void probeCameras() {
        if (probed) {
            return;
        }

        try {
            int count = Camera.getNumberOfCameras();
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            // With several cameras of one facing the last index wins, and any camera that is not
            // front-facing is counted as back.
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    frontCameraId = i;
                } else {
                    backCameraId = i;
                }
            }
            probed = true;
        } catch (Exception e) {
            Log.error(logTag, "failed to get camera info", e);
        }
    }

    public static int getFrontCameraId() {
        probeCameras();
        return frontCameraId;
    }

    public static int getBackCameraId() {
        probeCameras();
        return backCameraId;
    }
}
