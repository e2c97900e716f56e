/*
 * Pairs the control bar's view and presenter: the view exposes three states each for mic and
 * camera, send-button visibility, and setting or toggling the bar's visibility. The presenter
 * interface adds nothing to IPresenter.
 */
package com.zaltenex.edu.module.controlbar.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class ControlBarContract {
    interface View extends IView<Presenter> {
        void disableMic();

        void closeMic();

        void openMic();

        void disableCamera();

        void closeCamera();

        void openCamera();

        void showSendButtons();

        void hideSendButtons();

        void setVisible(boolean visible);

        void toggleControlBar();
    }

    interface Presenter extends IPresenter<View> {
    }
}
