/*
 * Implements the settings view as a full-screen PopupWindow that is created lazily by showPopup
 * and dropped on dismiss, so the next showPopup inflates a fresh one. Each state setter forwards
 * to the popup only while it exists, so updates sent while it is closed are lost. User actions in
 * the popup do not call the presenter; they post EventBus events (toggle camera or mic, camera
 * facing, video quality, quit). Any resulting state-change events come back through the presenter,
 * which then calls the setters. The context must be an Activity whose layout holds
 * lc_liveclass_root, and setPresenter must run before destroy.
 */
package com.zaltenex.edu.module.setting.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.component.camera.model.CameraType;
import com.zaltenex.edu.component.videoquality.model.QualityLevel;
import com.zaltenex.edu.module.activity.message.ConfirmQuitClassEvent;
import com.zaltenex.edu.module.camcontrol.message.ChangeCameraTypeEvent;
import com.zaltenex.edu.module.camcontrol.message.SetCameraOpenEvent;
import com.zaltenex.edu.module.miccontrol.message.SetMicOpenEvent;
import com.zaltenex.edu.module.videoquality.message.ChangeVideoQualityEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 【设置】视图
 */
public class SettingView implements SettingContract.View {
    private static final String TAG = "LC:SettingView";

    private Context context;
    /**
     * Null while no popup exists; the dismiss listener resets it, so each showing works on a newly
     * inflated layout.
     */
    private SettingPopup popup;

    protected SettingContract.Presenter presenter;

    public SettingView(Context context) {
        this.context = context;
    }

    @Override
    public void showCameraUnavailable() {
        if (popup != null) {
            popup.showCameraUnavailable();
        }
    }

    @Override
    public void showMicUnauthorized() {
        if (popup != null) {
            popup.showMicUnauthorized();
        }
    }

    /**
     * Creates the popup if needed and shows it once; a second ShowSettingEvent while it is open
     * only reaches the setters. The context is cast to Activity, so a non-Activity context throws
     * ClassCastException here.
     */
    @Override
    public void showPopup() {
        if (popup == null) {
            popup = new SettingPopup(context);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popup = null;
                }
            });
        }

        if (!popup.isShowing()) {
            Activity activity = (Activity) context;
            View rootView = activity.findViewById(R.id.lc_liveclass_root);
            // With MATCH_PARENT size and offset 0,0, the popup covers the whole window anchored at
            // the live-class root view.
            popup.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Requires setPresenter to have run first, since presenter is dereferenced without a null
     * check; it only detaches, and the popup is not dismissed here.
     */
    @Override
    public void destroy() {
        presenter.detachView();
    }

    @Override
    public void closeCamera() {
        if (popup != null) {
            popup.closeCamera();
        }
    }

    @Override
    public void openCamera() {
        if (popup != null) {
            popup.openCamera();
        }
    }

    @Override
    public void showCameraUnauthorized() {
        if (popup != null) {
            popup.showCameraUnauthorized();
        }
    }

    @Override
    public void closeMic() {
        if (popup != null) {
            popup.closeMic();
        }
    }

    @Override
    public void openMic() {
        if (popup != null) {
            popup.openMic();
        }
    }

    @Override
    public void showMicUnavailable() {
        if (popup != null) {
            popup.showMicUnavailable();
        }
    }

    /**
     * Links both directions in one step: the presenter receives this view through attachView, so
     * no separate attach call is needed.
     */
    @Override
    public void setPresenter(SettingContract.Presenter presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }

    @Override
    public void setCameraType(CameraType type) {
        if (popup != null) {
            popup.setCameraType(type);
        }
    }

    @Override
    public void setQualityLevel(QualityLevel level) {
        if (popup != null) {
            popup.setQualityLevel(level);
        }
    }

    public static class SettingPopup extends PopupWindow {

        private Button cameraButton;
        private TextView cameraNote;
        private Button micButton;
        private TextView micNote;
        private RadioButton frontCameraButton;
        private RadioButton backCameraButton;
        private List<RadioButton> qualityButtons;

        public SettingPopup(Context context) {
            super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LayoutInflater inflater = LayoutInflater.from(context);
            View rootView = inflater.inflate(R.layout.lc_popup_setting, null, false);
            setContentView(rootView);
            // Being focusable and touchable outside lets the popup receive the back key and
            // outside touches, which dismiss it and clear the popup field through the listener.
            setOutsideTouchable(true);
            setFocusable(true);
            // The transparent filler area in the layout closes the popup when tapped.
            View emptyView = rootView.findViewById(R.id.lc_setting_empty);
            emptyView.setClickable(true);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            View exitButton = rootView.findViewById(R.id.lc_setting_exit);
            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Only requests a quit confirmation; the popup stays open.
                    EventBus.getDefault().post(new ConfirmQuitClassEvent());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            cameraButton = (Button) rootView.findViewById(R.id.lc_setting_camera);
            cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The selected state mirrors the current camera state, so the negation asks
                    // for a toggle; the button itself is not changed here and updates only when
                    // the presenter later calls openCamera or closeCamera.
                    EventBus.getDefault().post(new SetCameraOpenEvent(!v.isSelected()));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            cameraNote = (TextView) rootView.findViewById(R.id.lc_setting_camera_note);
            micButton = (Button) rootView.findViewById(R.id.lc_setting_mic);
            micButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    EventBus.getDefault().post(new SetMicOpenEvent(!v.isSelected()));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            micNote = (TextView) rootView.findViewById(R.id.lc_setting_mic_note);
            frontCameraButton = (RadioButton) rootView.findViewById(R.id.lc_setting_front_camera);
            // Check-change listeners fire on both check and uncheck, and only the checked side
            // posts, so switching from front to back posts one event, for Back. setChecked calls
            // from setCameraType also reach this listener when they change the state, so a refresh
            // that checks a button posts a ChangeCameraTypeEvent for that type.
            frontCameraButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        EventBus.getDefault().post(new ChangeCameraTypeEvent(CameraType.Front));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });
            backCameraButton = (RadioButton) rootView.findViewById(R.id.lc_setting_back_camera);
            backCameraButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        EventBus.getDefault().post(new ChangeCameraTypeEvent(CameraType.Back));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            qualityButtons = new ArrayList<>();

            // idArray and levelArray are parallel by index, so index 1 pairs
            // lc_setting_quality_high with High; the two arrays must stay the same length.
            int[] idArray = {R.id.lc_setting_quality_origin,
                    R.id.lc_setting_quality_high, R.id.lc_setting_quality_stand
            };
            QualityLevel[] levelArray = {QualityLevel.Origin, QualityLevel.High, QualityLevel.Stand};

            // A single listener serves all three buttons by reading the level from the view tag
            // set in the loop below; as with the camera buttons, only the newly checked button
            // posts.
            CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton v, boolean isChecked) {
                    if (isChecked) {
                        QualityLevel qualityLevel = (QualityLevel) v.getTag();
                        EventBus.getDefault().post(new ChangeVideoQualityEvent(qualityLevel));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };

            for (int i = 0; i < idArray.length; ++i) {
                RadioButton button = (RadioButton) rootView.findViewById(idArray[i]);
                button.setTag(levelArray[i]);
                button.setOnCheckedChangeListener(checkedChangeListener);
                qualityButtons.add(button);
            }
        }

        /**
         * Only the two unavailable methods touch the enabled state, always setting it to false,
         * and nothing here sets it back; because a dismissed popup is discarded, the next one is
         * inflated afresh.
         */
        public void closeCamera() {
            cameraButton.setSelected(false);
            cameraNote.setVisibility(View.GONE);
        }

        /**
         * Unlike unavailability, a missing permission leaves the button enabled and only shows the
         * note, so the user can still tap it.
         */
        public void showCameraUnauthorized() {
            cameraButton.setSelected(false);
            cameraNote.setVisibility(View.VISIBLE);
            cameraNote.setText("未授权");
        }

        public void showCameraUnavailable() {
            cameraButton.setEnabled(false);
            cameraButton.setSelected(false);
            cameraNote.setVisibility(View.VISIBLE);
            cameraNote.setText("不可用");
        }

        public void openCamera() {
            cameraButton.setSelected(true);
            cameraNote.setVisibility(View.GONE);
        }

        public void closeMic() {
            micButton.setSelected(false);
            micNote.setVisibility(View.GONE);
        }

        public void showMicUnauthorized() {
            micButton.setSelected(false);
            micNote.setVisibility(View.VISIBLE);
            micNote.setText("未授权");
        }

        public void showMicUnavailable() {
            micButton.setEnabled(false);
            micButton.setSelected(false);
            micNote.setVisibility(View.VISIBLE);
            micNote.setText("不可用");
        }

        public void openMic() {
            micButton.setSelected(true);
            micNote.setVisibility(View.GONE);
        }

        /**
         * Sets both buttons from one value, so at most one of them ends up checked.
         */
        public void setCameraType(CameraType type) {
            frontCameraButton.setChecked(type == CameraType.Front);
            backCameraButton.setChecked(type == CameraType.Back);
        }

        /**
         * Checks the first button whose tag equals the level and stops; the other buttons are not
         * unchecked here, and if no tag matches, nothing changes.
         */
        public void setQualityLevel(QualityLevel level) {
            for (RadioButton button : qualityButtons) {
                QualityLevel qualityLevel = (QualityLevel) button.getTag();
                if (qualityLevel == level) {
                    button.setChecked(true);
                    break;
                }
            }
        }
    }
}
