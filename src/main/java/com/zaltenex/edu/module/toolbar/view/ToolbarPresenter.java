/*
 * Feeds signal level to the toolbar view: once on attachView from SignalComponent's current level,
 * and then on each OnSignalLevelChangedEvent while a view is bound. getCourseName returns
 * CourseService.getLiveId() as the title text. At most one view is held at a time.
 */
package com.zaltenex.edu.module.toolbar.view;

import com.zaltenex.edu.module.signal.SignalComponent;
import com.zaltenex.edu.module.signal.message.OnSignalLevelChangedEvent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class ToolbarPresenter extends EventPresenter
        implements ToolbarContract.Presenter {

    private CourseService courseService;
    private SignalComponent signalComponent;
    private ToolbarContract.View view;

    public ToolbarPresenter(SignalComponent signalComponent, CourseService courseService) {
        this.signalComponent = signalComponent;
        this.courseService = courseService;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public String getCourseName() {
        return courseService.getLiveId();
    }

    /**
     * Dropped while no view is bound, between detachView() and attachView().
     */
    public void onEventMainThread(OnSignalLevelChangedEvent event) {
        if (view != null) {
            view.setSignalLevel(event.getLevel());
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(ToolbarContract.View view) {
        this.view = view;
        // The current level is pushed at once, so the view does not wait for the next change
        // event.
        view.setSignalLevel(signalComponent.getSignalLevel());
    }
}
