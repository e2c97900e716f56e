/*
 * Binds a collapse row by putting the model's own click listener on the whole row and storing the
 * model as the row's tag, where a listener can read it back with getTag.
 */
package com.lorlanex.android.tiku.mycourse.viewholder;

import android.content.Context;
import android.view.View;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterCollapseModel;

public class StudyCenterCollapseItemViewHolder extends BaseViewHolder<StudyCenterCollapseModel> {


    public StudyCenterCollapseItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterCollapseModel model, int pos) {
        super.onBindViewHolder(context, model, pos);
        itemView.setOnClickListener(model.getItemClickListener());
        itemView.setTag(model);
    }
}
