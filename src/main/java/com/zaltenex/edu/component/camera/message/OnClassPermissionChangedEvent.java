package com.zaltenex.edu.component.camera.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 班级权限变更：权限类型与是否授予
 */
public class OnClassPermissionChangedEvent extends BaseEvent {
    /**
     * These fields are public and mutable. granted false means the permission is not held.
     */
    public int permissionType;
    public boolean granted;

    public OnClassPermissionChangedEvent(int permissionType, boolean granted) {
        this.permissionType = permissionType;
        this.granted = granted;
    }
}
