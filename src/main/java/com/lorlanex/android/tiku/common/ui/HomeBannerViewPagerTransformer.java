/*
 * Scales and shifts banner pages by how far each page's center sits from the pager's center, so
 * pages away from the middle shrink and are pulled toward it. The pager is taken from the first
 * transformed page's parent and reused for every later call.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HomeBannerViewPagerTransformer implements ViewPager.PageTransformer {
    private final int maxTranslateOffsetX;
    private ViewPager viewPager;

    public HomeBannerViewPagerTransformer(Context context) {
        // The 180 dp maximum shift is converted to pixels once; at density 3 it is 540 px.
        this.maxTranslateOffsetX = dp2px(context, 180);
    }

    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void transformPage(View view, float position) {
        if (viewPager == null) {
            viewPager = (ViewPager) view.getParent();
        }

        int leftInScreen = view.getLeft() - viewPager.getScrollX();
        int centerXInViewPager = leftInScreen + view.getMeasuredWidth() / 2 - viewPager.getMeasuredWidth() / 2;

        // Example: a page centered 500 px right of a 1000 px pager gives 0.075, so scale 0.925 and
        // a leftward shift of 0.075 of the maximum.
        float offsetRate = (float) centerXInViewPager * 0.15F / viewPager.getMeasuredWidth();
        float scaleFactor = 1.0F - Math.abs(offsetRate);
        if (scaleFactor > 0.0F) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setTranslationX((float) (-this.maxTranslateOffsetX) * offsetRate);
        }
    }
}
