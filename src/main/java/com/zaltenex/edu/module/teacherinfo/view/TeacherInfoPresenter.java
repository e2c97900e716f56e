/*
 * Drives the teacher-info view from launcher data and three main-thread events. The constructor
 * copies the launcher's app, room, lesson and user identifiers into one UrlParamsModel, which
 * every teacher-info load reuses. attachView loads teacher info and applies the current portrait
 * page at once; later visibility and page-change events repeat those steps, and an
 * AddTeacherAppraiseEvent, posted by AppraiseWebView on success, reaches the view as addAppraise.
 * Loads and reloads need a nonzero course id, an attached view and an enabled component.
 */
package com.zaltenex.edu.module.teacherinfo.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.component.teacherinfo.TeacherInfoComponent;
import com.zaltenex.edu.component.teacherinfo.event.TeacherInfoVisibleChangedEvent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.teacherappraise.event.AddTeacherAppraiseEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class TeacherInfoPresenter extends EventPresenter implements TeacherInfoContract.Presenter {
    private static final String TAG = "TeacherInfoPresenter";

    private TeacherInfoContract.View view;
    private EduLauncher launcher;
    private TeacherInfoComponent teacherInfoComponent;
    private ViewStateComponent viewStateComponent;
    private UrlParamsModel urlParams;

    public TeacherInfoPresenter(EduLauncher launcher, TeacherInfoComponent teacherInfoComponent,
                                ViewStateComponent viewStateComponent) {
        this.launcher = launcher;
        this.teacherInfoComponent = teacherInfoComponent;
        this.viewStateComponent = viewStateComponent;

        // Launcher values are read only here; every later load reuses this snapshot.
        urlParams = new UrlParamsModel();
        urlParams.appId = this.launcher.getAppId();
        urlParams.appToken = this.launcher.getAppToken();
        urlParams.appVer = this.launcher.getAppVer();
        urlParams.orgId = this.launcher.getOrgId();
        urlParams.room_id = this.launcher.getRoomId();
        urlParams.lesson_id = this.launcher.getLessonId();
        urlParams.room_name = this.launcher.getCourseName();
        urlParams.wechat_appid = this.launcher.getWechatAppId();
        urlParams.hq_uid = this.launcher.getAppUid();
        urlParams.lesson_name = this.launcher.getLessonName();
    }

    private void refreshTeacherInfo() {
        // A course id of 0 counts as no course, so nothing is loaded.
        if (teacherInfoComponent.getCourseId() == 0) {
            return;
        }
        if (view == null) {
            return;
        }
        if (!teacherInfoComponent.isEnabled()) {
            return;
        }
        view.loadTeacherInfo(urlParams);
    }

    /**
     * Same guards as refreshTeacherInfo but reloads only the appraisal page; it runs only when the
     * TeacherInfo page becomes current.
     */
    private void reloadAppraiseIfVisible() {
        if (teacherInfoComponent.getCourseId() == 0) {
            return;
        }
        if (view == null) {
            return;
        }
        if (!teacherInfoComponent.isEnabled()) {
            return;
        }
        view.reloadAppraise();
    }

    @Override
    public void attachView(TeacherInfoContract.View view) {
        this.view = view;

        refreshTeacherInfo();
        // Applies the page current at attach time so the view need not wait for the next
        // page-change event.
        updatePage(viewStateComponent.getPortraitPage());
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
     * Re-runs the guarded load; the event's content is not read.
     */
    public void onEventMainThread(TeacherInfoVisibleChangedEvent evt) {
        refreshTeacherInfo();
    }

    public void onEventMainThread(OnPortraitPageChangedEvent evt) {
        updatePage(evt.getPortraitPage());
    }

    private void updatePage(PortraitPage portraitPage) {
        if (view == null) {
            return;
        }

        // Every switch to the TeacherInfo page reloads the appraisal, and any other page hides the
        // view.
        if (portraitPage == PortraitPage.TeacherInfo) {
            view.show();
            reloadAppraiseIfVisible();
        } else {
            view.hide();
        }
    }

    /**
     * Dropped while no view is attached.
     */
    public void onEventMainThread(AddTeacherAppraiseEvent event) {
        if (view != null) {
            view.addAppraise();
        }
    }
}
