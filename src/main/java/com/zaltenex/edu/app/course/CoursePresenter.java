/*
 * Presenter that chooses what the course view shows, based on suite-service class callbacks and
 * the course state. Class begin and a successful login clear the view, and class end loads the
 * course's state URL two. Attaching while the course is inactive loads state URL zero. Every view
 * call is skipped while no view is attached.
 */
package com.zaltenex.edu.app.course;

import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

public class CoursePresenter implements CourseContract.Presenter {
    private CourseService courseService;
    private SuiteService suiteService;
    private SuiteListener suiteListener;

    private CourseContract.View view;

    public CoursePresenter(CourseService courseService, SuiteService suiteService) {
        this.courseService = courseService;
        this.suiteService = suiteService;

        this.suiteListener = new SuiteListenerImpl() {
            @Override
            public void loginResp(boolean successed, int err_num, String errMsg, long teacher) {
                // A refresh needs both a successful login and a teacher uid other than 0.
                if (successed && CoursePresenter.this.suiteService.getTeacherUid() != 0) {
                    refreshView();
                }
            }

            @Override
            public void classEnd(int status) {
                // This runs whether or not a view is attached; showUrl drops the call when the
                // view is null.
                showDefaultUrl();
            }

            @Override
            public void classBegin(long startMs, long endMs) {
                refreshView();
            }
        };
        this.suiteService.addListener(suiteListener);
    }

    private void clearView() {
        if (view != null) {
            view.clearContent();
        }
    }

    private void showDefaultUrl() {
        showUrl(courseService.getStateUrlTwo());
    }

    private void showWaitingUrl() {
        showUrl(courseService.getStateUrlZero());
    }

    /**
     * Refreshing only clears the content, hiding the display and blanking the page.
     */
    private void refreshView() {
        clearView();
    }

    private void showUrl(String url) {
        if (view != null) {
            view.showUrl(url);
        }
    }

    @Override
    public void destroy() {
        // Only the listener is removed; the attached view is left in place, and detachView drops
        // it.
        suiteService.removeListener(suiteListener);
        suiteListener = null;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(CourseContract.View view) {
        this.view = view;
        // With an active course nothing is loaded here; the view stays as it is until a suite
        // callback arrives.
        if (!courseService.isActive())
            showWaitingUrl();
    }
}
