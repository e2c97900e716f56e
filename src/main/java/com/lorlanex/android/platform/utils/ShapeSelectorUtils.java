/*
 * Builds GradientDrawable shapes and StateListDrawable selectors in code. The public color-string
 * methods funnel into createColorDrawableFull, which validates and defaults its arguments and
 * hands parsed ints to buildGradientDrawable. createStrokeDrawable skips parsing and calls
 * buildGradientDrawable directly. The createColorDrawable variants yield rectangles, while the
 * methods routed through createSelectableDrawable yield ovals, and the sized variants then set an
 * intrinsic size. The selector builders wrap drawables that already exist, so that selected,
 * checked, focused or pressed states swap the image, with the empty state set last as the
 * fallback.
 */
package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import org.jetbrains.annotations.NotNull;

public class ShapeSelectorUtils {

    public static final int SHAPE_RECTANGLE = 0;
    public static final int SHAPE_OVAL = 1;
    public static final int SHAPE_LINE = 2;
    public static final int SHAPE_RING = 3;

    /**
     * These values go straight to setGradientType, so they line up with GradientDrawable's linear,
     * radial and sweep gradient constants, just as the shape values line up with its setShape
     * constants.
     */
    public static final int GRADIENT_LINEAR = 0;
    public static final int GRADIENT_RADIAL = 1;
    public static final int GRADIENT_SWEEP = 2;

    /**
     * Defaults used when a caller gives no stroke or radius. The stroke color is a '#' hex string
     * because it takes the same parseColor path as the fill.
     */
    private static final int DEFAULT_STROKE_WIDTH = 0;
    private static final int DEFAULT_CORNER_RADIUS = 0;
    private static final String DEFAULT_STROKE_COLOR = "#dcdcdc";

    private static final int DEFAULT_SHAPE = SHAPE_RECTANGLE;
    private static final int DEFAULT_GRADIENT = GRADIENT_LINEAR;

    private static final String LOG_TAG = "ShapeSelectorUtils";

    /**
     * Selected or checked shows checkedDrawable, and every other state shows uncheckDrawable.
     * StateListDrawable picks the first entry whose states all match, so the empty-array entry
     * must stay last or it would match every state.
     */
    public static StateListDrawable createCheckedSelector(Drawable uncheckDrawable, Drawable checkedDrawable) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected},checkedDrawable);
        drawable.addState(new int[]{android.R.attr.state_checked},checkedDrawable);
        drawable.addState(new int[]{},uncheckDrawable);
        return drawable;
    }

    public static Drawable createColorDrawable(Context context, String color) {
        return createColorDrawableWithStroke(context, color, DEFAULT_STROKE_COLOR, DEFAULT_STROKE_WIDTH,DEFAULT_CORNER_RADIUS);
    }

    public static Drawable createColorDrawableWithRadius(Context context, String color , int radius) {
        return createColorDrawableWithStroke(context, color, DEFAULT_STROKE_COLOR, DEFAULT_STROKE_WIDTH, radius);
    }

    public static Drawable createColorDrawableWithStroke(Context context, String color , String strokeColor, int strokeWidth, int radius) {
        return createColorDrawableFull(context, color, strokeColor, strokeWidth, radius, DEFAULT_SHAPE, DEFAULT_GRADIENT);
    }

    /**
     * Returns null when context is null, when color is empty, or when either color string lacks a
     * leading '#'. Out-of-range radius, shape and gradient values are replaced by defaults rather
     * than rejected. Shape is limited to rectangle, oval or line, so SHAPE_RING (3) or -1 becomes
     * a rectangle. A string that starts with '#' but is not a valid color still reaches
     * Color.parseColor, which throws IllegalArgumentException.
     */
    private static Drawable createColorDrawableFull(Context context, String color , String strokeColor, int strokeWidth, int radius, int shape, int gradientType) {
        if (context == null || TextUtils.isEmpty(color)) {
            return null;
        }
        // An empty or null strokeColor falls back to the default before the '#' check below.
        if (TextUtils.isEmpty(strokeColor)) strokeColor = DEFAULT_STROKE_COLOR;
        if (!color.startsWith("#") || !strokeColor.startsWith("#")) {
            Log.e(LOG_TAG , "Here a String color must be start with '#'");
            return null;
        }
        if (radius < 0) radius = DEFAULT_CORNER_RADIUS;
        if (shape < SHAPE_RECTANGLE || shape > SHAPE_LINE) shape = DEFAULT_SHAPE;
        if (gradientType < GRADIENT_LINEAR || gradientType > GRADIENT_SWEEP) gradientType = DEFAULT_GRADIENT;

        int strokeColorInt = Color.parseColor(strokeColor);
        int colorInt = Color.parseColor(color);
        GradientDrawable drawable = buildGradientDrawable(strokeWidth, radius, shape, gradientType, strokeColorInt, colorInt);
        return drawable;
    }

    /**
     * Hovered, selected, checked and focused all show focusDrawable, while pressed shows
     * pressDrawable. Entries are matched in order, so a view that is both pressed and focused
     * shows pressDrawable. The empty set must remain the final fallback.
     */
    public static StateListDrawable createFocusSelector(Drawable normalDrawable, Drawable focusDrawable, Drawable pressDrawable) { // 焦点色值 按下
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_hovered}, focusDrawable);
        drawable.addState(new int[]{android.R.attr.state_selected}, focusDrawable);
        drawable.addState(new int[]{android.R.attr.state_checked}, focusDrawable);
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        drawable.addState(new int[]{android.R.attr.state_focused}, focusDrawable);
        drawable.addState(new int[]{}, normalDrawable);
        return drawable;
    }

    /**
     * Uses the same state order and first-match rule as createFocusSelector, but loads the three
     * drawables from resource ids. context must be non-null, and Resources.getDrawable throws
     * Resources.NotFoundException for an unknown id.
     */
    public static StateListDrawable createResourceSelector(Context context, int normalDrawbleId, int focusDrawbleId, int pressDrawbleId){ // 焦点色值 按下
        StateListDrawable mColorList = new StateListDrawable();
        Drawable normalDrawble = context.getResources().getDrawable(normalDrawbleId);
        Drawable focusDrawble = context.getResources().getDrawable(focusDrawbleId);
        Drawable pressDrawble = context.getResources().getDrawable(pressDrawbleId);
        mColorList.addState(new int[]{android.R.attr.state_hovered}, focusDrawble);
        mColorList.addState(new int[]{android.R.attr.state_selected}, focusDrawble);
        mColorList.addState(new int[]{android.R.attr.state_checked}, focusDrawble);
        mColorList.addState(new int[]{android.R.attr.state_pressed}, pressDrawble);
        mColorList.addState(new int[] {android.R.attr.state_focused}, focusDrawble);
        mColorList.addState(new int[] {}, normalDrawble);
        return mColorList;
    }

    /**
     * Takes colors that are already ARGB ints, so no '#' check or parsing happens, and the result
     * is always a rectangle. Only radius is sanitized: a negative radius becomes 0, while
     * strokeWidth is passed through as given.
     */
    public static Drawable createStrokeDrawable(Context context, int fillColor, int strokeColor, int strokeWidth, int radius) {
        if (context == null) {
            return null;
        }
        if (radius < 0) radius = DEFAULT_CORNER_RADIUS;
        return buildGradientDrawable(strokeWidth, radius, SHAPE_RECTANGLE, DEFAULT_GRADIENT, strokeColor, fillColor);
    }

    /**
     * width and height are applied as the drawable size. A null result, for example
     * from a missing context, skips setSize.
     */
    public static Drawable createSizedColorDrawable(Context context, String color, String strokeColor, int strokeWidth, int radius, int width, int height) {
        Drawable drawable = createColorDrawableFull(context, color, strokeColor, strokeWidth, radius, DEFAULT_SHAPE, DEFAULT_GRADIENT);
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable)drawable).setSize(width, height);
        }
        return drawable;
    }

    /**
     * Routed through createSelectableDrawable, so the result is an oval with zero stroke width and
     * zero radius, whereas createColorDrawable with the same defaults gives a rectangle.
     */
    public static Drawable createSolidDrawable(Context context, String color) {
        return createSelectableDrawable(context, color, DEFAULT_STROKE_COLOR, DEFAULT_STROKE_WIDTH,DEFAULT_CORNER_RADIUS);
    }

    /**
     * Oval from createSolidDrawable with its intrinsic size set to width by height. A null result
     * is returned as it is.
     */
    public static Drawable createSizedSolidDrawable(Context context, String color, int width, int height) {
        Drawable drawable = createSolidDrawable(context, color);
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable)drawable).setSize(width, height);
        }
        return drawable;
    }

    /**
     * Oval with the given stroke and a fixed zero radius, sized to width by height. SwitchUtil
     * uses it for the round thumb.
     */
    public static Drawable createSizedDrawableWithStroke(Context context, String color , String strokeColor, int strokeWidth, int width, int height) {
        Drawable drawable = createSelectableDrawable(context, color, strokeColor, strokeWidth, DEFAULT_CORNER_RADIUS);
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable)drawable).setSize(width, height);
        }
        return drawable;
    }

    public static Drawable createRadiusDrawable(Context context, String color , int radius) {
        return createSelectableDrawable(context, color, DEFAULT_STROKE_COLOR, DEFAULT_STROKE_WIDTH, radius);
    }

    /**
     * Every caller gets SHAPE_OVAL whatever radius it passes. The radius is still set, but
     * GradientDrawable honors corner radius only for rectangles.
     */
    public static Drawable createSelectableDrawable(Context context, String color , String strokeColor, int strokeWidth, int radius) {
        return createColorDrawableFull(context, color, strokeColor, strokeWidth, radius, SHAPE_OVAL, DEFAULT_GRADIENT);
    }

    /**
     * setColor gives a single solid fill, so the gradient type has no visible effect unless
     * gradient colors are set later on the returned drawable.
     */
    @NotNull
    private static GradientDrawable buildGradientDrawable(int strokeWidth, int radius, int shape, int gradientType, int strokeColor, int colorInt) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(colorInt);
        drawable.setGradientType(gradientType);
        drawable.setShape(shape);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * Scales dp by the display density through TypedValue.applyDimension, then truncates toward
     * zero. For example, 10.5 dp at density 2.0 gives 21 px, and at density 1.5 gives 15 (15.75
     * truncated).
     */
    public static int dpToPx(Context context, float dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

}
