/*
 * Decides when the control that reopens the side panel is visible, using slide visibility notices
 * and screen orientation changes. The control appears only after the panel has been hidden while
 * in landscape and AppControl reports a visible side view. Attachment, leaving landscape and every
 * other case hide it.
 */
package com.zaltenex.edu.module.slide.view;

import com.zaltenex.edu.app.AppControl;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVisibilityChangedEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class SlideControlPresenter extends EventPresenter implements SlideControlContract.Presenter {
    private SlideControlContract.View view;
    /**
     * Null until the first orientation event, which counts as not landscape and keeps the control
     * hidden.
     */
    private ScreenOrientation orientation;

    private AppControl appControl;

    public SlideControlPresenter(AppControl appControl) {
        this.appControl = appControl;
    }

    @Override
    public void destroy() {
        super.destroy();
        appControl = null;
    }

    public void onEventMainThread(OnSlideVisibilityChangedEvent event) {
        if (view != null) {
            if (event.getVisible()
                    || orientation != ScreenOrientation.Landscape
                    || !appControl.hasVisibleSideView()) {
                view.hideControl();
            } else {
                view.showControl();
            }
        }
    }

    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        // Stored even with no view attached. Leaving landscape hides the control; entering
        // landscape leaves it unchanged until the next visibility notice.
        orientation = event.getOrientation();
        if (view != null) {
            if (orientation != ScreenOrientation.Landscape) {
                view.hideControl();
            }
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(SlideControlContract.View view) {
        this.view = view;
        view.hideControl();
    }
}
