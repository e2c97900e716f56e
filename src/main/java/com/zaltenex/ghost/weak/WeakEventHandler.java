package com.zaltenex.ghost.weak;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that holds its target weakly, so a pending message cannot keep a finished
 * page or presenter alive. Messages that arrive after the target was collected are dropped.
 */
public abstract class WeakEventHandler<T> extends Handler {

    private WeakReference<T> targetRef;

    public WeakEventHandler() {
        // Bound to the main looper, so onMessage runs on the main thread whichever thread sends.
        super(Looper.getMainLooper());
    }

    public WeakEventHandler<T> setTarget(T target) {
        targetRef = new WeakReference<>(target);
        return this;
    }

    /**
     * Drops every pending message and the target; the handler delivers nothing afterwards.
     */
    public void release() {
        removeCallbacksAndMessages(null);
        // With the reference gone, messages sent after release are dropped too.
        targetRef = null;
    }

    public T getTarget() {
        return targetRef == null ? null : targetRef.get();
    }

    @Override
    public void handleMessage(Message msg) {
        T target = getTarget();
        // Messages before setTarget, or after the target is collected, never reach onMessage.
        if (target != null) {
            onMessage(target, msg.what);
        }
    }

    public abstract void onMessage(T target, int what);
}
