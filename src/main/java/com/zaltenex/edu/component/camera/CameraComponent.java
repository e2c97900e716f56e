/*
 * Tracks whether the local camera may be opened and whether it is open, combining the class state
 * from ClassStateComponent with a class permission flag. updateCameraState recomputes both values
 * whenever the class state or the permission changes. It posts an EventBus event on each change
 * and forces the preview and indicator light off when permission is lost. Open, close, toggle and
 * camera-type requests arrive as EventBus events and go through startPreview and stopPreview.
 * Those methods post the preview event, update cameraState and drive the light through
 * SuiteService and DevSettingInfo.
 */
package com.zaltenex.edu.component.camera;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.DevSettingInfo;
import com.zaltenex.edu.app.camera.message.OnCameraPreviewCreateEvent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.camera.message.OnClassPermissionChangedEvent;
import com.zaltenex.edu.component.camera.model.CameraState;
import com.zaltenex.edu.component.camera.model.CameraType;
import com.zaltenex.edu.component.classstate.ClassStateComponent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.module.camcontrol.message.ChangeCameraTypeEvent;
import com.zaltenex.edu.module.camcontrol.message.OnCameraPermissionChangedEvent;
import com.zaltenex.edu.module.camcontrol.message.OnCameraStateChangedEvent;
import com.zaltenex.edu.module.camcontrol.message.SetCameraOpenEvent;
import com.zaltenex.edu.module.camcontrol.message.SwitchCameraEvent;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

public class CameraComponent extends ClassStateComponent {

    private static final String TAG = "LC:CameraComponent";

    private SuiteService suiteService;
    private MediaService mediaService;

    /**
     * Permission granted through OnClassPermissionChangedEvent; it only takes effect while the
     * class state is On.
     */
    private boolean classPermission = false;
    /**
     * Derived value: true only when the class state is On and classPermission is true; recomputed
     * by updateCameraState.
     */
    private boolean canOpenCamera = false;

    /**
     * Starts as None until the first updateCameraState; only startPreview sets Open, and
     * updateCameraState can only keep it.
     */
    private CameraState cameraState = CameraState.None;
    private CameraType cameraType = CameraType.Front;

    @Override
    public ComponentType getType() {
        return ComponentType.Camera;
    }

    @Override
    protected void onInit() {
        super.onInit();
        suiteService = (SuiteService) getService(ServiceType.Suite);
        mediaService = (MediaService) getService(ServiceType.Media);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean isCanOpenCamera() {
        return canOpenCamera;
    }

    /**
     * Works in two stages: first it derives canOpenCamera and announces a change, then it maps the
     * result to a CameraState. Example: class On, permission true and camera closed gives Close;
     * revoking permission while Open posts a preview-close event and gives Disable. The light is
     * switched off on every run without permission, while the state event is posted only on an
     * actual change.
     */
    private void updateCameraState() {
        boolean oldCanOpenCamera = canOpenCamera;
        if (getState() != ClassState.On) {
            canOpenCamera = false;
        } else {
            canOpenCamera = classPermission;
        }
        if (oldCanOpenCamera != canOpenCamera) {
            CLog.logInfo(TAG, "updateCanOpenCamera " + canOpenCamera);
            EventBus.getDefault().post(new OnCameraPermissionChangedEvent(canOpenCamera));
        }

        CameraState oldCameraState = cameraState;
        if (canOpenCamera) {
            if (isCameraOpen()) {
                cameraState = CameraState.Open;
            } else {
                cameraState = CameraState.Close;
            }
        } else {
            if (isCameraOpen()) {
                EventBus.getDefault().post(new OnCameraPreviewCreateEvent(false));
            }
            cameraState = CameraState.Disable;
            setCameraLight(false);
        }
        if (oldCameraState != cameraState) {
            EventBus.getDefault().post(new OnCameraStateChangedEvent(cameraState));
        }
    }

    public CameraType getCameraType() {
        return cameraType;
    }

    public boolean isCameraOpen() {
        return cameraState == CameraState.Open;
    }

    /**
     * Always returns true, whether or not the open or close actually happened.
     */
    public boolean toggleCamera() {
        if (isCameraOpen()) {
            closeCamera();
        } else {
            openCamera();
        }
        return true;
    }

    public boolean openCamera() {
        return startPreview(true);
    }

    public boolean closeCamera() {
        return stopPreview(true);
    }

    /**
     * Sets the suite light and the DevSettingInfo camera status together, so both stay in step
     * with the preview.
     */
    private void setCameraLight(boolean open) {
        suiteService.addTlight(13, open);
        DevSettingInfo.getInstance().setCameraStatus(open);
    }

    /**
     * With refresh false the state becomes Open silently, with no light and no
     * OnCameraStateChangedEvent; openCamera always passes true.
     */
    public boolean startPreview(boolean refresh) {
        // Without canOpenCamera the preview stays closed and false is returned.
        if (!canOpenCamera || isCameraOpen()) {
            return false;
        }
        EventBus.getDefault().post(new OnCameraPreviewCreateEvent(true));
        cameraState = CameraState.Open;
        if (refresh) {
            setCameraLight(true);
            EventBus.getDefault().post(new OnCameraStateChangedEvent(cameraState));
        }
        return true;
    }

    /**
     * Returns false unless the camera is Open, so a None or Disable state is left as it is.
     */
    private boolean stopPreview(boolean refresh) {
        if (!isCameraOpen()) {
            return false;
        }
        EventBus.getDefault().post(new OnCameraPreviewCreateEvent(false));
        cameraState = CameraState.Close;
        if (refresh) {
            setCameraLight(false);
            EventBus.getDefault().post(new OnCameraStateChangedEvent(cameraState));
        }
        return true;
    }

    @Override
    protected void onClassStateChanged(ClassState state) {
        updateCameraState();
    }

    /**
     * EventBus runs onEventMainThread handlers on the main thread.
     */
    public void onEventMainThread(ChangeCameraTypeEvent e) {
        setCameraType(e.getCameraType());
    }

    public void onEventMainThread(SwitchCameraEvent event) {
        toggleCamera();
    }

    public void onEventMainThread(SetCameraOpenEvent event) {
        if (event.isOpen()) {
            openCamera();
        } else {
            closeCamera();
        }
    }

    public void onEventMainThread(OnClassPermissionChangedEvent event) {
        // Only permission type 5 is handled; every other type is ignored.
        if (event.permissionType == 5) {
            setClassPermission(event.granted);
        }
    }

    /**
     * When the camera is not Open only the field changes; the media service hears about the switch
     * only while the preview is Open.
     */
    public void setCameraType(CameraType type) {
        if (cameraType != type) {
            cameraType = type;
            if (isCameraOpen()) {
                if (type == CameraType.Back) {
                    mediaService.setFrontCamera(false);
                } else {
                    mediaService.setFrontCamera(true);
                }
            }
        }
    }

    /**
     * updateCameraState runs only when the flag actually changes, so a repeated grant posts no
     * events.
     */
    private void setClassPermission(boolean canTalk) {
        if (classPermission != canTalk) {
            classPermission = canTalk;
            updateCameraState();
        }
    }
}
