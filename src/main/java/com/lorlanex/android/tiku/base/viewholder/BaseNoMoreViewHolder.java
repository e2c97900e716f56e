/*
 * Holds the static no-more footer row, which carries no per-item data.
 */
package com.lorlanex.android.tiku.base.viewholder;

import android.content.Context;
import android.view.View;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.tiku.base.model.BaseNoMoreModel;

public class BaseNoMoreViewHolder extends BaseViewHolder<BaseNoMoreModel> {

    public BaseNoMoreViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The item and position are ignored, so a recycled footer needs no reset.
     */
    @Override
    public void onBindViewHolder(Context context, BaseNoMoreModel item, int position) {

    }
}
