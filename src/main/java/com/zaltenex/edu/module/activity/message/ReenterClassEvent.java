/*
 * An immutable event carrying a reentering flag and two long time values, each read back through a
 * getter.
 */
package com.zaltenex.edu.module.activity.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ReenterClassEvent extends BaseEvent {

    private long lastTime;
    private long currentTime;
    private boolean reentering;

    /**
     * The arguments come as current time and then last time, which is the reverse of the field
     * order. Swapping them at a call site would silently invert the pair.
     */
    public ReenterClassEvent(boolean status, long ct, long lt) {
        this.reentering = status;
        this.lastTime = lt;
        this.currentTime = ct;
    }

    public long getLastTime() {
        return this.lastTime;
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    public boolean getReentering() {
        return this.reentering;
    }
}
