// Stand-in for SmartRefreshHorizontal (com.scwang.smartrefresh.horizontal, the horizontal
// companion of SmartRefreshLayout 1.x), a library no registry serves: written from the project's
// callers. The refresh layout along the x axis: the header sits left of the content, the footer
// right of it; dragging the content's right end to the left loads more.
package com.scwang.smartrefresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshHorizontal extends SmartRefreshLayout {

    public SmartRefreshHorizontal(Context context) {
        this(context, null);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHorizontal = true;
    }
}
