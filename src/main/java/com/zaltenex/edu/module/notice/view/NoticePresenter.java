/*
 * Keeps the notice fragment in step with component state. On attach, it applies the current
 * portrait page and then pushes the component's current notices. After that, it reacts on the main
 * thread to page changes and to notice-list changes. The view is shown only while the page is
 * Notices and is hidden on any other page. Both handlers skip their work while no view is
 * attached, and detachView clears the view.
 */
package com.zaltenex.edu.module.notice.view;

import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.notice.message.OnAllNoticesChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.liveclass.Notice;

import java.util.List;

/**
 * Notice 列表
 */
public class NoticePresenter extends EventPresenter implements NoticeContract.Presenter {

    private static final String TAG = "NoticePresenter";

    private NoticeComponent noticeComponent;
    private ViewStateComponent viewStateComponent;

    private NoticeContract.View view;

    /**
     * Both components are read again on each attach, so a newly attached view always starts from
     * their current state.
     */
    public NoticePresenter(NoticeComponent noticeComponent, ViewStateComponent viewStateComponent) {
        this.noticeComponent = noticeComponent;
        this.viewStateComponent = viewStateComponent;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * 界面变更
     *
     * @param event
     */
    public void onEventMainThread(OnPortraitPageChangedEvent event) {
        PortraitPage portraitPage = event.getPortraitPage();
        updatePage(portraitPage);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(NoticeContract.View view) {
        this.view = view;

        // Visibility is set before the list is pushed. The view passed in must be non-null, since
        // showNotices is called here without a check.
        updatePage(viewStateComponent.getPortraitPage());
        this.view.showNotices(noticeComponent.getNotices());
    }

    /**
     * 通知变更
     *
     * @param event
     */
    public void onEventMainThread(OnAllNoticesChangedEvent event) {
        // A list that arrives while detached is not stored; the next attachView reads the
        // component's list instead.
        if (view != null) {
            List<Notice> notices = event.getNotices();
            view.showNotices(notices);
        }
    }

    private void updatePage(PortraitPage portraitPage) {
        if (view != null) {
            // Any other page, including null, hides the view.
            if (portraitPage == PortraitPage.Notices) {
                view.showView();
            } else {
                view.hideView();
            }
        }
    }
}
