/*
 * Presenter that forwards each ShowTeacherAppraiseEvent's URL to the attached view, dropping
 * events while no view is attached.
 */
package com.zaltenex.edu.module.teacherappraise.view;

import com.zaltenex.edu.module.teacherappraise.event.ShowTeacherAppraiseEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class TeacherAppraisePresenter extends EventPresenter implements
        TeacherAppraiseContract.Presenter {
    private static final String TAG = "TeacherAppraisePresenter";
    private TeacherAppraiseContract.View view;

    @Override
    public void attachView(TeacherAppraiseContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * EventBus onEvent handler, so it runs on the posting thread, unlike the onEventMainThread
     * handlers in TeacherInfoPresenter.
     */
    public void onEvent(ShowTeacherAppraiseEvent event) {
        if (view != null) {
            view.showAppraise(event.getUrl());
        }
    }
}
