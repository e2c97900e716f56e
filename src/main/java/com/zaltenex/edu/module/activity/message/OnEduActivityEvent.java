/*
 * Wraps an ActivityEvent so it can be delivered as a BaseEvent. The wrapped value is fixed at
 * construction and returned unchanged by its getter.
 */
package com.zaltenex.edu.module.activity.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.ghost.model.ActivityEvent;

public class OnEduActivityEvent extends BaseEvent {
    private ActivityEvent activityEvent;

    public OnEduActivityEvent(ActivityEvent activityEvent) {
        this.activityEvent = activityEvent;
    }

    public ActivityEvent getActivityEvent() {
        return activityEvent;
    }
}
