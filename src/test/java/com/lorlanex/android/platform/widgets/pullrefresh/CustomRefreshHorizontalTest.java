package com.lorlanex.android.platform.widgets.pullrefresh;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomRefreshHorizontalTest {

    /** A slow vertical drag, each move under the touch slop, hands the gesture back to the parent. */
    @Test
    public void aSlowVerticalDragLetsTheParentIntercept() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] disallowed = new boolean[1];
        FrameLayout parent = new FrameLayout(activity) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                disallowed[0] = disallow;
            }
        };
        CustomRefreshHorizontal refresh = new CustomRefreshHorizontal(activity);
        parent.addView(refresh);
        long time = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 105; y <= 200; y += 5) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        assertFalse(disallowed[0]);
    }
}
