/*
 * Forwards events of the common video controller to an optional TimeKeeper. The keeper resumes
 * when the controller is shown, pauses on time changes, restarts from a seek's time, resets on
 * attach and is released when brightness is restored. Every hook checks for null, so the
 * controller also works without a keeper.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.util.AttributeSet;

import io.vov.vitamio.caidao.TimeKeeper;

public class TimeKeeperMediaController extends CommonVideoController {
    private TimeKeeper timeKeeper;

    public TimeKeeperMediaController(Context context) {
        this(context, null);
    }

    public TimeKeeperMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onControllerShown() {
        if (timeKeeper != null) {
            timeKeeper.resume();
        }
    }

    @Override
    public void onSeekCompleted(long time) {
        if (timeKeeper != null) {
            timeKeeper.setStartTime(time);
        }
    }

    @Override
    public void onTimeChanged(long time) {
        if (timeKeeper != null) {
            timeKeeper.pause();
        }
    }

    @Override
    public void restoreBrightness() {
        super.restoreBrightness();
        if (timeKeeper != null) {
            timeKeeper.release();
        }
    }

    public TimeKeeper getTimeKeeper() {
        return timeKeeper;
    }

    /**
     * The keeper must be non-null, because it is bound to the inherited videoView immediately.
     */
    public void setTimeKeeper(TimeKeeper timeKeeper) {
        this.timeKeeper = timeKeeper;
        timeKeeper.setVideoView(videoView);
    }

    @Override
    public void onControllerAttached() {
        if (timeKeeper != null) {
            timeKeeper.reset();
        }
    }
}
