package com.lorsato.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OptionItemLayoutTest {

    /** An inflated child sits between the top and the bottom divider. */
    @Test
    public void anInflatedChildSitsBetweenTheDividers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OptionItemLayout layout = new OptionItemLayout(activity, Robolectric.buildAttributeSet().build());
        TextView content = new TextView(activity);
        // as LayoutInflater does: the children are added, then the layout hears inflation finished
        layout.addView(content);
        ReflectionHelpers.callInstanceMethod(layout, "onFinishInflate");
        assertEquals(3, layout.getChildCount());
        assertEquals(1, layout.indexOfChild(content));
    }
}
