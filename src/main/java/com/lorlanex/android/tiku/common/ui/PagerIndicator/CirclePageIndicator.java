package com.lorlanex.android.tiku.common.ui.PagerIndicator;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.tiku.common.ui.CircleIndicator.CircleIndicator;

/**
 * 圆点页码指示器
 */
public class CirclePageIndicator extends CircleIndicator {

    /**
     * Adds nothing; drawing and paging follow come from CircleIndicator.
     */
    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
