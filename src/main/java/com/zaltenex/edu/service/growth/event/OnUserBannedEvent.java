/*
 * Event with a single public, mutable banned flag set at construction.
 */
package com.zaltenex.edu.service.growth.event;

/**
 * 用户被禁止发言状态变化通知
 */
public class OnUserBannedEvent {
    /**
     * 用户是否被禁止发言
     */
    public boolean banned;

    public OnUserBannedEvent(boolean banned) {
        this.banned = banned;
    }
}
