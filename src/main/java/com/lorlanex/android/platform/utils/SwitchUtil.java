/*
 * Styles a Switch by building its thumb and track in code with ShapeSelectorUtils and installing
 * them as checked or selected selectors. Both methods use a white oval thumb with a thin
 * translucent stroke for both states, so only the track changes between off and on.
 * styleSwitchWithHex takes '#' color strings and draws a solid rounded track with a transparent
 * stroke. styleSwitchWithColors takes ARGB ints and draws a rounded track filled with the given
 * color inside a white stroke. An exception thrown while building is printed, and the Switch keeps
 * its current drawables.
 */
package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.widget.Switch;

public class SwitchUtil {

    /**
     * 使用 HEX 颜色绘制 Switch
     */
    public static void styleSwitchWithHex(Context context, Switch mSwitch, String offColor, String onColor) {
        final int DISPLAY_RADIUS_OUTER = 23;
        final int DISPLAY_RADIUS_INNER = 5;
        final int DISPLAY_WIDTH_OUTER = 15;
        final int DISPLAY_WIDTH_INNER = 1;
        final String STROK_COLOR_ID = "#2b000000";

        try {
            // The arguments map to color, strokeColor, strokeWidth, width and height. The result
            // is a 1 px stroke, because DISPLAY_WIDTH_INNER is not passed through dip2px, around
            // an oval sized by DisplayUtils.dip2px(context, 23) on both sides.
            final Drawable thumbDrawableOn = ShapeSelectorUtils.createSizedDrawableWithStroke(
                    context, "#FFFFFF", STROK_COLOR_ID, DISPLAY_WIDTH_INNER,
                    DisplayUtils.dip2px(context, DISPLAY_RADIUS_OUTER),
                    DisplayUtils.dip2px(context, DISPLAY_RADIUS_OUTER));
            final Drawable thumbDrawableOff = ShapeSelectorUtils.createSizedDrawableWithStroke(
                    context, "#FFFFFF", STROK_COLOR_ID, DISPLAY_WIDTH_INNER,
                    DisplayUtils.dip2px(context, DISPLAY_RADIUS_OUTER),
                    DisplayUtils.dip2px(context, DISPLAY_RADIUS_OUTER));
            StateListDrawable thumbDrawable = ShapeSelectorUtils.createCheckedSelector(thumbDrawableOff, thumbDrawableOn);

            // The arguments map to color, strokeColor, strokeWidth and radius.
            // DISPLAY_RADIUS_INNER therefore becomes the width of a transparent stroke, and
            // DISPLAY_WIDTH_OUTER becomes the corner radius of the rectangle.
            final Drawable trackDrawableOn = ShapeSelectorUtils.createColorDrawableWithStroke(
                    context, onColor, "#00000000",
                    DisplayUtils.dip2px(context, DISPLAY_RADIUS_INNER),
                    DisplayUtils.dip2px(context, DISPLAY_WIDTH_OUTER));
            final Drawable trackDrawableOff = ShapeSelectorUtils.createColorDrawableWithStroke(
                    context, (offColor),"#00000000",
                    DisplayUtils.dip2px(context, DISPLAY_RADIUS_INNER),
                    DisplayUtils.dip2px(context, DISPLAY_WIDTH_OUTER));
            StateListDrawable trackDrawable = ShapeSelectorUtils.createCheckedSelector(trackDrawableOff, trackDrawableOn);

            mSwitch.setThumbDrawable(thumbDrawable);
            mSwitch.setTrackDrawable(trackDrawable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void styleSwitchWithColors(Context context, Switch mSwitch, int offColor, int onColor) {
        final int DISPLAY_RADIUS_OUTER = 23;
        final int DISPLAY_RADIUS_INNER = 2;
        final int DISPLAY_WIDTH_OUTER = 15;
        final int DISPLAY_WIDTH_INNER = 1;
        final String STROK_COLOR_ID = "#2b000000";

        try {
            DisplayUtils.dip2px(context, DISPLAY_WIDTH_INNER);
            final Drawable thumbDrawableOn =
                    ShapeSelectorUtils.createSizedDrawableWithStroke(context, "#FFFFFF", STROK_COLOR_ID,
                            DISPLAY_WIDTH_INNER, DisplayUtils.dip2px(context, DISPLAY_RADIUS_OUTER),
                            DisplayUtils.dip2px(context, DISPLAY_RADIUS_OUTER));
            final Drawable thumbDrawableOff =
                    ShapeSelectorUtils.createSizedDrawableWithStroke(context, "#FFFFFF", STROK_COLOR_ID,
                            DISPLAY_WIDTH_INNER, DisplayUtils.dip2px(context, DISPLAY_RADIUS_OUTER),
                            DisplayUtils.dip2px(context, DISPLAY_RADIUS_OUTER));
            StateListDrawable thumbDrawable = ShapeSelectorUtils.createCheckedSelector(thumbDrawableOff, thumbDrawableOn);
            final int colorFill = context.getResources().getColor(android.R.color.white);
            // createStrokeDrawable takes fillColor before strokeColor, so the track is filled with
            // onColor or offColor and outlined in white. DISPLAY_RADIUS_INNER becomes the stroke
            // width and DISPLAY_WIDTH_OUTER the corner radius.
            final Drawable trackDrawableOn = ShapeSelectorUtils.createStrokeDrawable(
                    context, (onColor), colorFill, DisplayUtils.dip2px(context, DISPLAY_RADIUS_INNER), DisplayUtils.dip2px(context, DISPLAY_WIDTH_OUTER));
            final Drawable trackDrawableOff = ShapeSelectorUtils.createStrokeDrawable(
                    context, (offColor), colorFill, DisplayUtils.dip2px(context, DISPLAY_RADIUS_INNER), DisplayUtils.dip2px(context, DISPLAY_WIDTH_OUTER));
            StateListDrawable trackDrawable = ShapeSelectorUtils.createCheckedSelector(trackDrawableOff, trackDrawableOn);

            mSwitch.setThumbDrawable(thumbDrawable);
            mSwitch.setTrackDrawable(trackDrawable);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG","SwitchUtil setThumbDrawableWithColorInt Exception:");
            e.printStackTrace();
        }
    }
}
