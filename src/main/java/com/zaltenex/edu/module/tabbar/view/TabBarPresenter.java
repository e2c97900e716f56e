/*
 * Keeps the tab bar view in step with course, chat, notice, teacher-info and page-state sources.
 * Listeners added in the constructor and the event handlers push changes to the view only while
 * one is attached, and attachView replays the current state in a single pass. The last page seen
 * in a page-change event is cached so that later notice updates can skip the red dot while the
 * Notices page is open. destroy removes both listeners.
 */
package com.zaltenex.edu.module.tabbar.view;

import com.zaltenex.edu.component.chat.RoomChatComponent;
import com.zaltenex.edu.component.chat.RoomChatListener;
import com.zaltenex.edu.component.chat.RoomChatListenerImpl;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.component.teacherinfo.TeacherInfoComponent;
import com.zaltenex.edu.component.teacherinfo.event.TeacherInfoVisibleChangedEvent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.notice.message.OnNotifyNoticesChangedEvent;
import com.zaltenex.edu.service.course.CourseListener;
import com.zaltenex.edu.service.course.CourseListenerImpl;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.ListUtils;
import com.zaltenex.im.message.Message;

import java.util.List;

public class TabBarPresenter extends EventPresenter implements TabBarContract.Presenter {
    /**
     * Null while no view is attached. Every listener and event handler checks it, so updates that
     * arrive after detachView are dropped instead of crashing.
     */
    private TabBarContract.View view;

    private TeacherInfoComponent teacherInfoComponent;
    private NoticeComponent noticeComponent;
    private CourseService courseService;
    private CourseListener courseListener;
    private ViewStateComponent viewStateComponent;
    private RoomChatComponent roomChatComponent;
    private RoomChatListener roomChatListener;

    /**
     * Last page reported by OnPortraitPageChangedEvent. It is null until the first such event, and
     * it is updated even while detached so the notices handler can consult it later.
     */
    private PortraitPage portraitPage;

    public TabBarPresenter(CourseService courseService,
                           ViewStateComponent viewStateComponent,
                           RoomChatComponent roomChatComponent,
                           TeacherInfoComponent teacherInfoComponent,
                           NoticeComponent noticeComponent) {
        this.noticeComponent = noticeComponent;
        //在线用户总数更新监听
        this.courseService = courseService;
        // This anonymous listener holds a reference to the presenter, which is why destroy must
        // remove it from the course service.
        courseListener = new CourseListenerImpl() {
            @Override
            public void onTotalCountChanged(int totalCount) {
                if (view != null) {
                    view.setOnlineCount(totalCount);
                }
            }
        };
        this.courseService.addListener(courseListener);

        this.viewStateComponent = viewStateComponent;

        //监听是否有新消息
        this.roomChatComponent = roomChatComponent;
        roomChatListener = new RoomChatListenerImpl() {
            @Override
            public void onMessagesAdded(List<Message> messages) {
                // Reads the live page from the view-state component rather than the cached field,
                // so a message that arrives while Discuss is already open raises no tip.
                if (view != null && TabBarPresenter.this.viewStateComponent.getPortraitPage() != PortraitPage.Discuss) {
                    view.setDiscussTipVisible(true);
                }
            }
        };
        this.roomChatComponent.addListener(roomChatListener);

        this.teacherInfoComponent = teacherInfoComponent;
    }

    @Override
    public void destroy() {
        super.destroy();

        // Removes both listeners after the parent teardown so that neither the course service nor
        // the chat keeps calling back into this presenter.
        this.courseService.removeListener(courseListener);
        this.roomChatComponent.removeListener(roomChatListener);
    }

    /**
     * Named per the greenrobot EventBus convention, so it is delivered on the main thread while
     * this object is registered. It mirrors the teacher-info component's visibility onto the tab.
     */
    public void onEventMainThread(TeacherInfoVisibleChangedEvent event) {
        if (view != null) {
            view.setTeacherInfoVisible(event.getVisible());
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(TabBarContract.View view) {
        // Expects a non-null view, because it is dereferenced at once to replay the page, online
        // count, hidden tip, notices dot and teacher tab state.
        this.view = view;
        this.view.showPortraitPage(viewStateComponent.getPortraitPage());
        this.view.setOnlineCount(courseService.getTotalCount());
        this.view.setDiscussTipVisible(false);
        // The red dot shows whenever ListUtils reports the pending notices list as non-empty.
        this.view.setNoticesRedDotVisible(!ListUtils.isEmpty(noticeComponent.getNotifyNotices()));
        this.view.setTeacherInfoVisible(teacherInfoComponent.isEnabled());
    }

    public void onEventMainThread(OnPortraitPageChangedEvent event) {
        this.portraitPage = event.getPortraitPage();
        if (view != null) {
            view.showPortraitPage(event.getPortraitPage());
            // Opening Discuss clears the new-message tip. Opening Notices marks the pending
            // notices as dismissed and hides the dot, so visiting a tab consumes its badge.
            if (event.getPortraitPage() == PortraitPage.Discuss) {
                view.setDiscussTipVisible(false);
            } else if (event.getPortraitPage() == PortraitPage.Notices) {
                noticeComponent.dismissNotifyNotices();
                view.setNoticesRedDotVisible(false);
            }
        }
    }

    public void onEventMainThread(OnNotifyNoticesChangedEvent event) {
        if (view != null) {
            // While Notices is the cached page, the dot is left alone. A null cache means no page
            // event has arrived yet and counts as not being on Notices. For example, after a
            // switch to Discuss, a non-empty notice list turns the dot on.
            if (portraitPage == null || portraitPage != PortraitPage.Notices) {
                view.setNoticesRedDotVisible(!ListUtils.isEmpty(event.getNotices()));
            }
        }
    }
}
