package com.lorlanex.android.platform.utils.segmentedBarView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分段条：布局中的占位视图，外观由背景决定
 */
public class SegmentedBarView extends View {

    /**
     * Has no drawing or measuring code, only the two inflation constructors.
     */
    public SegmentedBarView(Context context) {
        super(context);
    }

    public SegmentedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
