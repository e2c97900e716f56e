/*
 * Carries the current list of uids with raised hands; HandUpComponent checks whether its own uid
 * appears in it.
 */
package com.zaltenex.edu.component.handup.message;

import com.zaltenex.edu.base.event.BaseEvent;

import java.util.List;

/**
 * 举手人列表发生改变事件
 */
public class OnHandUpStudentChangedEvent extends BaseEvent {

    private List<Long> uids;

    public OnHandUpStudentChangedEvent(List<Long> uids) {
        this.uids = uids;
    }

    public List<Long> getUids() {
        return uids;
    }
}
