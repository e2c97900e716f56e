/*
 * MVP contract for the action bar: the presenter drives checkbox states, video-control visibility
 * and show/hide on the view, and the view reports slide and video toggles back.
 */
package com.zaltenex.edu.module.actionbar.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class ActionBarContract {

    interface View extends IView<Presenter> {

        void setDiscussChecked(boolean isActive);

        void setVideoChecked(boolean isActive);

        void setVideoControlVisible(boolean visible);

        void show();

        void hide();
    }

    public interface Presenter extends IPresenter<View> {

        void setSlideVisible(boolean visible);

        void setVideoVisible(boolean visible);
    }
}
