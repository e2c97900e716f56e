/*
 * Signals that a classroom behavior of the given type has started; HandUpComponent reacts only to
 * ClassroomBehavior.TYPE_FIRST.
 */
package com.zaltenex.edu.component.handup.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 上课行为开始事件
 */
public class OnClassroomBehaviorBegin extends BaseEvent {

    private int behaviorType;

    public OnClassroomBehaviorBegin(int behaviorType) {
        this.behaviorType = behaviorType;
    }

    public int getBehaviorType() {
        return behaviorType;
    }
}
