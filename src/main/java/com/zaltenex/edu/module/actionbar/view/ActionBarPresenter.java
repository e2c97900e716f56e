/*
 * Presenter for the action bar that keeps the video-checked and video-control flags and turns user
 * choices into EventBus posts. attachView pushes the stored slide setting, videoVisible and
 * appActive into the view. Checkbox changes come back through setSlideVisible and setVideoVisible,
 * which post slide and video events. The two onEventMainThread handlers, delivered by EventBus on
 * the main thread, update state and touch the view only while one is attached.
 */
package com.zaltenex.edu.module.actionbar.view;

import com.zaltenex.edu.AppId;
import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.app.common.message.OnAppUsingEvent;
import com.zaltenex.edu.module.actionbar.message.OnActionBarVisibleChangeEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVideoVisibilityChangedEvent;
import com.zaltenex.edu.module.slide.message.SetSlideVisibilityEvent;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

import de.greenrobot.event.EventBus;

public class ActionBarPresenter extends EventPresenter implements ActionBarContract.Presenter {
    private static final String TAG = "LC:ActionBarPresenter";

    private ActionBarContract.View view;
    /**
     * Both flags start true, so a fresh view shows the video box checked and the video control
     * visible until an event says otherwise.
     */
    private boolean videoVisible = true;
    private boolean appActive = true;

    public ActionBarPresenter() {
        super();
    }

    @Override
    public void attachView(ActionBarContract.View view) {
        this.view = view;

        this.view.setDiscussChecked(OrientationSetting.isSlideViewShown(App.getContext()));
        this.view.setVideoChecked(videoVisible);
        this.view.setVideoControlVisible(appActive);

    }

    @Override
    public void setSlideVisible(boolean visible) {
        EventBus.getDefault().post(new SetSlideVisibilityEvent(visible, true));
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void setVideoVisible(boolean visible) {
        videoVisible = visible;
        OnSlideVideoVisibilityChangedEvent event = new OnSlideVideoVisibilityChangedEvent(visible);
        EventBus.getDefault().post(event);
    }

    public void onEventMainThread(OnAppUsingEvent event) {
        // appActive is true only when the using count equals AppId.appIdLive; any other value
        // hides the video control.
        if (event.getUsingCount() == AppId.appIdLive) {
            appActive = true;
        } else {
            appActive = false;
        }

        if (view != null) {
            view.setVideoControlVisible(appActive);
            // Re-posts the stored video visibility so listeners re-apply it after the app switch.
            OnSlideVideoVisibilityChangedEvent videoPanelEvent = new OnSlideVideoVisibilityChangedEvent(videoVisible);
            EventBus.getDefault().post(videoPanelEvent);
        }
    }

    public void onEventMainThread(OnActionBarVisibleChangeEvent event) {
        if (view != null) {
            if (event.visible) {
                view.show();
            } else {
                view.hide();
            }
        }
    }
}
