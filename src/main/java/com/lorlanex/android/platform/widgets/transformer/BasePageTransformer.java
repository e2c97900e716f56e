package com.lorlanex.android.platform.widgets.transformer;

import android.annotation.TargetApi;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * <pre/>
 * desc   : ViewPager页面切换动画基类
 * </PRE>
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    /**
     * 0.5f常量
     */
    public static final float HALF = 0.5f;
    /**
     * 用户定制的动画
     */
    protected ViewPager.PageTransformer transformer;

    /**
     * 构造函数
     */
    public BasePageTransformer() {
        // Defaults to the shared no-op instance, so transformPage always runs a pre-step unless a
        // subclass sets the field to null.
        transformer = NonPageTransformer.NO_OP;
    }

    @Override
    @TargetApi(11)
    public void transformPage(View page, float position) {
        // The chained transformer runs first, so applyTransformation's property writes win
        // wherever both set the same property.
        if (transformer != null) {
            transformer.transformPage(page, position);
        }
        applyTransformation(page, position);

    }

    /**
     * Apply a property transformation to the given page.
     *
     * @param page     Apply the transformation to this page
     * @param position Position of page relative to the current front-and-center
     *                 position of the pager. 0 is front and center. 1 is one full
     *                 page position to the right, and -1 is one page position to the
     *                 left.
     */
    protected abstract void applyTransformation(View page, float position);
}
