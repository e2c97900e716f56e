package com.zaltenex.ghost.pattern.mvp;

import com.zaltenex.edu.base.event.PresenterEvent;

import de.greenrobot.event.EventBus;

/**
 * Registers on the EventBus when constructed; call destroy to stop receiving events.
 */
public class EventPresenter {

    public EventPresenter() {
        EventBus.getDefault().register(EventPresenter.this);
    }

    public void destroy() {
        EventBus.getDefault().unregister(EventPresenter.this);
    }

    public void onEvent(PresenterEvent event) {

    }
}
