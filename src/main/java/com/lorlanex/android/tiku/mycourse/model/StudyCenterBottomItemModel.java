/*
 * List item that carries only a click listener. type() returns its layout id as the view type, so
 * the row has a fixed layout and its behaviour comes from the listener the caller sets.
 */
package com.lorlanex.android.tiku.mycourse.model;

import android.view.View;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;

public class StudyCenterBottomItemModel implements Visitable {

    private View.OnClickListener mItemClickListener;

    @Override
    public int type() {
        return R.layout.sc_home_item_show_hide_and_out_day;
    }

    public View.OnClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
