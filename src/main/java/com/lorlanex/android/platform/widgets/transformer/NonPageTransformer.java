/*
 * Sets each page's horizontal scale to 0.999 on every call, ignoring position and vertical scale;
 * the shared NO_OP instance is BasePageTransformer's default chained transformer.
 */
package com.lorlanex.android.platform.widgets.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * <pre/>
 * desc   : 设置缩放系数0.999f
 * </PRE>
 */
public class NonPageTransformer implements ViewPager.PageTransformer {
    /**
     * ViewPager动画的默认实现
     */
    public static final ViewPager.PageTransformer NO_OP = new NonPageTransformer();

    @Override
    public void transformPage(View view, float position) {
        // 稍微缩放
        view.setScaleX(0.999f);
    }
}
