// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.util;

import com.mob.secverify.common.callback.InternalCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.core.AccessCodeCache;
import com.mob.secverify.login.LoginType;

import java.util.Timer;
import java.util.TimerTask;

/** The time limit of one request: when it passes first, the callback fails with a timeout. */
public class VerifyTask {
    private static final Timer timer = new Timer("SecVerify-timeout", true);

    private final TimerTask task;
    private volatile boolean timedOut;

    public VerifyTask(final InternalCallback callback, LoginType type) {
        long limit;
        switch (type) {
            case PRELOGIN:
                limit = AccessCodeCache.getInstance().getPreTimeOut();
                break;
            case LOGIN:
                limit = AccessCodeCache.getInstance().getVerifyTimeOut();
                break;
            default:
                limit = AccessCodeCache.getInstance().getOpenTimeOut();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                timedOut = true;
                callback.onFailure(new VerifyException(6119101, "timeout"));
            }
        };
        timer.schedule(task, limit);
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public void cancel() {
        task.cancel();
    }
}
