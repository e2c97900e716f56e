/*
 * Keeps the settings view in step with the camera, mic and video-quality components. A
 * ShowSettingEvent opens the popup and pushes the full state. Camera or mic state-change events
 * refresh only that device, and a quality-change event sets the level carried by the event. The
 * camera and mic refreshes follow the same order of checks: unavailable first, then a missing
 * permission, then on or off. Only the on/off outcome also reports the flag to suiteService and
 * DevSettingInfo. Every refresh is skipped while no view is attached.
 */
package com.zaltenex.edu.module.setting.view;

import android.Manifest;
import android.content.Context;

import com.zaltenex.edu.DevSettingInfo;
import com.zaltenex.edu.component.camera.CameraComponent;
import com.zaltenex.edu.component.mic.MicComponent;
import com.zaltenex.edu.component.videoquality.QualityComponent;
import com.zaltenex.edu.module.camcontrol.message.OnCameraStateChangedEvent;
import com.zaltenex.edu.module.miccontrol.message.OnMicStateChangedEvent;
import com.zaltenex.edu.module.setting.message.ShowSettingEvent;
import com.zaltenex.edu.module.videoquality.message.OnVideoQualityChangeEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.PermissionUtils;
import com.zaltenex.liveclass.SuiteService;

/**
 * 【设置】的业务实现
 */
public class SettingPresenter extends EventPresenter implements SettingContract.Presenter {
    private Context context;
    private CameraComponent cameraComponent;
    private MicComponent micComponent;
    private QualityComponent qualityComponent;

    /**
     * Set by attachView and cleared by detachView; every refresh checks it for null first, so
     * events that arrive while detached are dropped.
     */
    protected SettingContract.View view;

    private SuiteService suiteService;

    public SettingPresenter(Context context,
                            CameraComponent cameraComponent,
                            MicComponent micComponent,
                            QualityComponent qualityComponent,
                            SuiteService suiteService) {
        this.context = context;
        this.cameraComponent = cameraComponent;
        this.micComponent = micComponent;
        this.qualityComponent = qualityComponent;
        this.suiteService = suiteService;
    }

    /**
     * showPopup runs first because SettingView ignores each setter while its popup is null, so the
     * later calls only take effect once the popup exists.
     */
    private void refreshView() {
        if (view == null) {
            return;
        }
        view.showPopup();
        view.setQualityLevel(qualityComponent.getQuality());
        refreshCameraState();
        refreshMicState();
        refreshCameraType();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(SettingContract.View view) {
        this.view = view;
    }

    public void onEventMainThread(OnCameraStateChangedEvent event) {
        refreshCameraState();
    }

    public void onEventMainThread(OnMicStateChangedEvent event) {
        refreshMicState();
    }

    public void onEventMainThread(ShowSettingEvent event) {
        refreshView();
    }

    /**
     * Uses the level carried by the event rather than re-reading qualityComponent.
     */
    public void onEventMainThread(OnVideoQualityChangeEvent event) {
        if (view != null) {
            view.setQualityLevel(event.getQualityLevel());
        }
    }

    /**
     * Writes the same flag to the suite service and to the DevSettingInfo singleton, so both hold
     * the state that was last shown.
     */
    private void setCameraEnabled(boolean enabled) {
        // 13: camera suite
        suiteService.addTlight(13, enabled);
        DevSettingInfo.getInstance().setCameraStatus(enabled);
    }

    private void setMicEnabled(boolean enabled) {
        // 11: mic suite
        suiteService.addTlight(11, enabled);
        DevSettingInfo.getInstance().setMicrophoneStatus(enabled);
    }

    /**
     * The early returns make unavailability win over permission: a camera that cannot open and
     * also lacks permission shows only "unavailable". Neither of the first two branches updates
     * the suite service or DevSettingInfo.
     */
    private void refreshCameraState() {
        if (view == null) {
            return;
        }
        if (!cameraComponent.isCanOpenCamera()) {
            view.showCameraUnavailable();
            return;
        }

        if (!PermissionUtils.hasPermission(context, Manifest.permission.CAMERA)) {
            view.showCameraUnauthorized();
            return;
        }

        if (cameraComponent.isCameraOpen()) {
            view.openCamera();
            setCameraEnabled(true);
        } else {
            view.closeCamera();
            setCameraEnabled(false);
        }
    }

    /**
     * Mirrors refreshCameraState, using isSpeakable and the RECORD_AUDIO permission; the flag is
     * reported only when the mic is usable and permitted.
     */
    private void refreshMicState() {
        if (view == null) {
            return;
        }
        if (!micComponent.isSpeakable()) {
            view.showMicUnavailable();
            return;
        }

        if (!PermissionUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
            view.showMicUnauthorized();
            return;
        }

        if (micComponent.isMicOpen()) {
            view.openMic();
            setMicEnabled(true);
        } else {
            view.closeMic();
            setMicEnabled(false);
        }
    }

    private void refreshCameraType() {
        if (view == null) {
            return;
        }

        view.setCameraType(cameraComponent.getCameraType());
    }
}
