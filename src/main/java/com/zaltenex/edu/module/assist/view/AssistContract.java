/*
 * Pairs the assist view and presenter types; the presenter adds one call that turns the reminder
 * on or off.
 */
package com.zaltenex.edu.module.assist.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * 开通班主任
 */
public class AssistContract {
    interface View extends IView<Presenter> {
    }

    interface Presenter extends IPresenter<View> {
        void setShowAssist(boolean isShow);
    }
}
