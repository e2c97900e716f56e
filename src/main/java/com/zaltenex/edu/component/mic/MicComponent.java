/*
 * Tracks whether the user may speak and whether the microphone is Disabled, Closed or Open, and
 * applies changes to the media and suite services. Changes come from EventBus events delivered on
 * the main thread: class state, class permission, toggle and explicit open/close requests.
 * updateSpeakable derives the mic state from the permission, and openMic and turnOffMic change the
 * state directly. Each change turns local audio on or off and records the flag through
 * applyMicOpen. Each one also posts OnMicStateChangedEvent, and updateSpeakable does so only when
 * the state actually changes. onInit must run before any event arrives, since it fetches both
 * services and registers for events.
 */
package com.zaltenex.edu.component.mic;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.DevSettingInfo;
import com.zaltenex.edu.R;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.camera.message.OnClassPermissionChangedEvent;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.component.mic.model.MicState;
import com.zaltenex.edu.module.miccontrol.message.OnMicPermissionChangedEvent;
import com.zaltenex.edu.module.miccontrol.message.OnMicStateChangedEvent;
import com.zaltenex.edu.module.miccontrol.message.SetMicOpenEvent;
import com.zaltenex.edu.module.miccontrol.message.SwitchMicEvent;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.utils.PermissionUtils;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.liveclass.SuiteService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class MicComponent extends BaseComponent {
    private final static String TAG = "LC:MicComponent";

    /**
     * speakable holds the last permission passed to updateSpeakable; micState starts as Disable
     * until a permission grant or an open call changes it.
     */
    private boolean speakable = false;
    private MicState micState = MicState.Disable;
    private Dialog confirmDialog;
    private Context context;

    //services
    private MediaService mediaService;
    private SuiteService suiteService;

    public MicComponent(Context context) {
        this.context = context;
    }

    /**
     * Sends the open flag to the suite service under code 11 and stores the same flag in
     * DevSettingInfo.
     */
    private void applyMicOpen(boolean isOpen) {
        suiteService.addTlight(11, isOpen);
        DevSettingInfo.getInstance().setMicrophoneStatus(isOpen);
    }

    //更新发麦权限并同步麦克风状态
    private synchronized void updateSpeakable(boolean hasPermission) {
        // The permission event is posted only on a real change, so a repeated grant posts nothing.
        if (this.speakable != hasPermission) {
            CLog.logInfo(TAG, "updateSpeakable " + hasPermission);
            EventBus.getDefault().post(new OnMicPermissionChangedEvent(hasPermission));
        }
        this.speakable = hasPermission;

        // With permission, an open mic stays Open and anything else, including Disable, becomes
        // Close.
        MicState oldState = this.micState;
        if (hasPermission) {
            if (isMicOpen()) {
                this.micState = MicState.Open;
            } else {
                this.micState = MicState.Close;
            }
        } else {
            // Without permission, an open mic is muted first, then the state drops to Disable and
            // the closed flag is applied even if the mic was already closed.
            if (isMicOpen()) {
                mediaService.setLocalAudioEnabled(false);
            }
            this.micState = MicState.Disable;
            applyMicOpen(false);
        }
        // Example: Open with the permission revoked turns local audio off, becomes Disable and
        // posts one state event; Disable revoked again posts none.
        if (oldState != this.micState) {
            EventBus.getDefault().post(new OnMicStateChangedEvent(this.micState));
        }
    }

    private void dismissConfirmDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    @Override
    protected void onInit() {
        // Both services are looked up before registering, so no event handler can run while they
        // are still null.
        mediaService = (MediaService) getService(ServiceType.Media);
        suiteService = (SuiteService) getService(ServiceType.Suite);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops further events, and the reused confirm dialog is closed if it is
        // showing.
        mediaService = null;
        EventBus.getDefault().unregister(this);
        dismissConfirmDialog();
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Mic;
    }

    /**
     * Returns false without side effects when already open; otherwise audio is enabled and Open is
     * set even from Disable.
     */
    public boolean openMic() {
        if (isMicOpen()) {
            return false;
        }

        // The RECORD_AUDIO check is only logged and does not decide whether the mic opens.
        CLog.logInfo(TAG, "check app mic permission: " + PermissionUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO));

        mediaService.setLocalAudioEnabled(true);
        this.micState = MicState.Open;
        applyMicOpen(true);

        //send mic state changed event
        EventBus.getDefault().post(new OnMicStateChangedEvent(this.micState));
        return true;
    }

    public boolean turnOffMic() {
        if (!isMicOpen()) {
            return false;
        }

        mediaService.setLocalAudioEnabled(false);
        this.micState = MicState.Close;
        applyMicOpen(false);

        //send mic state changed event
        EventBus.getDefault().post(new OnMicStateChangedEvent(this.micState));
        return true;
    }

    /**
     * 判断麦克风是否打开
     */
    public boolean isMicOpen() {
        return this.micState == MicState.Open;
    }

    /**
     * 切换当前麦克风状态
     */
    public boolean toggleMic() {
        // Returns true whichever branch runs, even when the inner call returns false.
        if (isMicOpen()) {
            turnOffMic();
        } else {
            openMic();
        }
        return true;
    }

    /**
     * 是否有发麦权限
     */
    public boolean isSpeakable() {
        return speakable;
    }

    /**
     * 班级上课状态监听
     */
    public void onEventMainThread(OnClassStateChangedEvent event) {
        // Any class state other than On revokes the permission to speak, which also mutes and
        // disables the mic.
        if (event.getState() != ClassState.On) {
            updateSpeakable(false);
        }
    }

    /**
     * 班级权限监听
     */
    public void onEventMainThread(OnClassPermissionChangedEvent event) {
        // Permission code 6 with granted true enables speaking; with granted false it counts
        // as a revoke, and the notice is shown only if speaking was allowed before. Other
        // permission codes are ignored.
        if (event.permissionType != 6) {
            return;
        }
        if (event.permissionType == 6 && event.granted == true) {
            updateSpeakable(true);
        } else {
            if (this.speakable == true) {
                // The notice dialog is built on the first revoke and reused afterwards, and shown
                // only when it isn't already visible; it cannot be cancelled by back press.
                if (confirmDialog == null) {
                    confirmDialog = new CommonDialogView.Builder(new Dialog(context, R.style.lc_dialog_fullscreen_dim))
                            .setLayout(R.layout.lc_dlg_common_6)
                            .setIcon(R.drawable.lc_warning_icon)
                            .setMessage("麦克风已被老师禁用")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    // The button only reports the click to analytics.
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            })
                            .setCancelable(false)
                            .create();
                }
                if (!confirmDialog.isShowing()) {
                    confirmDialog.show();
                }
            }
            // The revoke is applied whether or not the notice was shown.
            updateSpeakable(false);
        }
    }

    /**
     * 切换当前麦克风状态
     */
    public void onEventMainThread(SwitchMicEvent event) {
        toggleMic();
    }

    /**
     * Opens or closes as the event asks; a request matching the current state changes nothing.
     */
    public void onEventMainThread(SetMicOpenEvent event) {
        if (event.isOpen()) {
            openMic();
        } else {
            turnOffMic();
        }
    }
}
