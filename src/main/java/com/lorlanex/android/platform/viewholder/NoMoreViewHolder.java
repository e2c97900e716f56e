/*
 * View holder for the "no more data" footer row. It only shows its inflated layout and binds no
 * data.
 */
package com.lorlanex.android.platform.viewholder;

import android.content.Context;
import android.view.View;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.Visitable;

public class NoMoreViewHolder extends BaseViewHolder<Visitable> {

    public NoMoreViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The footer layout is static, so binding leaves the view unchanged.
     */
    @Override
    public void onBindViewHolder(Context context, Visitable visitable) {
        // Do nothing
    }
}
