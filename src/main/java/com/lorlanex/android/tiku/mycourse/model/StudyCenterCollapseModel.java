/*
 * List item that records a first child item, an end child item and a click listener. type()
 * returns the collapse item layout id.
 */
package com.lorlanex.android.tiku.mycourse.model;

import android.view.View;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;

public class StudyCenterCollapseModel implements Visitable{

    /**
     * Both children are plain Visitable references set by the caller. This class never reads them
     * itself, so they stay null unless setFirstChild and setEndChild are called.
     */
    private Visitable mFirstChild;
    private Visitable mEndChild;
    private View.OnClickListener mItemClickListener;

    @Override
    public int type() {
        return R.layout.sc_home_item_collapse;
    }

    public Visitable getEndChild() {
        return mEndChild;
    }

    public Visitable getFirstChild() {
        return mFirstChild;
    }

    public View.OnClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setEndChild(Visitable endChild) {
        mEndChild = endChild;
    }

    public void setFirstChild(Visitable firstChild) {
        mFirstChild = firstChild;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
