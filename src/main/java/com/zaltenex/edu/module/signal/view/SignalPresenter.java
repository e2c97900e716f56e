/*
 * Forwards each OnSignalLevelChangedEvent to the attached view on the main thread.
 * showVeryGoodSignal lets a caller push VeryGood directly, without an event. Both paths do nothing
 * while no view is attached, that is, before attachView or after detachView.
 */
package com.zaltenex.edu.module.signal.view;

import com.zaltenex.edu.module.signal.message.OnSignalLevelChangedEvent;
import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class SignalPresenter extends EventPresenter implements SignalContract.Presenter {
    protected SignalContract.View view;

    public SignalPresenter() {
    }

    public void showVeryGoodSignal() {
        if (view != null) {
            view.showSignalLevel(SignalLevel.VeryGood);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * The main-thread delivery lets the view show or dismiss its dialog directly.
     */
    public void onEventMainThread(OnSignalLevelChangedEvent event) {
        if (view != null) {
            view.showSignalLevel(event.getLevel());
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(SignalContract.View view) {
        this.view = view;
    }
}
