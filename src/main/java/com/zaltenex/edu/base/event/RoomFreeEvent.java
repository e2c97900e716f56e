/*
 * Plain event holder whose flag is fixed at construction and public for readers.
 */
package com.zaltenex.edu.base.event;

/**
 * 是否免费课程事件
 */
public class RoomFreeEvent {
    public boolean free;

    public RoomFreeEvent(boolean free) {
        this.free = free;
    }
}
