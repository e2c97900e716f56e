/*
 * Defines the presenter and view pair for a layout that reacts to screen orientation: the
 * presenter adds nothing to IPresenter, while the view must accept orientation changes.
 */
package com.zaltenex.edu.module.portraitlayout.view;

import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class PortraitLayoutContract {

    public interface Presenter extends IPresenter<View> {

    }

    public interface View extends IView<Presenter> {

        void onOrientationChanged(ScreenOrientation orientation);
    }
}
