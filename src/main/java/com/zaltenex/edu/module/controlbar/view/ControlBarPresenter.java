/*
 * Keeps the last mic and camera states received over events and applies them to the control bar
 * view, together with send-button visibility taken from the current portrait page. Both states
 * start as Disable, so a view attached before any state event shows disabled buttons. Each state
 * handler stores the new value first and pushes it only while a view is attached, so attachView
 * can replay it later. Visibility and toggle events are not stored and have no effect while no
 * view is attached.
 */
package com.zaltenex.edu.module.controlbar.view;

import com.zaltenex.edu.component.camera.model.CameraState;
import com.zaltenex.edu.component.mic.model.MicState;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.camcontrol.message.OnCameraStateChangedEvent;
import com.zaltenex.edu.module.controlbar.message.SetControlBarVisibleEvent;
import com.zaltenex.edu.module.controlbar.message.SwitchControlBarVisibleEvent;
import com.zaltenex.edu.module.miccontrol.message.OnMicPermissionChangedEvent;
import com.zaltenex.edu.module.miccontrol.message.OnMicStateChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class ControlBarPresenter extends EventPresenter implements ControlBarContract.Presenter {
    private ControlBarContract.View view;
    /**
     * attachView reads the current portrait page from here, because page changes are not stored in
     * this presenter.
     */
    private ViewStateComponent viewStateComponent;

    private MicState micState;
    private CameraState cameraState;

    public ControlBarPresenter(ViewStateComponent viewStateComponent) {
        this.micState = MicState.Disable;
        this.cameraState = CameraState.Disable;

        this.viewStateComponent = viewStateComponent;
    }

    private void updateCameraState() {
        if (view != null) {
            // Open, Close and Disable map to the view's open, close and disable methods; any other
            // value leaves the button unchanged.
            if (this.cameraState == CameraState.Open) {
                view.openCamera();
            } else if (this.cameraState == CameraState.Close) {
                view.closeCamera();
            } else if (this.cameraState == CameraState.Disable) {
                view.disableCamera();
            }
        }
    }

    private void updateMicState() {
        if (view != null) {
            if (this.micState == MicState.Open) {
                view.openMic();
            } else if (this.micState == MicState.Close) {
                view.closeMic();
            } else if (this.micState == MicState.Disable) {
                view.disableMic();
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void onEventMainThread(SwitchControlBarVisibleEvent event) {
        if (view != null) {
            view.toggleControlBar();
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(ControlBarContract.View view) {
        // The view must be set before the update helpers run, because each one returns early when
        // view is null.
        this.view = view;
        // 初始化麦克风、摄像头状态
        updateMicState();
        updateCameraState();
        // 初始化是否显示发图片、拍照按钮
        updatePortraitPage(viewStateComponent.getPortraitPage());
    }

    public void onEventMainThread(SetControlBarVisibleEvent event) {
        if (view != null) {
            view.setVisible(event.isVisible());
        }
    }

    public void onEventMainThread(OnMicStateChangedEvent event) {
        this.micState = event.getMicState();
        updateMicState();
    }

    private void updatePortraitPage(PortraitPage portraitPage) {
        if (view != null) {
            // Only the Consultation page shows the send buttons; every other page, null included,
            // hides them.
            if (portraitPage == PortraitPage.Consultation) {
                view.showSendButtons();
            } else {
                view.hideSendButtons();
            }
        }
    }

    public void onEventMainThread(OnCameraStateChangedEvent event) {
        this.cameraState = event.getState();
        updateCameraState();
    }

    /**
     * A granted permission only shows the bar; a revoked one leaves its visibility unchanged.
     */
    public void onEventMainThread(OnMicPermissionChangedEvent event) {
        if (view != null) {
            if (event.isPermitted()) {
                view.setVisible(true);
            }
        }
    }

    public void onEventMainThread(OnPortraitPageChangedEvent event) {
        updatePortraitPage(event.getPortraitPage());
    }
}
