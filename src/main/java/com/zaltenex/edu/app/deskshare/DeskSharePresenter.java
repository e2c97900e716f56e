/*
 * Drives the desk-share view from suite and event-bus signals. A successful login or an app-usage
 * event decides between show and hide, a visible video hides the view and blocks sharing, and a
 * stopped video lets it show again. The videoShowing flag is the state these paths share. The view
 * reference is null-checked because events can arrive before attachView or after detachView.
 */
package com.zaltenex.edu.app.deskshare;

import com.zaltenex.edu.AppId;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.camera.message.ShowVideoEvent;
import com.zaltenex.edu.app.camera.message.StopVideoEvent;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.app.common.message.OnAppUsingEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

public class DeskSharePresenter extends EventPresenter implements DeskShareContract.Presenter {
    private SuiteService suiteService;
    private SuiteListener suiteListener;
    private DeskShareContract.View view;
    /**
     * Set by a visible ShowVideoEvent and cleared only by a stopped video while a view is
     * attached; while it is true, updateView always hides.
     */
    private boolean videoShowing = false;

    public DeskSharePresenter(SuiteService suiteService) {
        this.suiteService = suiteService;
        // The listener is registered at construction and kept in a field so destroy can remove the
        // same instance.
        this.suiteService.addListener(suiteListener = new SuiteListenerImpl() {
            @Override public void loginResp(boolean success, int myUid, String sinsosLoginToken, long ts) {
                if (success) {
                    // The app id itself is handed to updateView, which compares its argument
                    // against the app id constants.
                    updateView(DeskSharePresenter.this.suiteService.getAppId());
                }
            }

            @Override public void classEnd(int endType) {
                if (view != null) {
                    view.hide();
                }
            }
        });
    }

    @Override public void attachView(DeskShareContract.View view) {
        this.view = view;
    }

    @Override public void destroy() {
        super.destroy();
        suiteService.removeListener(suiteListener);
        suiteListener = null;
    }

    /**
     * Like the other handlers this one null-checks view, so it may also arrive while no view is
     * attached.
     */
    public void onEventMainThread(ShowVideoEvent event) {
        if (event.visible) {
            if (view != null) {
                view.hide();
            }
            videoShowing = true;
            if (suiteService.getAppId() == AppId.appIdEdu) {
                EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Teacher));
            }
        }
    }

    public void onEventMainThread(OnAppUsingEvent event) {
        updateView(event.getUsingCount());
    }

    @Override public void detachView() {
        this.view = null;
    }

    public void onEventMainThread(StopVideoEvent event) {
        // With no view attached the event is ignored entirely, so videoShowing stays true until a
        // later stop arrives while a view is present.
        if (event.stopped && view != null) {
            videoShowing = false;
            int appId = suiteService.getAppId();
            if (appId == AppId.appIdEdu || appId == AppId.appIdClassroom) {
                view.showSharing(appId == AppId.appIdClassroom);
            }
        }
    }

    private void updateView(int count) {
        if (view == null) return;

        // Sharing is shown only for these two apps and only while no video is displayed
        if ((count == AppId.appIdEdu || count == AppId.appIdClassroom) && !videoShowing) {
            view.showSharing(count == AppId.appIdClassroom);
        } else {
            view.hide();
        }
    }
}
