package com.lorlanex.android.platform.widgets.transformer;

import android.annotation.TargetApi;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * <pre/>
 * desc   : ViewPager缩放动画,自定义缩放比例
 * </PRE>
 */
public class ScaleInTransformer extends BasePageTransformer {
    public static final float DEFAULT_SCALE = 0.85f;

    private float minScale = DEFAULT_SCALE;
    private int pageWidth;

    /**
     * Default constructor to use defaults.
     */
    public ScaleInTransformer() {

    }

    /**
     * Creates a {@link ScaleInTransformer} with a modified default minimum scale.
     *
     * @param scale The minimum scale, a float between 0 and 1 (inclusive) for
     *              which 1 will result in no scaling and 0 will scale the
     *              nearby off-screen items to a width/height of zero.
     */
    public ScaleInTransformer(float scale) {
        this(scale, NonPageTransformer.NO_OP);
    }

    /**
     * Creates a {@link ScaleInTransformer} with a modified default minimum scale and
     * custom additional animations (chained).
     *
     * @param transformer A {@link ViewPager.PageTransformer} to customize the
     *                    animation and apply on top of this one.
     */
    public ScaleInTransformer(ViewPager.PageTransformer transformer) {
        this(DEFAULT_SCALE, transformer);
    }

    /**
     * Creates a {@link ScaleInTransformer} with a custom minimum scale and custom
     * additional animations (chained).
     *
     * @param scale       The minimum scale, a float between 0 and 1 (inclusive) for
     *                    which 1 will result in no scaling and 0 will scale the
     *                    nearby off-screen items to a width/height of zero.
     * @param transformer A {@link ViewPager.PageTransformer} to customize the
     *                    animation and apply on top of this one.
     */
    public ScaleInTransformer(float scale, ViewPager.PageTransformer transformer) {
        minScale = scale;
        this.transformer = transformer;
    }

    /**
     * @return min scale
     **/
    public float getMinScale() {
        return minScale;
    }

    /**
     * @return page Width
     **/
    public int getPageWidth() {
        return pageWidth;
    }

    @TargetApi(11)
    @Override
    public void applyTransformation(View page, float position) {
        // The width is recorded on every call, so getPageWidth returns the width of the last page
        // transformed.
        pageWidth = page.getWidth();
        // Integer division, so an odd height puts the pivot half a pixel above the true centre.
        page.setPivotY(page.getHeight() / 2);
        page.setPivotX(pageWidth / 2);

        // Pages more than one position off screen keep minScale, pivoting on the edge nearest the
        // centre page.
        if (position < -1) {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) {
            if (position < 0) {
                // Linear from minScale at position -1 to 1 at position 0; for example, with
                // minScale 0.85 and position -0.5, the scale is 0.5 * 0.15 + 0.85 = 0.925.
                float scaleFactor = (1 + position) * (1 - minScale) + minScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // The pivot moves from the centre at 0 to the right edge at -1, so a page leaving
                // to the left shrinks toward its inner edge.
                page.setPivotX(pageWidth * (HALF + (-position * HALF)));
            } else {
                // Mirrors the left side; for example, position 0.5 with minScale 0.85 also gives
                // 0.925.
                float scaleFactor = (1 - position) * (1 - minScale) + minScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // The pivot moves from the centre at 0 to the left edge (0) at 1.
                page.setPivotX(pageWidth * ((1 - position) * HALF));
            }
        } else {
            page.setPivotX(0);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }
}
