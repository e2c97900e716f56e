/*
 * Carries the new SignalLevel from SignalComponent to subscribers such as SignalPresenter, posted
 * only when the level differs from the previous one.
 */
package com.zaltenex.edu.module.signal.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.module.signal.model.SignalLevel;

public class OnSignalLevelChangedEvent extends BaseEvent {
    SignalLevel level;

    public OnSignalLevelChangedEvent(SignalLevel level) {
        this.level = level;
    }

    public SignalLevel getLevel() {
        return level;
    }
}
