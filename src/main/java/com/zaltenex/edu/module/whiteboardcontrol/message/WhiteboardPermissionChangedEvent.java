/*
 * Event posted by WhiteboardControlPresenterL when a position permission changes, carrying the id
 * and the permission. WhiteboardControlPresenter shows its orientation dialog only for uid 0 with
 * a permission above 0.
 */
package com.zaltenex.edu.module.whiteboardcontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class WhiteboardPermissionChangedEvent extends BaseEvent {
    private long uid;
    private long permission;

    public WhiteboardPermissionChangedEvent(long uid, long permission) {
        this.uid = uid;
        this.permission = permission;
    }

    public long getPermission() {
        return permission;
    }

    public long getUid() {
        return uid;
    }
}
