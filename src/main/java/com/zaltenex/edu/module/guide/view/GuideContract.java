/*
 * Declares the guide MVP pair: the presenter chooses when a guide type is shown, and the view
 * displays it and reads the position count back.
 */
package com.zaltenex.edu.module.guide.view;

import com.zaltenex.edu.module.guide.model.GuideType;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class GuideContract {
    public interface View extends IView<Presenter> {
        void showGuide(GuideType type);
    }

    public interface Presenter extends IPresenter<View> {
        int getPositionCount();
    }
}
