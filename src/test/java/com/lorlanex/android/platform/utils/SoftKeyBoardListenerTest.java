package com.lorlanex.android.platform.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Display;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SoftKeyBoardListenerTest {

    /** The keyboard opens over 800 px of the window, then closes: its listener hears it shown, then hidden. */
    @Test
    public void keyboardShownThenHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        SoftKeyBoardListener.register(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            public void onSoftKeyBoardShow(int height) { heard.add("show " + height); }
            public void onSoftKeyBoardHide(int height) { heard.add("hide " + height); }
        });
        View decor = activity.getWindow().getDecorView();
        Display display = ShadowDisplay.getDefaultDisplay();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        int height = frame.height();

        layout(decor);
        shadowOf(display).setHeight(height - 800);
        layout(decor);
        shadowOf(display).setHeight(height);
        layout(decor);
        assertEquals(Arrays.asList("show 800", "hide 800"), heard);
    }

    private static void layout(View decor) {
        decor.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
