/*
 * Wraps a clickable Android view that reopens the side panel. A tap hides the control itself and
 * posts a SetSlideVisibilityEvent asking for the panel to be shown with animation. SlidePresenter
 * handles that request. The visible notice that SlideView then posts lets SlideControlPresenter
 * keep the control hidden.
 */
package com.zaltenex.edu.module.slide.view;

import android.view.View;

import com.zaltenex.edu.module.slide.message.SetSlideVisibilityEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class SlideControlView implements SlideControlContract.View {
    private static final String TAG = "LC:SlideControlView";
    private View view;
    private SlideControlContract.Presenter presenter;

    public SlideControlView(View view) {
        this.view = view;

        this.view.setClickable(true);
        this.view.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                hideControl();
                EventBus.getDefault().post(new SetSlideVisibilityEvent(true, true));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void setPresenter(SlideControlContract.Presenter presenter) {
        this.presenter = presenter;
        // Attaching right away makes the presenter hide the control, so it starts out hidden.
        presenter.attachView(this);
    }

    @Override
    public void showControl() {
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }

    @Override
    public void hideControl() {
        this.view.setVisibility(View.GONE);
    }
}
