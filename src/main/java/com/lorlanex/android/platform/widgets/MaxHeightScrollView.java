/*
 * Caps a ScrollView's height at maxHeightPx while its content stays scrollable. The limit comes
 * from the maxHeight attribute, from setMaxHeight in pixels, or from setMaxHeightDp. onMeasure
 * applies it on each measure pass.
 */
package com.lorlanex.android.platform.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ScrollView;

import com.lorlanex.android.platform.R;

/**
 * 最大高度的ScrollView
 */
public class MaxHeightScrollView extends ScrollView {

    private int maxHeightPx;

    /**
     * Used as a pixel value, the default of getDimensionPixelSize when the layout sets no
     * maxHeight.
     */
    private final int defaultMaxHeight = 200;

    public MaxHeightScrollView(Context context) {
        // This constructor reads no attributes, so maxHeightPx stays 0 until setMaxHeight or
        // setMaxHeightDp is called.
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MaxHeightScrollView(Context context, AttributeSet attributeSet, int defStyle, int fallbackStyle) {
        super(context, attributeSet, defStyle, fallbackStyle);
        applyAttributes(context, attributeSet);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet) {
        // With no attribute set, the default of 200 px is not applied either, and maxHeightPx
        // keeps its current value.
        if (attributeSet == null)
            return;
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightScrollView);
        try {
            int pixelSize = a.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, defaultMaxHeight);
            setMaxHeight(pixelSize);
        } finally {
            a.recycle();
        }
    }

    public int getMaxHeight() {
        return maxHeightPx;
    }

    /**
     * Limits the measured height to maxHeightPx while keeping the content scrollable.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced in every mode, so even an exact size becomes at
        // most maxHeightPx, or the parent's limit if that is smaller. Taller content scrolls
        // inside the view.
        int limitPx = maxHeightPx;
        // A parent EXACTLY 500 px with maxHeightPx 300 gives AT_MOST 300. A parent AT_MOST 200
        // gives AT_MOST 200. In UNSPECIFIED mode the limit is maxHeightPx alone.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED)
            limitPx = Math.min(maxHeightPx, MeasureSpec.getSize(heightMeasureSpec));
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(limitPx,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeightPx) {
        // Neither setter requests a layout, so a new limit takes effect on the next measure pass.
        this.maxHeightPx = maxHeightPx;

    }

    public void setMaxHeightDp(int maxHeightDp) {
        // For example, 100 dp at density 2.0 gives 200 px. The int cast truncates any fractional
        // pixel.
        maxHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxHeightDp, getResources().getDisplayMetrics());
    }

}
