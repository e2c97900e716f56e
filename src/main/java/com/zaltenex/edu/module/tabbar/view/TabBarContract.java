/*
 * Declares the contract for the portrait tab bar: the view receives the selected page, online
 * count, notices dot, teacher tab visibility and discussion tip, and the presenter drives those
 * calls.
 */
package com.zaltenex.edu.module.tabbar.view;

import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class TabBarContract {
    interface View extends IView<Presenter> {
        void showPortraitPage(PortraitPage portraitPage);
        void setNoticesRedDotVisible(boolean visible);
        void setOnlineCount(int count);
        void setTeacherInfoVisible(boolean visible);
        void setDiscussTipVisible(boolean visible);
    }

    public interface Presenter extends IPresenter<View> {
    }
}
