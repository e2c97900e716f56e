/*
 * Pairs the presenter and view interfaces for the microphone prompt. The view only has to show or
 * hide its dialog, and that View interface is package-private.
 */
package com.zaltenex.edu.module.miccontrol.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * 麦克风控制
 */
public class MicControlContract {
    public interface Presenter extends IPresenter<View> {
    }

    interface View extends IView<Presenter> {

        void hideDialog();

        void showDialog();
    }
}
