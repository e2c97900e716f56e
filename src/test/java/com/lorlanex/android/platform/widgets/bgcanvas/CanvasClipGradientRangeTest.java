package com.lorlanex.android.platform.widgets.bgcanvas;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.lorlanex.android.platform.widgets.bgcanvas.util.IOperate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CanvasClipGradientRangeTest {

    /** Each clip layout hands the background range to the background gradient and the foreground range to the foreground one. */
    @Test
    public void eachRangeSetterSetsItsOwnGradient() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View[] views = {new CanvasClipConst(activity), new CanvasClipLine(activity), new CanvasClipFrame(activity),
                new CanvasClipRela(activity), new CanvasClipTextView(activity)};
        for (View view : views) {
            ((IOperate<?>) view).setBgGradientRange(30f);
            ((IOperate<?>) view).setFgGradientRange(70f);
            Object helper = ReflectionHelpers.getField(view, "canvasHelper");
            String name = view.getClass().getSimpleName();
            assertEquals(name, 30f, (float) ReflectionHelpers.getField(helper, "bgGradientRange"), 0f);
            assertEquals(name, 70f, (float) ReflectionHelpers.getField(helper, "fgGradientRange"), 0f);
        }
    }
}
