/*
 * Pairs a presenter with the small control that reopens the hidden side panel; the view can only
 * show or hide it.
 */
package com.zaltenex.edu.module.slide.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class SlideControlContract {
    static interface Presenter extends IPresenter<View> {
    }

    static interface View extends IView<Presenter> {
        void hideControl();
        void showControl();
    }
}
