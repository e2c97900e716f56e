/*
 * Defines the title bar's presenter and view. The view reads the course name and online count from
 * the presenter in refreshInfo. The presenter drives the view's setters for signal, assistant,
 * courseware, notices and share, plus showing and hiding the title.
 */
package com.zaltenex.edu.module.title.view;

import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.liveclass.Notice;

import java.util.List;

public class TitleContract {
    public interface Presenter extends IPresenter<View> {
        String getCourseName();
        int getOnlineCount();
        void showNotices();
    }

    interface View extends IView<Presenter> {
        void setSignalLevel(SignalLevel level);
        void showTitle();
        void hideTitle();
        void refreshInfo();
        /**
         * The view shows the consultation button only when both flags are true.
         */
        void setAssistantVisible(boolean visible, boolean ready);
        void setConsultationRedDotVisible(boolean visible);
        void setCoursewareVisible(boolean visible);
        void setNotices(List<Notice> notices);
        void setNoticeRedDotVisible(boolean visible);
        void setShareVisible(boolean visible);
    }
}
