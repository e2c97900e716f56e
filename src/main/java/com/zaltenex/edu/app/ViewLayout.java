/*
 * Computes pixel rectangles for each slot from the screen size and keeps them in static fields
 * shared by the whole process. updateMetrics must run before getLayout, since every field starts
 * at zero and getLayout only reads them. AppControl calls getLayout with its orientation, slot and
 * position count and hands the result to AppCollect. Portrait stacks small windows below the video
 * area on the right; landscape gives Main most or all of the long side and puts small windows at
 * the top right.
 */
package com.zaltenex.edu.app;

import android.content.Context;
import android.util.DisplayMetrics;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.R;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.model.ScreenOrientation;

public class ViewLayout {
    public static int shortSide;
    public static int longSide;
    public static int videoHeight;
    public static int portraitTop;
    public static int portraitSecondLeft;
    public static int portraitThirdLeft;
    public static int portraitThirdTop;
    public static int portraitAppWidth;
    public static int portraitAppHeight;
    public static int portraitContentHeight;

    public static int landscapeLongSide;
    public static int landscapeShortSide;
    public static int landscapeMainWidth;
    public static int landscapeSideWidth;

    public static int slideWidth;
    public static int slideHeight;
    public static int slideMargin;

    public static int screenWidth;
    public static int screenHeight;

    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest: 118dp at density 2.0 gives 236.5, truncated to 236.
        return (int) (dp * scale + 0.5f);
    }

    private static int getDimenPixels(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    public static void updateMetrics(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        int shortSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int longSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // Rotation only swaps width and height, so the derived sizes are kept and only the screen
        // size is refreshed.
        if (shortSide == ViewLayout.shortSide && longSide == ViewLayout.longSide) {
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            return;
        }

        ViewLayout.shortSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        ViewLayout.longSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);

        // A 16:9 area across the short side: 1080 gives 607 after truncation.
        videoHeight = (int) (ViewLayout.shortSide * 9.0f / 16.0f);
        portraitContentHeight = ViewLayout.longSide - videoHeight - getDimenPixels(context, R.dimen.lc_portrait_tabbar_height);

        portraitAppWidth = dpToPx(context, 118.0f);
        // A 4:3 window, so a 236 pixel width gives 177.
        portraitAppHeight = (int) (portraitAppWidth * 3.0f / 4.0f);

        portraitSecondLeft = ViewLayout.shortSide - portraitAppWidth;
        portraitTop = videoHeight + getDimenPixels(context, R.dimen.lc_portrait_tabbar_height);

        // The third window sits one window height plus 5dp below the second, in the same column.
        portraitThirdTop = portraitTop + portraitAppHeight + dpToPx(context, 5.0f);
        portraitThirdLeft = portraitSecondLeft;

        landscapeLongSide = ViewLayout.longSide;
        landscapeShortSide = ViewLayout.shortSide;
        landscapeSideWidth = getDimenPixels(context, R.dimen.lc_landscape_side_width);
        landscapeMainWidth = landscapeLongSide - landscapeSideWidth;

        slideWidth = dpToPx(context, 166.0f);
        slideHeight = dpToPx(context, 125.0f);
        slideMargin = dpToPx(context, 13.0f);

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    public static AppLayout getLayout(ScreenOrientation orientation, AppSlot slot,
                                      int positionCount) {
        boolean slideShown;

        // Course's FixedMain gets the Main rectangle.
        if (slot == AppSlot.FixedMain) {
            slot = AppSlot.Main;
        }

        if (orientation == ScreenOrientation.Portrait) {
            if (slot == AppSlot.Main) {
                return new AppLayout(shortSide, videoHeight, 0, 0);
            } else if (slot == AppSlot.Second) {
                return new AppLayout(portraitAppWidth, portraitAppHeight, portraitTop, portraitSecondLeft);
            } else if (slot == AppSlot.Third) {
                // With two positions, the Third slot takes the Second slot's spot.
                if (positionCount == 2) {
                    return new AppLayout(portraitAppWidth, portraitAppHeight, portraitTop, portraitSecondLeft);
                } else {
                    return new AppLayout(portraitAppWidth, portraitAppHeight, portraitThirdTop, portraitThirdLeft);
                }
            }
        }

        if (orientation == ScreenOrientation.Landscape) {
            // While this static flag is set, every slot gets the whole screen, whatever slot or
            // count is asked for.
            if (OrientationSetting.slideViewShown) {
                return new AppLayout(screenWidth, screenHeight, 0, 0);
            }
            slideShown = OrientationSetting.isSlideViewShown(App.getContext());
            // Main spans the long side while slides are hidden, and leaves landscapeSideWidth free
            // while they show.
            if (slot == AppSlot.Main) {
                if (!slideShown) {
                    return new AppLayout(landscapeLongSide, landscapeShortSide, 0, 0);
                } else {
                    return new AppLayout(landscapeMainWidth, landscapeShortSide, 0, 0);
                }
            } else {
                int left = landscapeLongSide - slideWidth;
                // Second and Third get the same top right rectangle, so they overlap in landscape;
                // positionCount is not read here.
                if (slot == AppSlot.Second) {
                    return new AppLayout(slideWidth, slideHeight, 0, left);
                } else if (slot == AppSlot.Third) {
                    return new AppLayout(slideWidth, slideHeight, 0, left);
                }
            }
        }

        // Zero-size result for None slots, unlisted portrait slots and any other orientation,
        // including a null one.
        return new AppLayout();
    }

    /**
     * Fullscreen covers the long side by the short side; otherwise the slide box sits at the top
     * right, like the landscape side windows.
     */
    public static AppLayout getSlideLayout(boolean fullscreen) {
        if (fullscreen) {
            return new AppLayout(landscapeLongSide, landscapeShortSide, 0, 0);
        } else {
            return new AppLayout(slideWidth, slideHeight, 0,
                    landscapeLongSide - slideWidth);
        }
    }
}
