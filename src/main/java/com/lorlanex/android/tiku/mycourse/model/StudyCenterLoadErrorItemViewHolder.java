/*
 * Binds a load error item by making the whole row clickable with the model's reload listener.
 */
package com.lorlanex.android.tiku.mycourse.model;

import android.content.Context;
import android.view.View;

import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class StudyCenterLoadErrorItemViewHolder extends BaseViewHolder<StudyCenterLoadErrorItemModel> {

    public StudyCenterLoadErrorItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterLoadErrorItemModel model, int position) {
        // A null listener from the model clears any handler left on a reused row.
        itemView.setOnClickListener(model.getOnReloadClickListener());
    }
}
