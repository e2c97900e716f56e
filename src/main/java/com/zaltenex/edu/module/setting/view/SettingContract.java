/*
 * Defines the MVP pair for the settings popup. Presenter adds nothing beyond IPresenter bound to
 * View. View lists the commands a presenter uses to open the popup and to show camera and mic
 * availability, permission and on/off state, the camera facing and the video quality.
 */
package com.zaltenex.edu.module.setting.view;

import com.zaltenex.edu.component.camera.model.CameraType;
import com.zaltenex.edu.component.videoquality.model.QualityLevel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class SettingContract {

    /**
     * Presenter 接口
     */
    public interface Presenter extends IPresenter<View> {
    }

    /**
     * View 接口
     */
    public interface View extends IView<Presenter> {

        void showCameraUnavailable();

        void showMicUnauthorized();

        void showCameraUnauthorized();

        void closeCamera();

        void showMicUnavailable();

        void setCameraType(CameraType type);

        void setQualityLevel(QualityLevel level);

        void showPopup();

        void closeMic();

        void openMic();

        void openCamera();
    }

}
