package com.lorlanex.android.platform.widgets;

import android.content.Context;

import com.lorlanex.android.platform.model.Visitable;

/**
 * 多类型列表的适配器：列表项为任意 Visitable，viewType 取自 Visitable.type()
 */
public abstract class BaseMultiRecyclerViewAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {

    /**
     * Only fixes the item type to Visitable; all behaviour lives in the parent adapter.
     */
    public BaseMultiRecyclerViewAdapter(Context context) {
        super(context);
    }
}
