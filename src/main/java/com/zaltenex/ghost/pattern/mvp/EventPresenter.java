package com.zaltenex.ghost.pattern.mvp;

import com.zaltenex.edu.base.event.PresenterEvent;

import de.greenrobot.event.EventBus;

/**
 * Registers on the EventBus when constructed; call unregister to stop receiving events.
 */
public class EventPresenter {

    public EventPresenter() {
        EventBus.e().e(EventPresenter.this);
    }

    public void unregister() {
        EventBus.e().h(EventPresenter.this);
    }

    public void onEvent(PresenterEvent event) {

    }
}
