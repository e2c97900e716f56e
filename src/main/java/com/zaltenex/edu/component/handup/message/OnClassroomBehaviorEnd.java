/*
 * Signals that a classroom behavior of the given type has ended; HandUpComponent reacts only to
 * ClassroomBehavior.TYPE_FIRST.
 */
package com.zaltenex.edu.component.handup.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 上课行为结束事件
 */
public class OnClassroomBehaviorEnd extends BaseEvent {

    private int behaviorType;

    public OnClassroomBehaviorEnd(int behaviorType) {
        this.behaviorType = behaviorType;
    }

    public int getBehaviorType() {
        return behaviorType;
    }
}
