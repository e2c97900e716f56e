/*
 * Drives the title bar from course, notice, signal, assistant and courseware state. attachView
 * pushes the current state of every component to the view at once. After that, main-thread
 * EventBus handlers and a course listener for the total count push changes, each skipping the view
 * while none is attached. The free flag from RoomFreeEvent is stored even while detached, so a
 * later attach sets share visibility from it. destroy removes the course listener that the
 * constructor added.
 */
package com.zaltenex.edu.module.title.view;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.base.event.RoomFreeEvent;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.assistant.message.OnAssistantStateChangeEvent;
import com.zaltenex.edu.component.courseware.CoursewareComponent;
import com.zaltenex.edu.component.courseware.message.OnCoursewareDownloadVisibleChangedEvent;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.module.actionbar.message.OnActionBarVisibleChangeEvent;
import com.zaltenex.edu.module.assistant.model.AssistantState;
import com.zaltenex.edu.module.notice.message.OnAllNoticesChangedEvent;
import com.zaltenex.edu.module.notice.message.OnNotifyNoticesChangedEvent;
import com.zaltenex.edu.module.signal.SignalComponent;
import com.zaltenex.edu.module.signal.message.OnSignalLevelChangedEvent;
import com.zaltenex.edu.service.course.CourseListener;
import com.zaltenex.edu.service.course.CourseListenerImpl;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.ListUtils;
import com.zaltenex.im.ServiceState;

public class TitlePresenter extends EventPresenter implements TitleContract.Presenter {

    private static final String TAG = "LC:TitlePresenter";

    private CourseService courseService;
    private NoticeComponent noticeComponent;
    private SignalComponent signalComponent;
    private AssistantComponent assistantComponent;
    private CoursewareComponent coursewareComponent;

    private CourseListener courseListener;
    private EduLauncher launcher;
    /**
     * Starts false, so share stays hidden until a RoomFreeEvent reports the room as free.
     */
    private boolean free;

    private TitleContract.View view;

    public TitlePresenter(CourseService courseService, NoticeComponent noticeComponent, SignalComponent signalComponent,
                          AssistantComponent assistantComponent, CoursewareComponent coursewareComponent, EduLauncher launcher) {
        CLog.logInfo(TAG, "new TitlePresenter");

        this.noticeComponent = noticeComponent;

        this.courseService = courseService;
        this.assistantComponent = assistantComponent;
        // Only total-count changes are handled. Each one makes the view re-read name and count
        // through refreshInfo.
        courseListener = new CourseListenerImpl() {
            @Override
            public void onTotalCountChanged(int count) {
                TitlePresenter.this.onOnlineCountChanged(count);
            }
        };
        // Stays registered until destroy removes it.
        this.courseService.addListener(courseListener);
        this.signalComponent = signalComponent;
        this.coursewareComponent = coursewareComponent;
        this.launcher = launcher;
    }

    @Override
    public void destroy() {
        super.destroy();
        this.courseService.removeListener(courseListener);
        CLog.logInfo(TAG, "end");
    }

    @Override
    public String getCourseName() {
        // The course name shown in the title is the live id.
        return courseService.getLiveId();
    }

    @Override
    public int getOnlineCount() {
        return courseService.getTotalCount();
    }

    @Override
    public void showNotices() {
        // Called when the notice dialog opens, so the component dismisses its notify notices.
        if (noticeComponent != null) {
            noticeComponent.dismissNotifyNotices();
        }
    }

    public void onEventMainThread(OnAssistantStateChangeEvent event) {
        updateAssistantState(event.getAssistantState());
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void onEventMainThread(OnCoursewareDownloadVisibleChangedEvent event) {
        if (view != null) {
            view.setCoursewareVisible(event.isVisible());
        }
    }

    @Override
    public void attachView(TitleContract.View view) {
        // Requires a non-null view, components and launcher, since all are read here without
        // checks.
        this.view = view;
        this.view.setSignalLevel(signalComponent.getSignalLevel());
        this.updateAssistantState(assistantComponent.getAssistantState());
        this.view.setCoursewareVisible(coursewareComponent.isDownloadVisible());
        // Share needs both conditions: a free room with chat disabled in the launcher still hides
        // it.
        this.view.setShareVisible(free && launcher.isEnableChat());

        view.setNotices(noticeComponent.getNotices());
        // The red dot shows when the notify notice list is not empty.
        view.setNoticeRedDotVisible(!ListUtils.isEmpty(noticeComponent.getNotifyNotices()));
    }

    public void onEventMainThread(RoomFreeEvent event) {
        free = event.free;
        if (view != null) {
            this.view.setShareVisible(free && launcher.isEnableChat());
        }
    }

    public void onEventMainThread(OnAllNoticesChangedEvent event) {
        if (view != null) {
            view.setNotices(event.getNotices());
        }
    }

    public void onEventMainThread(OnNotifyNoticesChangedEvent event) {
        if (view != null) {
            // While OrientationSetting.orientationApplied is true, notify changes neither show nor
            // hide the red dot.
            if (!OrientationSetting.orientationApplied) {
                view.setNoticeRedDotVisible(!ListUtils.isEmpty(event.getNotices()));
            }
        }
    }

    private void onOnlineCountChanged(int count) {
        if (view != null) {
            view.refreshInfo();
        }
    }

    public void onEventMainThread(OnSignalLevelChangedEvent event) {
        if (view != null) {
            this.view.setSignalLevel(event.getLevel());
        }
    }

    /**
     * LOADING hides the button with (false, true). FAIL passes (true, false), which the view also
     * hides. SUCCESS shows the button when the assistant is ready and shows the red dot when it is
     * paused. Any other state leaves the view unchanged.
     */
    private void updateAssistantState(AssistantState assistantState) {
        if (view != null) {
            if (assistantState.getServiceState() == ServiceState.LOADING) {
                view.setAssistantVisible(false, true);
                view.setConsultationRedDotVisible(false);
            } else if (assistantState.getServiceState() == ServiceState.FAIL){
                view.setAssistantVisible(true, false);
                view.setConsultationRedDotVisible(false);
            } else if (assistantState.getServiceState() == ServiceState.SUCCESS){
                view.setAssistantVisible(assistantState.isReady(), true);
                view.setConsultationRedDotVisible(assistantState.isPaused());
            }
        }
    }

    public void onEventMainThread(OnActionBarVisibleChangeEvent event) {
        if (view != null) {
            if (event.visible) {
                view.showTitle();
            } else {
                view.hideTitle();
            }
        }
    }

}
