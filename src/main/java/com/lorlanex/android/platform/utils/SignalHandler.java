/*
 * A Handler base class that delivers only the newest message of each what code to a weakly held
 * target. sendCounted and sendCountedDelayed stamp each message's arg1 with a running per-what
 * count kept in messageCounts. handleMessage passes a message to onTargetMessage only if its arg1
 * still equals the latest count, so earlier queued messages with the same what are dropped. pause
 * and resume gate delivery: messages that arrive while paused are discarded, not deferred.
 */
package com.lorlanex.android.platform.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class SignalHandler<T> extends Handler {

    /**
     * Weak, so a queued message does not keep the target alive. Once the target is collected,
     * every message is ignored.
     */
    private WeakReference<T> targetRef;
    private HashMap<Integer, Integer> messageCounts = new HashMap<Integer, Integer>();
    private boolean paused = false;

    public SignalHandler(T target) {
        super(Looper.getMainLooper());
        targetRef = new WeakReference<T>(target);
    }

    public SignalHandler(T target, Looper looper) {
        super(looper);
        targetRef = new WeakReference<T>(target);
    }

    /**
     * Overwrites arg1, so callers cannot carry their own data in it. For example, three sends with
     * what 5 carry arg1 1, 2 and 3, and only the third is delivered.
     */
    public void sendCounted(Message message) {
        if (message == null) {
            return;
        }
        int count = 1;
        synchronized (messageCounts) {
            if (messageCounts.get(message.what) == null) {
                messageCounts.put(message.what, 1);
            } else {
                count = messageCounts.get(message.what) + 1;
                messageCounts.put(message.what, count);
            }
        }
        message.arg1 = count;
        sendMessage(message);
    }

    public void sendCountedDelayed(Message message, long delay) {
        if (message == null) {
            return;
        }
        int count = 1;
        synchronized (messageCounts) {
            if (messageCounts.get(message.what) == null) {
                messageCounts.put(message.what, 1);
            } else {
                count = messageCounts.get(message.what) + 1;
                messageCounts.put(message.what, count);
            }
        }
        message.arg1 = count;
        sendMessageDelayed(message, delay);
    }

    public void pause() {
        this.paused = true;
    }

    public void resume() {
        this.paused = false;
    }

    @Override
    public void handleMessage(Message msg) {
        if (targetRef.get() == null || paused) {
            return;
        }
        super.handleMessage(msg);

        boolean fresh = false;
        synchronized (messageCounts) {
            // A what never sent through a counted method is absent from the map and always passes.
            fresh = messageCounts.containsKey(msg.what) ? messageCounts.get(msg.what) == msg.arg1 : true;
        }

        if (fresh) {
            onTargetMessage(targetRef.get(), msg);
        }
    }

    protected abstract void onTargetMessage(T target, Message msg);
}
