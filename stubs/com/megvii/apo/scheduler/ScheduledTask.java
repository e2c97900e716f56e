// Stand-in for com.megvii.apo.scheduler.ScheduledTask of the Megvii APO SDK (a vendor library no
// registry serves; the project holds a copy of its TaskScheduler). A task runs its action every
// intervalMinutes; timestamp is when it last ran.
package com.megvii.apo.scheduler;

public final class ScheduledTask {

    public interface Action {
        void execute();
    }

    public final Action action;
    public final long intervalMinutes;
    public long timestamp;

    public ScheduledTask(Action action, long intervalMinutes) {
        this.action = action;
        this.intervalMinutes = intervalMinutes;
        this.timestamp = System.currentTimeMillis();
    }
}
