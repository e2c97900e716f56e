/*
 * A Handler that runs messages for a target it holds only weakly, handling just the latest send of
 * each message kind. sendTracked and sendTrackedDelayed number each message per what value in
 * counts and store that number in arg1. handleMessage drops a message whose number is no longer
 * the latest for its what. It also drops every message once the target has been collected, or from
 * disable until enable. Subclasses do their work in handleTargetMessage.
 */
package com.lorlanex.android.tiku.offlinecourse;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * <p> 为主线程才持有Activity,且响应前台无限次的事件触发,防止卡顿和不必须执行的操作 </p>
 */
public abstract class SignalHandler<T> extends Handler {
    private WeakReference<T> targetRef;
    private HashMap<Integer, Integer> counts = new HashMap<>();
    private boolean disabled = false;

    public SignalHandler(T target) {
        super(Looper.getMainLooper());
        targetRef = new WeakReference<>(target);
    }

    public SignalHandler(T target, Looper looper) {
        super(looper);
        targetRef = new WeakReference<>(target);
    }

    /**
     * Overwrites arg1, so callers cannot pass their own value there. For example, three sends with
     * what 5 get arg1 values 1, 2 and 3, and only the third is handled.
     */
    public void sendTracked(Message message) {
        if (message == null) {
            return;
        } else {
            synchronized (counts) {
                int count;
                if (counts.get(message.what) == null) {
                    count = 1;
                    counts.put(message.what, count);
                } else {
                    count = counts.get(message.what) + 1;
                    counts.put(message.what, count);
                }
                message.arg1 = count;
            }
            this.sendMessage(message);
        }
    }

    /**
     * 禁用消息响应
     */
    public void disable() {
        disabled = true;
    }

    public void sendTrackedDelayed(Message message, long delay) {
        if (message == null) {
            return;
        } else {
            synchronized (counts) {
                int count;
                if (counts.get(message.what) == null) {
                    count = 1;
                    counts.put(message.what, count);
                } else {
                    count = counts.get(message.what) + 1;
                    counts.put(message.what, count);
                }
                message.arg1 = count;
            }
            this.sendMessageDelayed(message, delay);
        }
    }

    abstract protected void handleTargetMessage(T target, Message msg);

    @Override
    public void handleMessage(Message msg) {
        // Counts are never reset, so numbering keeps growing across disable and enable, and
        // messages dropped here still leave their count in place.
        if (targetRef.get() == null || disabled) {
            return;
        }
        super.handleMessage(msg);
        boolean accept = false;
        synchronized (counts) {
            // only the most recently sent message of each kind is handled
            if (counts.containsKey(msg.what)) {
                accept = (counts.get(msg.what) == msg.arg1);
            } else {
                // A what value never sent through the tracked methods has no entry, so such
                // messages pass whatever their arg1.
                accept = true;
            }

        }
        if (accept) {
            handleTargetMessage(targetRef.get(), msg);
        }
    }

    /**
     * 开启消息响应
     */
    public void enable() {
        disabled = false;
    }
}
