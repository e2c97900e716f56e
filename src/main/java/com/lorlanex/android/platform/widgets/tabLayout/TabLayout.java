package com.lorlanex.android.platform.widgets.tabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;

/**
 * 平台统一的 TabLayout，行为同 Material TabLayout（Tab、OnTabSelectedListener、
 * TabLayoutOnPageChangeListener 等沿用其定义），另可设置指示条左右缩进或固定宽度
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    private Drawable baseIndicator;
    private int indicatorMarginLeft;
    private int indicatorMarginRight;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndicatorMarginLeft(int marginLeft) {
        indicatorMarginLeft = marginLeft;
        applyIndicatorMargins();
    }

    public void setIndicatorMarginRight(int marginRight) {
        indicatorMarginRight = marginRight;
        applyIndicatorMargins();
    }

    /**
     * 指示条固定为 width 像素宽，在选中的 tab 下居中
     */
    public void setSelectedTabIndicatorWidth(int width) {
        // The fixed-width indicator becomes the base, so later margin changes wrap it instead of
        // the default indicator.
        baseIndicator = new FixedWidthIndicator(width);
        applyIndicatorMargins();
    }

    private void applyIndicatorMargins() {
        if (baseIndicator == null) {
            // The first call captures the current indicator as the base. Repeated margin changes
            // then wrap that same drawable rather than nesting insets.
            baseIndicator = getTabSelectedIndicator();
        }
        // The insets narrow the indicator from each side. For example, a tab 100 wide with margins
        // 10 and 20 leaves 70.
        setSelectedTabIndicator(new InsetDrawable(baseIndicator,
                indicatorMarginLeft, 0, indicatorMarginRight, 0));
    }

    /**
     * 只在自身区域中间 width 宽的范围内绘制的指示条；颜色由 TabLayout 着色
     */
    private static class FixedWidthIndicator extends GradientDrawable {
        private final int width;

        FixedWidthIndicator(int width) {
            this.width = width;
            setColor(0xFFFFFFFF);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // The clip is centered in the bounds. For example, bounds 0..100 with width 40 show
            // 30..70. A width larger than the bounds shows the whole bounds.
            int left = bounds.centerX() - width / 2;
            canvas.save();
            canvas.clipRect(left, bounds.top, left + width, bounds.bottom);
            super.draw(canvas);
            canvas.restore();
        }
    }
}
