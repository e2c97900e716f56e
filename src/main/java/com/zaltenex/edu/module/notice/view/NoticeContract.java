/*
 * Presenter and view pair for the notice list. The view can be shown, hidden, and given a new list
 * of notices to display.
 */
package com.zaltenex.edu.module.notice.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.liveclass.Notice;

import java.util.List;

/**
 * Notice 列表视图
 */
public class NoticeContract {
    public interface Presenter extends IPresenter<View> {
    }

    interface View extends IView<Presenter> {
        void showView();

        void hideView();

        void showNotices(List<Notice> notices);
    }
}
