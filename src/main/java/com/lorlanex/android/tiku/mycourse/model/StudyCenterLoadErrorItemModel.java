/*
 * List item that carries a reload click listener for a load error row.
 */
package com.lorlanex.android.tiku.mycourse.model;

import android.view.View;

import com.lorlanex.android.platform.model.Visitable;

public class StudyCenterLoadErrorItemModel implements Visitable {

    private View.OnClickListener mOnReloadClickListener;

    @Override
    public int type() {
        // Returns a fixed literal rather than an R.layout id, as the other models here do.
        return 65689;
    }

    public View.OnClickListener getOnReloadClickListener() {
        return mOnReloadClickListener;
    }

    public void setOnReloadClickListener(View.OnClickListener onReloadClickListener) {
        mOnReloadClickListener = onReloadClickListener;
    }
}
