/*
 * Subclasses TreeNodeView and overrides only getContentLayout, which returns
 * R.layout.view_match_node_blue_indicator_no_center. Each of its three constructors passes its
 * arguments to the matching superclass constructor.
 */
package com.lorlanex.android.tiku.common.ui.tree;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.tiku.R;

public class TreeNodeNoCenterView extends TreeNodeView {
    public TreeNodeNoCenterView(Context context) {
        super(context);
    }

    public TreeNodeNoCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TreeNodeNoCenterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getContentLayout(){
        return R.layout.view_match_node_blue_indicator_no_center;
    }
}
