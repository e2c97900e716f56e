/*
 * Measures accumulated running time across start, pause and resume, ticking on a Handler every
 * interval milliseconds. Each tick and each pause or stop adds now minus segmentStart to
 * elapsedMillis, and a segmentStart of zero means no segment is open. The mutating calls share
 * this state under the object's lock, and stopped or paused makes any pending tick do nothing.
 */
package com.lorlanex.android.platform.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

/**
 * 计时器
 */
public class HqTimer {

    private static final String TAG = "HqTimer";
    private static final int MSG_TICK = 0x01;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Locks on the timer so a tick cannot interleave with start, pause or stop.
            synchronized (HqTimer.this) {
                if (stopped || paused) {
                    return;
                }
                long now = SystemClock.elapsedRealtime();
                accumulateElapsed();
                Log.i(TAG, "handleMessage: " + elapsedMillis);
                // With interval 1000 and a start at 5000, a tick at 6000 adds 1000 and moves the
                // segment start to 6000, so the next tick adds only the following 1000.
                segmentStart = now;//更新开始的时间，如果是继续的话，则时间不会被重置
                sendMessageDelayed(obtainMessage(MSG_TICK), interval);
            }

        }
    };

    private final long interval;
    private long elapsedMillis;
    private long segmentStart;
    private boolean stopped = false;
    private boolean paused = false;

    /**
     * @param interval 回调间隔，单位ms
     */
    public HqTimer(long interval) {
        this.interval = interval;
    }

    public HqTimer() {
        this(1000);
    }


    private void accumulateElapsed() {
        // A zero here means paused, stopped or reset, so a second pause or stop adds nothing.
        if (segmentStart > 0) {//开始过才会累计时间
            elapsedMillis += SystemClock.elapsedRealtime() - segmentStart;
        }
    }

    public void reset() {
        stopped = false;
        paused = false;
        segmentStart = 0L;
        elapsedMillis = 0;
        // Clears the counters and pending ticks, and the timer counts again only after start.
        handler.removeMessages(MSG_TICK);
    }

    public synchronized void start() {
        stopped = false;
        paused = false;
        segmentStart = SystemClock.elapsedRealtime();
        // Keeps a second tick chain from being queued when start is called while ticks are
        // pending.
        if (!handler.hasMessages(MSG_TICK)) {
            handler.sendMessage(handler.obtainMessage(MSG_TICK));
        }
    }

    public final synchronized HqTimer restart() {
        stopped = false;
        paused = false;
        segmentStart = SystemClock.elapsedRealtime();
        // Zeroes the total, so unlike start and resume the prior time is discarded.
        elapsedMillis = 0;
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    /**
     * 获取累计的计时时间
     *
     * @return 计时
     */
    public long getElapsedMillis() {
        // The value changes only on ticks, pause and stop, so while running it lags by up to one
        // interval.
        return elapsedMillis;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * 暂停
     */
    public synchronized void pause() {
        paused = true;

        //更新时间
        accumulateElapsed();
        segmentStart = 0L;
        handler.removeMessages(MSG_TICK);
    }

    /**
     * 停止
     */
    public final synchronized void stop() {
        stopped = true;

        //更新时间
        accumulateElapsed();
        segmentStart = 0L;

        handler.removeMessages(MSG_TICK);
    }


    public long getElapsedTime() {
        return getElapsedMillis();
    }

    /**
     * 暂停后继续计时
     */
    public synchronized void resume() {
        // Only a paused timer is restarted, so after stop resume does nothing and start must be
        // called.
        if (paused) {
            start();
        }
    }
}
