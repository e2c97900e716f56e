/*
 * Base for components that react to class state. It subscribes to the default EventBus between
 * onInit and onDestroy. For each OnClassStateChangedEvent it records the state on the main thread,
 * then calls the subclass hook. getState returns Before until the first event arrives.
 */
package com.zaltenex.edu.component.classstate;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;

import de.greenrobot.event.EventBus;

public abstract class ClassStateComponent extends BaseComponent {
    private static final String TAG = "LC:ClassStateComponent";

    // 课堂状态
    private ClassState state = ClassState.Before;


    @Override
    protected void onInit() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    protected final ClassState getState() {
        return state;
    }

    public void onEventMainThread(OnClassStateChangedEvent event) {
        state = event.getState();
        onClassStateChanged(state);
    }

    protected abstract void onClassStateChanged(ClassState state);
}
