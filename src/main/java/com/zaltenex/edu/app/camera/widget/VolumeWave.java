/*
 * Wave view whose height falls back to 0 two seconds after each setWaveHeight call, through a
 * cancellable Rx timer delivered on the Android main thread.
 */
package com.zaltenex.edu.app.camera.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zaltenex.ghost.widget.WaveBezier;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VolumeWave extends WaveBezier {
    /**
     * Pending reset timer; null when none is scheduled.
     */
    private Subscription hideSubscription;

    public VolumeWave(Context context) {
        super(context);
    }

    public VolumeWave(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VolumeWave(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void cancelHide() {
        if (hideSubscription != null) {
            hideSubscription.unsubscribe();
            hideSubscription = null;
        }
    }

    private void scheduleHide() {
        // Cancelling first means only the latest height change counts, so the two seconds restart
        // on each call.
        cancelHide();
        hideSubscription = Observable.timer(2, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // This goes through the override, so each reset to 0 arms another two-second
                // timer, and this repeats until stopAnimations cancels it.
                setWaveHeight(0.0f);
            }
        });
    }

    @Override
    public void stopAnimations() {
        super.stopAnimations();
        // Drops any pending timer so the wave is not changed after animations stop.
        cancelHide();
    }

    @Override
    public void setWaveHeight(float height) {
        super.setWaveHeight(height);
        scheduleHide();
    }
}
