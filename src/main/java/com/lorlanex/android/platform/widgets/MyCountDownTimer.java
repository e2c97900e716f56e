/*
 * Counts down a fixed span on a Handler, calling onTick about once per interval with the time left
 * and onFinish when it runs out; the count can be paused and resumed. start sets an end time on
 * the elapsedRealtime clock. Each handled message measures what is left, calls onTick and
 * schedules the next message. stop and resume shift that end time by the paused span, and cancel
 * drops pending messages. The state fields are changed under this object's lock, which
 * handleMessage also takes.
 */
package com.lorlanex.android.platform.widgets;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class MyCountDownTimer {

    private final long mMillisInFuture;

    private final long mCountdownInterval;

    private long mStopTimeInFuture;

    private long mTimePaused;

    private static final int MSG = 1;

    private boolean mCancelled = false;

    private boolean mPaused = false;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    public boolean isTimerCancelled() {
        return mCancelled;
    }

    public boolean isTimerPaused() {
        return mPaused;
    }

    public synchronized void resume() {
        if (!mPaused) {
            return;
        }
        mPaused = false;
        // Shifts the end time by the paused span so the remaining time is the same as at stop;
        // calling without a prior stop does nothing.
        mStopTimeInFuture += (SystemClock.elapsedRealtime() - mTimePaused);
        if (!mHandler.hasMessages(MSG)) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
        }
    }

    public abstract void onFinish();

    public final synchronized MyCountDownTimer start() {
        mCancelled = false;
        // start clears only the cancelled flag, not the paused one, so after stop() the posted
        // message is ignored until resume() runs. A non-positive duration calls onFinish at once,
        // with no tick.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    public synchronized void stop() {
        mPaused = true;
        mTimePaused = SystemClock.elapsedRealtime();
        mHandler.removeMessages(MSG);
    }

    public abstract void onTick(long millisUntilFinished);

    /**
     * This is built with the no-argument Handler constructor, so messages, and with them onTick
     * and onFinish, run on the Looper of the thread that constructs the timer.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (MyCountDownTimer.this) {
                if (mCancelled || mPaused) {
                    return;
                }

                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                // Once millisLeft reaches zero, onFinish runs and no further message is scheduled,
                // which ends the loop.
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    long delay;

                    // Example with a 1000 ms interval: 400 ms left and a 30 ms onTick give a 370
                    // ms delay straight to the finish. With 5000 ms left, a 2300 ms onTick gives
                    // -1300, which the loop below raises to 700.
                    if (millisLeft < mCountdownInterval) {
                        // just delay until done
                        delay = millisLeft - lastTickDuration;
                        if (delay < 0) {
                            delay = 0;
                        }
                    } else {
                        delay = mCountdownInterval - lastTickDuration;

                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0)
                            delay += mCountdownInterval;
                    }

                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
