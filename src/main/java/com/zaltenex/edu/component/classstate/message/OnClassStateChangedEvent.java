/*
 * Carries one ClassState, set at construction, which ClassStateComponent stores and passes to its
 * subclass hook.
 */
package com.zaltenex.edu.component.classstate.message;

import com.zaltenex.edu.component.classstate.model.ClassState;

public class OnClassStateChangedEvent {
    private ClassState state;

    public OnClassStateChangedEvent(ClassState state) {
        this.state = state;
    }

    public ClassState getState() {
        return state;
    }
}
