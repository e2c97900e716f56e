/*
 * Runs repeating tasks on one background HandlerThread, reached through a lazily built singleton.
 * addTask puts a task into pendingTasks; each pass of periodicTask moves the active tasks whose
 * interval has elapsed into pendingTasks. It then runs every pending task's action, restamps it
 * and returns it to activeTasks. The three copy-on-write lists let these loops change the lists
 * they iterate. periodicTask reposts itself on the handler every intervalMinutes while that value
 * is positive.
 */
package com.megvii.apo.scheduler;

import android.os.Handler;
import android.os.HandlerThread;

import com.megvii.apo.util.ErrorLogger;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 任务调度器，负责调度 ScheduledTask
 * <p/>
 * TaskScheduler schedule ScheduledTask
 *
 * @see ScheduledTask
 */
public final class TaskScheduler {

    /**
     * Period of periodicTask in minutes; 0 or less stops it from reposting itself.
     */
    public long intervalMinutes;
    public Handler handler;
    public Runnable periodicTask = new Runnable() {
        public void run() {
            try {
                // expiredTasks is scratch space: first it collects the tasks whose interval has
                // passed, later the tasks just run.
                expiredTasks.clear();
                if (activeTasks.size() > 0) {
                    for (final ScheduledTask task : activeTasks) {
                        final long deltaMillis = System.currentTimeMillis() - task.timestamp;
                        // A task with intervalMinutes 5 needs 300000 ms since its timestamp; at
                        // 299999 ms it stays active.
                        final boolean expired = task.intervalMinutes * 60000L <= deltaMillis;
                        if (expired) {
                            expiredTasks.add(task);
                            pendingTasks.add(task);
                        }
                    }
                }
                synchronized (activeTasks) {
                    activeTasks.removeAll(expiredTasks);
                }
                if (!pendingTasks.isEmpty()) {
                    expiredTasks.clear();
                    // The copy-on-write list iterates over a snapshot, so removing from
                    // pendingTasks inside the loop does not throw, and tasks added meanwhile wait
                    // for the next pass.
                    for (final ScheduledTask task : pendingTasks) {
                        task.timestamp = System.currentTimeMillis();
                        task.action.execute();
                        expiredTasks.add(task);
                        // Restamping after execute makes the next interval count from when the
                        // action finished.
                        task.timestamp = System.currentTimeMillis();
                        activeTasks.add(task);
                        pendingTasks.remove(task);
                    }
                    // 移除已经完成的任务
                    synchronized (pendingTasks) {
                        pendingTasks.removeAll(expiredTasks);
                    }
                }
            } catch (Throwable t) {
                ErrorLogger.logError(t);
            }
            if (intervalMinutes > 0) {
                // For example, intervalMinutes 30 reposts after 1800000 ms.
                handler.postDelayed(this, intervalMinutes * 60 * 1000L);
            }
        }
    };
    CopyOnWriteArrayList<ScheduledTask> activeTasks;
    CopyOnWriteArrayList<ScheduledTask> pendingTasks;
    CopyOnWriteArrayList<ScheduledTask> expiredTasks;
    private HandlerThread workerThread;

    private TaskScheduler() {
        try {
            activeTasks = new CopyOnWriteArrayList<>();
            pendingTasks = new CopyOnWriteArrayList<>();
            expiredTasks = new CopyOnWriteArrayList<>();
            workerThread = new HandlerThread("di");
            workerThread.start();
            // getLooper waits until the started thread has its looper, so start must come first.
            handler = new Handler(workerThread.getLooper());
        } catch (Throwable t) {
            ErrorLogger.logError(t);
        }
    }

    /**
     * 添加任务
     *
     * @param task 要执行的任务
     * @return 当前 TaskScheduler 实例
     */
    public final TaskScheduler addTask(final ScheduledTask task) {
        try {
            // New tasks wait in pendingTasks and run on the next pass of periodicTask whatever
            // their timestamp; returning this allows chained calls.
            pendingTasks.add(task);
        } catch (Throwable t) {
            ErrorLogger.logError(t);
        }
        return this;
    }

    /**
     * INSTANCE is built when getInstance first loads this class, and class initialization makes
     * that happen once.
     */
    public static final class InstanceHolder {
        private static final TaskScheduler INSTANCE = new TaskScheduler();

        /**
         * 获取当前调度器
         *
         * @return TaskScheduler singleton
         */
        public static TaskScheduler getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
